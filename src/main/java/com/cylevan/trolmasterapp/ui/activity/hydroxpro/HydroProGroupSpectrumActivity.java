/*
 * Lets the user set four light channel levels (UV, white, deep red, far red) for one group of a
 * device, draws the combined spectrum they give, and stores the levels on the phone. onCreate
 * binds the views and builds the chart, then restores any saved levels before attaching listeners,
 * so the restore runs with no listeners attached. Every change to UV, deep or far goes through
 * setWhiteProgress, which recomputes the white cap, and then getLineChartData, which redraws the
 * curve; a white change only redraws. Saving writes the four levels as one dash-joined string
 * under the device MAC plus group number, the same key initData reads. Tapping a channel row opens
 * a per-channel settings screen for this group.
 */
package com.cylevan.trolmasterapp.ui.activity.hydroxpro;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.LineDataSet;
import com.cylevan.trolmasterapp.BaseActivity;
import com.cylevan.trolmasterapp.R;
import com.cylevan.trolmasterapp.ui.dialog.LoaddingDialog;
import com.cylevan.trolmasterapp.utils.other.LineChartManager;
import com.cylevan.trolmasterapp.utils.other.SharedPreferencesUtils;
import com.cylevan.trolmasterapp.utils.other.SpectrumControlData;
import com.cylevan.trolmasterapp.utils.other.ToolUtils;
import com.cylevan.trolmasterapp.utils.seekbar.SeekRangeBar;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class HydroProGroupSpectrumActivity extends BaseActivity {
    private LineChartManager lineChartManager;
    /**
     * The curve now on the chart, kept so getLineChartData can remove it before adding the next
     * one and leave a single curve drawn.
     */
    private LineDataSet spectrumLineDataSet;
    /**
     * Normalised values of the last drawn curve, cleared and refilled on each redraw.
     */
    private ArrayList<Float> lineChartDataList = new ArrayList<>();

    private String mac, unit, zone;

    /**
     * Group number from the intent, -1 if the extra is absent; it names the title, forms the
     * storage key with mac and sets the Type codes sent to the settings screen.
     */
    private int position;

    private boolean isDemo, isController, isConnect;

    private LoaddingDialog loaddingDialog;

    private ImageButton ib_back, ib_uv_reduce_auto, ib_uv_add_auto, ib_white_reduce_auto, ib_white_add_auto,
    ib_deep_reduce_auto, ib_deep_add_auto, ib_far_reduce_auto, ib_far_add_auto;
    private LineChart line_chart;
    private Button btn_save;
    private TextView tv_title;

    private ConstraintLayout cl_uv, cl_white, cl_deep, cl_far;

    private SeekRangeBar sb_uv, sb_white, sb_deep, sb_far;
    /**
     * Highest white level the current UV, deep and far levels allow; starts at 100 and is
     * recomputed by setWhiteProgress, and the white add button and white listener check against
     * it.
     */
    private int progressWhiteMax = 100;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hydro_pro_group_spectrum);

        initView();
        initLineChart();
        // Must follow initView and initLineChart, because it sets seek bar values and draws the
        // curve, which needs both the views and lineChartManager.
        initData();
        initClick();
    }

    private void initView(){
        ib_back = (ImageButton) findViewById(R.id.ib_back);
        tv_title = (TextView) findViewById(R.id.tv_title);

        line_chart = (LineChart)findViewById(R.id.line_chart);

        cl_uv = (ConstraintLayout) findViewById(R.id.cl_uv);
        cl_white = (ConstraintLayout) findViewById(R.id.cl_white);
        cl_deep = (ConstraintLayout) findViewById(R.id.cl_deep);
        cl_far = (ConstraintLayout) findViewById(R.id.cl_far);

        sb_uv = (SeekRangeBar) findViewById(R.id.sb_uv);
        ib_uv_reduce_auto = (ImageButton) findViewById(R.id.ib_uv_reduce_auto);
        ib_uv_add_auto = (ImageButton) findViewById(R.id.ib_uv_add_auto);

        sb_white = (SeekRangeBar) findViewById(R.id.sb_white);
        ib_white_reduce_auto = (ImageButton) findViewById(R.id.ib_white_reduce_auto);
        ib_white_add_auto = (ImageButton) findViewById(R.id.ib_white_add_auto);

        sb_deep = (SeekRangeBar) findViewById(R.id.sb_deep);
        ib_deep_reduce_auto = (ImageButton) findViewById(R.id.ib_deep_reduce_auto);
        ib_deep_add_auto = (ImageButton) findViewById(R.id.ib_deep_add_auto);

        sb_far = (SeekRangeBar) findViewById(R.id.sb_far);
        ib_far_reduce_auto = (ImageButton) findViewById(R.id.ib_far_reduce_auto);
        ib_far_add_auto = (ImageButton) findViewById(R.id.ib_far_add_auto);

        btn_save = (Button) findViewById(R.id.btn_save);

        loaddingDialog = new LoaddingDialog(this);
    }

    private void initLineChart() {
        lineChartManager = new LineChartManager(this, line_chart);
        lineChartManager.initSpectrumLineChart();
        lineChartManager.createLineData();
    }

    private void initData(){
        mac = getIntent().getStringExtra("mac");
        unit = getIntent().getStringExtra("tp_unit");
        zone = getIntent().getStringExtra("zone");
        position = getIntent().getIntExtra("position", -1);

        isDemo = getIntent().getBooleanExtra("isDemo", false);
        isController = getIntent().getBooleanExtra("isController", false);
        isConnect = getIntent().getBooleanExtra("isConnect", true);

        // With no position extra the title reads Group-1.
        tv_title.setText("Group" + position +" Spectrum Control");

        // The stored value is uv-white-deep-far joined by dashes, written by the save button under
        // mac concatenated with the group number; for example, mac AB and group 2 give the key
        // AB2.
        String spectrum = (String) SharedPreferencesUtils.getParam(this,
                mac + position, "NoData");

        // When nothing is stored, the bars keep their layout defaults.
        if (spectrum != null && !spectrum.equals("NoData")) {

            ArrayList<String> list = ToolUtils.getStringArrayList(spectrum, "-");

            // Indices 0 to 3 follow the save order: uv, white, deep, far.
            sb_uv.setProgress(Integer.parseInt(list.get(0)));
            sb_white.setProgress(Integer.parseInt(list.get(1)));
            sb_deep.setProgress(Integer.parseInt(list.get(2)));
            sb_far.setProgress(Integer.parseInt(list.get(3)));
        }

        // Runs after the restore so that a stored white level above the current cap is pulled down
        // before the first curve is drawn.
        setWhiteProgress();
        getLineChartData();
    }

    private void initClick(){
        ib_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        ib_uv_reduce_auto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // UV steps stop at 0 and 100. After each step the white cap is recomputed before
                // the redraw, because UV counts toward it.
                if(sb_uv.getProgress() != 0){
                    sb_uv.setProgress(sb_uv.getProgress()-1);
                    setWhiteProgress();
                    getLineChartData();
                }
            }
        });

        ib_uv_add_auto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(sb_uv.getProgress() != 100){
                    sb_uv.setProgress(sb_uv.getProgress()+1);
                    setWhiteProgress();
                    getLineChartData();
                }
            }
        });

        ib_white_reduce_auto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // White steps skip setWhiteProgress because white is not part of its own cap.
                if(sb_white.getProgress() != 0){
                    sb_white.setProgress(sb_white.getProgress()-1);
                }

                getLineChartData();
            }
        });

        ib_white_add_auto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The add step stops at progressWhiteMax rather than 100, so it cannot pass the
                // cap set by the other channels.
                if(sb_white.getProgress() < progressWhiteMax){
                    sb_white.setProgress(sb_white.getProgress()+1);
                }

                getLineChartData();
            }
        });

        // Deep carries the largest weight in the cap (17 against 3), so each deep step moves the
        // white cap the most.
        ib_deep_reduce_auto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(sb_deep.getProgress() != 0){
                    sb_deep.setProgress(sb_deep.getProgress()-1);
                    setWhiteProgress();
                    getLineChartData();
                }
            }
        });

        ib_deep_add_auto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(sb_deep.getProgress() != 100){
                    sb_deep.setProgress(sb_deep.getProgress()+1);
                    setWhiteProgress();
                    getLineChartData();
                }
            }
        });

        ib_far_reduce_auto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(sb_far.getProgress() != 0){
                    sb_far.setProgress(sb_far.getProgress()-1);
                    setWhiteProgress();
                    getLineChartData();
                }
            }
        });

        ib_far_add_auto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(sb_far.getProgress() != 100){
                    sb_far.setProgress(sb_far.getProgress()+1);
                    setWhiteProgress();
                    getLineChartData();
                }
            }
        });

        // Dragging UV, deep or far recomputes the cap and then redraws, the same as the step
        // buttons.
        sb_uv.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                setWhiteProgress();
                getLineChartData();
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        sb_white.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean b) {
                // A drag past the cap is set back to progressWhiteMax, and the redraw below runs
                // in both cases.
                if(progress > progressWhiteMax){
                    sb_white.setProgress(progressWhiteMax);
                }

                getLineChartData();
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        sb_deep.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                setWhiteProgress();
                getLineChartData();
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        sb_far.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                setWhiteProgress();
                getLineChartData();
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        // Each row opens the settings screen with this group's shared extras; only Name and Type
        // differ between rows. The keys sent here are Mac and unit, not the mac and tp_unit this
        // screen reads.
        cl_uv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent intent = new Intent(HydroProGroupSpectrumActivity.this, HydroProSpectrumSettingActivity.class);
                intent.putExtra("Mac",mac);
                intent.putExtra("unit",unit);
                intent.putExtra("Name", getString(R.string.uv));

                intent.putExtra("isDemo" , isDemo);
                intent.putExtra("zone" , zone);

                intent.putExtra("isController", isController);
                intent.putExtra("isConnect", isConnect);

                // Type is position*4 plus a per-channel offset (white 48, far 49, deep 50, UV 51),
                // so each group gets four consecutive codes; group 2 gives 56 to 59, with 59 for
                // UV.
                intent.putExtra("Type", String.valueOf(position*4+51));
                startActivity(intent);
            }
        });

        cl_white.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent intent = new Intent(HydroProGroupSpectrumActivity.this, HydroProSpectrumSettingActivity.class);
                intent.putExtra("Mac",mac);
                intent.putExtra("unit",unit);
                intent.putExtra("Name", getString(R.string.white));

                intent.putExtra("isDemo" , isDemo);
                intent.putExtra("zone" , zone);

                intent.putExtra("isController", isController);
                intent.putExtra("isConnect", isConnect);

                intent.putExtra("Type", String.valueOf(position*4+48));
                startActivity(intent);
            }
        });

        cl_deep.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent intent = new Intent(HydroProGroupSpectrumActivity.this, HydroProSpectrumSettingActivity.class);
                intent.putExtra("Mac",mac);
                intent.putExtra("unit",unit);
                intent.putExtra("Name", getString(R.string.deep_red));

                intent.putExtra("isDemo" , isDemo);
                intent.putExtra("zone" , zone);

                intent.putExtra("isController", isController);
                intent.putExtra("isConnect", isConnect);

                intent.putExtra("Type", String.valueOf(position*4+50));
                startActivity(intent);
            }
        });

        cl_far.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent intent = new Intent(HydroProGroupSpectrumActivity.this, HydroProSpectrumSettingActivity.class);
                intent.putExtra("Mac",mac);
                intent.putExtra("unit",unit);
                intent.putExtra("Name", getString(R.string.far_red));

                intent.putExtra("isDemo" , isDemo);
                intent.putExtra("zone" , zone);

                intent.putExtra("isController", isController);
                intent.putExtra("isConnect", isConnect);

                intent.putExtra("Type", String.valueOf(position*4+49));
                startActivity(intent);
            }
        });

        btn_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog opens before the local write and switches to its success state right
                // after it.
                loaddingDialog.show();

                // For example, UV 10, white 80, deep 5 and far 0 are saved as 10-80-5-0, the
                // format initData splits on dashes.
                String spectrum = sb_uv.getProgress() + "-" +
                        sb_white.getProgress() + "-" +
                        sb_deep.getProgress() + "-" +
                        sb_far.getProgress();

                SharedPreferencesUtils.setParam(HydroProGroupSpectrumActivity.this,
                        mac + position, spectrum);

                loaddingDialog.successDialog();
            }
        });
    }

    // Caps white so that white plus the weighted share of the other channels stays within 100.
    private void setWhiteProgress(){
        int uv_progress = sb_uv.getProgress();
        int deep_progress = sb_deep.getProgress();
        int far_progress = sb_far.getProgress();
        int white_progress = sb_white.getProgress();

        // UV and far count 3 and deep 17 per level, and the sum is divided by 100 with integer
        // truncation: UV 50, deep 40 and far 0 give (150+680)/100 = 8, so white may reach 92.
        int remain_progress = (uv_progress * 3
                + deep_progress *17
                + far_progress*3)/100;

        // With every channel at 100 the share is (300+1700+300)/100 = 23, so the cap is 77.
        progressWhiteMax = 100 - remain_progress;

        // Only lowers white; when the cap rises, white keeps its current level.
        if((white_progress + remain_progress) > 100){
            sb_white.setProgress(progressWhiteMax);
        }
    }

    // Sums the channel spectra weighted by their levels and normalises the curve to its peak.
    private void getLineChartData(){
        // Null only before the first draw; afterwards the old curve is removed so repeated calls
        // replace the line rather than stack it.
        if (spectrumLineDataSet != null) {
            lineChartManager.removeLine(spectrumLineDataSet);
        }

        int uv_progress = sb_uv.getProgress();
        int white_progress = sb_white.getProgress();
        int deep_progress = sb_deep.getProgress();
        int far_progress = sb_far.getProgress();

        // Cleared because the field is reused across redraws.
        lineChartDataList.clear();

        List<Float> xList = new ArrayList<>();

        // Each of the POINTS samples sums the four channel tables at that index, each scaled by
        // its channel's level.
        for(int i = 0; i < SpectrumControlData.POINTS; i++){
            Float x = SpectrumControlData.UV[i] * uv_progress +
                    SpectrumControlData.WHITE[i] * white_progress +
                    SpectrumControlData.DEEP[i] * deep_progress +
                    SpectrumControlData.FAR[i] * far_progress;

            xList.add(x);
        }

        // Dividing by the peak puts the highest point at 1; with a peak of 200, a point of 50
        // becomes 0.25.
        Float maxY = Collections.max(xList);

        for(int i = 0; i < xList.size(); i++){
            // With every level at 0 the peak is 0, so each point is set to 0 instead of dividing
            // by zero.
            lineChartDataList.add(maxY == 0 ? 0f : xList.get(i)/maxY);
        }

        // The formatter receives the same values before the line is built and added.
        lineChartManager.createSpectrumXYFormatter(lineChartDataList);
        spectrumLineDataSet = lineChartManager.createSpectrumLine(lineChartDataList, "spectrum");
        lineChartManager.addSpectrumLine(spectrumLineDataSet);
    }
}

/*
 * Lets the user set four channel levels (UV, white, deep, far) for one group, each from 0 to 100,
 * and draws the spectrum they blend into on a line chart. Every slider move or +/- tap first
 * recomputes the white cap from the other three levels, then rebuilds the chart. To rebuild it,
 * the SpectrumControlData tables are weighted by the four levels and the result is scaled to a
 * peak of 1.0. Levels are restored from and saved to SharedPreferences under the key mac plus
 * group position, as one dash-joined string. Tapping a channel row opens SpectrumSettingActivity
 * for that channel, carrying the caller's flags along.
 */
package com.cylevan.trolmasterapp.ui.activity.hydroplus;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.LineDataSet;
import com.cylevan.trolmasterapp.R;
import com.cylevan.trolmasterapp.ui.dialog.LoaddingDialog;
import com.cylevan.trolmasterapp.utils.other.LineChartManager;
import com.cylevan.trolmasterapp.utils.other.SharedPreferencesUtils;
import com.cylevan.trolmasterapp.utils.other.SpectrumControlData;
import com.cylevan.trolmasterapp.utils.other.ToolUtils;
import com.cylevan.trolmasterapp.utils.seekbar.SeekRangeBar;

import java.util.ArrayList;
import java.util.Collections;

public class HydroPlusGroupSpectrumActivity extends AppCompatActivity {


    private ImageButton ib_back;
    private TextView tv_title;

    private LineChart line_chart;

    private LineChartManager lineChartManager;

    /**
     * The spectrum line now on the chart, kept so getLineChartData can remove it before adding the
     * next one and the chart shows a single curve. It is null until the first draw.
     */
    private LineDataSet spectrumLineDataSet;

    private ConstraintLayout cl_uv;
    private SeekRangeBar sb_uv;
    private ImageButton ib_uv_reduce_auto;
    private ImageButton ib_uv_add_auto;

    private ConstraintLayout cl_white;
    private SeekRangeBar sb_white;
    private ImageButton ib_white_reduce_auto;
    private ImageButton ib_white_add_auto;

    private ConstraintLayout cl_deep;
    private SeekRangeBar sb_deep;
    private ImageButton ib_deep_reduce_auto;
    private ImageButton ib_deep_add_auto;

    private ConstraintLayout cl_far;
    private SeekRangeBar sb_far;
    private ImageButton ib_far_reduce_auto;
    private ImageButton ib_far_add_auto;

    private Button btn_save;

    /**
     * Highest level white may take. It starts at 100 and setWhiteProgress lowers it as UV, deep
     * and far rise; the white slider listener and the white + button both hold white at or below
     * it.
     */
    private int progressWhiteMax = 100;

    private String mac;

    /**
     * Arrives from the intent and defaults to -1 when absent. Together with mac it forms the
     * SharedPreferences key, and it also feeds the title and the Type codes.
     */
    private int position;

    /**
     * Normalized curve samples, reused across redraws. getLineChartData clears it at the start of
     * each run so samples from earlier curves never pile up.
     */
    private ArrayList<Float> lineChartDataList = new ArrayList<>();

    private LoaddingDialog loaddingDialog;

    /**
     * These come from the caller and are only passed on to SpectrumSettingActivity. isConnect
     * defaults to true when the extra is missing; the other two default to false.
     */
    private boolean isDemo;
    private boolean isController;
    private boolean isConnect;

    /**
     * Read from the tp_unit extra and forwarded under the key unit.
     */
    private String unit;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hydro_plus_group_spectrum);

        // Order matters here. Views must be bound before the chart manager wraps line_chart, and
        // the manager must exist before initData draws the first curve. Listeners are attached
        // last, so the restored levels set in initData do not go through them.
        initView();
        initLineChart();
        initData();
        initClick();
    }

    private void initView() {
        ib_back = findViewById(R.id.ib_back);
        tv_title = findViewById(R.id.tv_title);

        line_chart = findViewById(R.id.line_chart);

        cl_uv = findViewById(R.id.cl_uv);
        sb_uv = findViewById(R.id.sb_uv);
        ib_uv_reduce_auto = findViewById(R.id.ib_uv_reduce_auto);
        ib_uv_add_auto = findViewById(R.id.ib_uv_add_auto);

        cl_white = findViewById(R.id.cl_white);
        sb_white = findViewById(R.id.sb_white);
        ib_white_reduce_auto = findViewById(R.id.ib_white_reduce_auto);
        ib_white_add_auto = findViewById(R.id.ib_white_add_auto);


        cl_deep = findViewById(R.id.cl_deep);
        sb_deep = findViewById(R.id.sb_deep);
        ib_deep_reduce_auto = findViewById(R.id.ib_deep_reduce_auto);
        ib_deep_add_auto = findViewById(R.id.ib_deep_add_auto);

        cl_far = findViewById(R.id.cl_far);
        sb_far = findViewById(R.id.sb_far);
        ib_far_reduce_auto = findViewById(R.id.ib_far_reduce_auto);
        ib_far_add_auto = findViewById(R.id.ib_far_add_auto);

        btn_save = findViewById(R.id.btn_save);


        // Created once here and reused on every save.
        loaddingDialog = new LoaddingDialog(this);
    }


    private void initLineChart() {
        // Needs line_chart already bound by initView. The chart style and line data are set up
        // here, before any spectrum line is added.
        lineChartManager = new LineChartManager(this, line_chart);
        lineChartManager.initSpectrumLineChart();
        lineChartManager.createLineData();
    }


    private void initData() {
        mac = getIntent().getStringExtra("mac");
        unit = getIntent().getStringExtra("tp_unit");
        position = getIntent().getIntExtra("position", -1);

        isDemo = getIntent().getBooleanExtra("isDemo", false);
        isController = getIntent().getBooleanExtra("isController", false);
        isConnect = getIntent().getBooleanExtra("isConnect", true);


        // For position 2 this reads Group2 Spectrum Control.
        tv_title.setText("Group" + position + " Spectrum Control");

        // The saved format is uv-white-deep-far, for example 50-82-100-0, so the fields are read
        // back in that order and four integer fields are expected. With no saved entry, the bars
        // keep their layout defaults.
        String mac_position = (String) SharedPreferencesUtils.getParam(this, mac + position, "NoData");
        if (mac_position != null && !mac_position.equals("NoData")) {
            ArrayList<String> mac_position_list = ToolUtils.getStringArrayList(mac_position, "-");
            sb_uv.setProgress(Integer.parseInt(mac_position_list.get(0)));
            sb_white.setProgress(Integer.parseInt(mac_position_list.get(1)));
            sb_deep.setProgress(Integer.parseInt(mac_position_list.get(2)));
            sb_far.setProgress(Integer.parseInt(mac_position_list.get(3)));
        }
        // Called directly because no listener is attached yet. It clamps a restored white level to
        // the cap, then draws the first curve.
        setWhiteProgress();
        getLineChartData();
    }


    private void initClick() {
        ib_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });


        // The UV, deep and far buttons step by one within 0..100. Only when a step actually
        // happens do they re-cap white and redraw, since these three channels feed the white cap.
        ib_uv_reduce_auto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (sb_uv.getProgress() != 0) {
                    sb_uv.setProgress(sb_uv.getProgress() - 1);
                    setWhiteProgress();
                    getLineChartData();
                }
            }
        });

        ib_uv_add_auto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (sb_uv.getProgress() != 100) {
                    sb_uv.setProgress(sb_uv.getProgress() + 1);
                    setWhiteProgress();
                    getLineChartData();
                }
            }
        });


        // White steps leave the cap alone, because white is not part of it. The add button stops
        // at progressWhiteMax rather than 100, and both white buttons redraw even when no step was
        // taken.
        ib_white_reduce_auto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (sb_white.getProgress() != 0) {
                    sb_white.setProgress(sb_white.getProgress() - 1);
                }
                getLineChartData();
            }
        });

        ib_white_add_auto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (sb_white.getProgress() < progressWhiteMax) {
                    sb_white.setProgress(sb_white.getProgress() + 1);
                }
                getLineChartData();
            }
        });


        ib_deep_reduce_auto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (sb_deep.getProgress() != 0) {
                    sb_deep.setProgress(sb_deep.getProgress() - 1);
                    setWhiteProgress();
                    getLineChartData();
                }
            }
        });
        ib_deep_add_auto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (sb_deep.getProgress() != 100) {
                    sb_deep.setProgress(sb_deep.getProgress() + 1);
                    setWhiteProgress();
                    getLineChartData();
                }
            }
        });

        ib_far_reduce_auto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (sb_far.getProgress() != 0) {
                    sb_far.setProgress(sb_far.getProgress() - 1);
                    setWhiteProgress();
                    getLineChartData();
                }
            }
        });
        ib_far_add_auto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (sb_far.getProgress() != 100) {
                    sb_far.setProgress(sb_far.getProgress() + 1);
                    setWhiteProgress();
                    getLineChartData();
                }
            }
        });


        // A UV change re-caps white before redrawing, so the curve reflects a white level that may
        // just have been lowered.
        sb_uv.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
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


        // If white is dragged past the current cap, it is pulled back to the cap before redrawing.
        // For example, with a cap of 82, dragging to 90 puts it back to 82.
        sb_white.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (progress > progressWhiteMax) {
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

        // Deep, and far below it, take the same re-cap-then-redraw path as UV.
        sb_deep.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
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
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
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

        // Each channel row opens SpectrumSettingActivity with a Type code equal to a per-channel
        // base plus 4 times the group position. The bases are 33 for UV, 30 for white, 32 for deep
        // and 31 for far, so group 2 gives 41, 38, 40 and 39. mac is passed under the key Mac.
        cl_uv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(HydroPlusGroupSpectrumActivity.this, SpectrumSettingActivity.class);
                intent.putExtra("Mac", mac);
                intent.putExtra("unit", unit);
                intent.putExtra("Name", getString(R.string.uv));
                intent.putExtra("isDemo", isDemo);
                intent.putExtra("isController", isController);
                intent.putExtra("isConnect", isConnect);
                intent.putExtra("Type", String.valueOf(33 + 4 * (position)));
                startActivity(intent);
            }
        });


        cl_white.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(HydroPlusGroupSpectrumActivity.this, SpectrumSettingActivity.class);
                intent.putExtra("Mac", mac);
                intent.putExtra("unit", unit);
                intent.putExtra("Name", getString(R.string.white));
                intent.putExtra("isDemo", isDemo);
                intent.putExtra("isController", isController);
                intent.putExtra("isConnect", isConnect);
                intent.putExtra("Type", String.valueOf(30 + 4 * (position)));
                startActivity(intent);
            }
        });


        cl_deep.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(HydroPlusGroupSpectrumActivity.this, SpectrumSettingActivity.class);
                intent.putExtra("Mac", mac);
                intent.putExtra("unit", unit);
                intent.putExtra("Name", getString(R.string.deep_red));
                intent.putExtra("isDemo", isDemo);
                intent.putExtra("isController", isController);
                intent.putExtra("isConnect", isConnect);
                intent.putExtra("Type", String.valueOf(32 + 4 * (position)));
                startActivity(intent);
            }
        });


        cl_far.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(HydroPlusGroupSpectrumActivity.this, SpectrumSettingActivity.class);
                intent.putExtra("Mac", mac);
                intent.putExtra("unit", unit);
                intent.putExtra("Name", getString(R.string.far_red));
                intent.putExtra("isDemo", isDemo);
                intent.putExtra("isController", isController);
                intent.putExtra("isConnect", isConnect);
                intent.putExtra("Type", String.valueOf(31 + 4 * (position)));
                startActivity(intent);
            }
        });


        // Stores the four levels under mac plus position, in the same dash-joined order initData
        // parses: with levels 50, 82, 100, 0 this writes 50-82-100-0. The loading dialog is shown
        // first and switched to its success state once setParam returns.
        btn_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loaddingDialog.show();
                String mac_position_data = sb_uv.getProgress() + "-"
                        + sb_white.getProgress() + "-"
                        + sb_deep.getProgress() + "-"
                        + sb_far.getProgress();
                SharedPreferencesUtils.setParam(HydroPlusGroupSpectrumActivity.this, mac + position, mac_position_data);
                loaddingDialog.successDialog();
            }
        });
    }


    /**
     * Works out how much room UV, deep and far leave for white: their weighted sum uv*3 + deep*17
     * + far*3, integer-divided by 100, is subtracted from 100. White is only lowered, and only
     * when it would push the total past 100.
     */
    private void setWhiteProgress() {
        int uv = sb_uv.getProgress();
        int white = sb_white.getProgress();
        int deep = sb_deep.getProgress();
        int far = sb_far.getProgress();

        // Example: uv 50, deep 100 and far 0 give 1850/100 = 18, so the cap is 82, and a white of
        // 90 (90 + 18 > 100) drops to 82. With all three at 100, 2300/100 = 23 and the cap is 77.
        int progress = (uv * 3 + deep * 17 + far * 3) / 100;
        progressWhiteMax = 100 - progress;
        if (white + progress > 100) {
            sb_white.setProgress(progressWhiteMax);
        }
    }


    /**
     * Rebuilds the single spectrum curve from the current levels. Each of the
     * SpectrumControlData.POINTS samples is the sum, over the four channels, of that channel's
     * table value at the index times its level. The next loop then rescales the raw sums, so the
     * chart shows the shape of the curve, not its absolute size.
     */
    private void getLineChartData() {
        // The old curve is dropped first; without this, each redraw would stack another line on
        // the chart.
        if (spectrumLineDataSet != null) {
            lineChartManager.removeLine(spectrumLineDataSet);
        }
        int uv = sb_uv.getProgress();
        int white = sb_white.getProgress();
        int deep = sb_deep.getProgress();
        int far = sb_far.getProgress();
        lineChartDataList.clear();
        ArrayList<Float> chartDataList = new ArrayList<>();
        for (int i = 0; i < SpectrumControlData.POINTS; i++) {
            float control_data_float = SpectrumControlData.UV[i] * uv
                    + SpectrumControlData.WHITE[i] * white
                    + SpectrumControlData.DEEP[i] * deep
                    + SpectrumControlData.FAR[i] * far;
            chartDataList.add(control_data_float);
        }
        // Collections.max needs at least one sample, so POINTS must be positive. Example: raw
        // samples 50, 200 and 100 become 0.25, 1.0 and 0.5.
        Float maxValuefloat = Collections.max(chartDataList);
        for (int i = 0; i < chartDataList.size(); i++) {
            // Scales the curve so its highest sample is 1.0, whatever the absolute slider levels.
            // An all-zero curve stays at zero.
            float data = maxValuefloat == 0f ? 0f : chartDataList.get(i) / maxValuefloat;
            lineChartDataList.add(data);
        }
        // The formatter is built from the same normalized list before the line is created and
        // added.
        lineChartManager.createSpectrumXYFormatter(lineChartDataList);
        spectrumLineDataSet = lineChartManager.createSpectrumLine(lineChartDataList, "spectrum");
        lineChartManager.addSpectrumLine(spectrumLineDataSet);
    }

}

/*
 * Lets the user mix four light channels (UV, white, deep red, far red) with sliders and step
 * buttons, preview the combined spectrum as a line chart scaled to its peak, and save the mix for
 * one device. onCreate binds views, builds the chart, restores data and then attaches listeners,
 * in that order. A change to UV, deep or far runs setWhiteProgress to cap white by their weighted
 * load, then getLineChartData to redraw; a white change only checks its own cap before redrawing.
 * The four slider values are the shared state, stored in SharedPreferences under the Mac extra as
 * a dash-joined string that initData reads back. Tapping a channel's tile opens a setting screen
 * for that channel.
 */
package com.cylevan.trolmasterapp.ui.activity.hydroxpro;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.SeekBar;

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

public class HydroProSpectrumControlActivity extends BaseActivity {

    private ImageButton ib_back;

    private ImageButton ib_info;

    private LineChart line_chart;

    private SeekRangeBar sb_uv;

    private ImageButton ib_uv_reduce_auto;

    private ImageButton ib_uv_add_auto;

    private SeekRangeBar sb_white;

    private ImageButton ib_white_reduce_auto;

    private ImageButton ib_white_add_auto;

    private SeekRangeBar sb_deep;

    private ImageButton ib_deep_reduce_auto;

    private ImageButton ib_deep_add_auto;

    private SeekRangeBar sb_far;

    private ImageButton ib_far_reduce_auto;

    private ImageButton ib_far_add_auto;

    private Button btn_save;

    private String mac;

    private String unit;

    private String zone;

    private boolean isDemo;

    private boolean isController;

    private boolean isConnect;

    /**
     * Upper bound for the white slider, recomputed by setWhiteProgress as 100 minus the weighted
     * share of the other channels; it stays 100 until the first computation.
     */
    private int progressWhiteMax = 100;

    private LoaddingDialog loaddingDialog;

    private LineChartManager lineChartManager;

    /**
     * Line currently on the chart, kept so getLineChartData can remove it before adding the next
     * one; null until the first draw.
     */
    private LineDataSet spectrumLineDataSet;

    /**
     * Curve values scaled so the peak is 1, cleared and refilled on each redraw.
     */
    private ArrayList<Float> lineChartDataList = new ArrayList<>();

    private ConstraintLayout cl_uv;

    private ConstraintLayout cl_white;

    private ConstraintLayout cl_deep;

    private ConstraintLayout cl_far;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hydro_pro_spectrum_control);

        // Order matters: views must be bound before the chart manager takes line_chart, the chart
        // must exist before initData draws, and listeners are attached last so restoring saved
        // values does not fire them.
        initView();

        initLineChart();

        initData();

        initClick();
    }

    private void initView() {
        ib_back = findViewById(R.id.ib_back);
        ib_info = findViewById(R.id.ib_info);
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

        loaddingDialog = new LoaddingDialog(this);
    }

    /**
     * Sets up the spectrum chart and its line data, which each redraw adds a line to and removes a
     * line from.
     */
    private void initLineChart() {
        lineChartManager = new LineChartManager(this, line_chart);
        lineChartManager.initSpectrumLineChart();
        lineChartManager.createLineData();
    }

    private void initData() {
        Intent intent = getIntent();
        // The Mac extra is also the SharedPreferences key for this device's saved mix.
        mac = intent.getStringExtra("Mac");
        unit = intent.getStringExtra("unit");
        zone = intent.getStringExtra("zone");
        isDemo = intent.getBooleanExtra("isDemo", false);
        isController = intent.getBooleanExtra("isController",false);
        // isConnect defaults to true when absent; these flags are only forwarded to the setting
        // screen.
        isConnect = intent.getBooleanExtra("isConnect",true);

        // Stored format is uv-white-deep-far, e.g. 40-55-30-10, as written by the save button;
        // "NoData" means nothing was saved, and the sliders are left as inflated.
        String spectrumStr = (String) SharedPreferencesUtils.getParam(this, mac, "NoData");
        if (spectrumStr != null && !spectrumStr.equals("NoData")) {
            ArrayList<String> spectrumList = ToolUtils.getStringArrayList(spectrumStr, "-");
            sb_uv.setProgress(Integer.parseInt(spectrumList.get(0)));
            sb_white.setProgress(Integer.parseInt(spectrumList.get(1)));
            sb_deep.setProgress(Integer.parseInt(spectrumList.get(2)));
            sb_far.setProgress(Integer.parseInt(spectrumList.get(3)));
        }

        // Applies the white cap once for the restored values, since no listener is attached yet to
        // do it.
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

        ib_info.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(HydroProSpectrumControlActivity.this, HydroProSpectrumControlInfoActivity.class));
            }
        });

        // UV, deep and far step buttons move by one between 0 and 100, then re-cap white and
        // redraw; at a bound they do nothing.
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

        // White steps do not re-run setWhiteProgress; the add button stops at progressWhiteMax
        // instead. Both redraw even when the value did not change.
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

        sb_white.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Dragging white past the cap snaps it back to progressWhiteMax, e.g. to 77 when
                // UV, deep and far are all at 100.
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


        // Each channel tile opens the setting screen with the same device extras plus that
        // channel's display name and Type code (27 here; white 24, deep 26, far 25).
        cl_uv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(HydroProSpectrumControlActivity.this,HydroProSpectrumSettingActivity.class);
                intent.putExtra("Mac",mac);
                intent.putExtra("unit",unit);
                intent.putExtra("Name",getString(R.string.uv));
                intent.putExtra("isDemo",isDemo);
                intent.putExtra("zone",zone);
                intent.putExtra("isController",isController);
                intent.putExtra("isConnect",isConnect);
                intent.putExtra("Type", "27");
                startActivity(intent);
            }
        });

        cl_white.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(HydroProSpectrumControlActivity.this,HydroProSpectrumSettingActivity.class);
                intent.putExtra("Mac",mac);
                intent.putExtra("unit",unit);
                intent.putExtra("Name",getString(R.string.white));
                intent.putExtra("isDemo",isDemo);
                intent.putExtra("zone",zone);
                intent.putExtra("isController",isController);
                intent.putExtra("isConnect",isConnect);
                intent.putExtra("Type", "24");
                startActivity(intent);
            }
        });

        cl_deep.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(HydroProSpectrumControlActivity.this,HydroProSpectrumSettingActivity.class);
                intent.putExtra("Mac",mac);
                intent.putExtra("unit",unit);
                intent.putExtra("Name",getString(R.string.deep_red));
                intent.putExtra("isDemo",isDemo);
                intent.putExtra("zone",zone);
                intent.putExtra("isController",isController);
                intent.putExtra("isConnect",isConnect);
                intent.putExtra("Type", "26");
                startActivity(intent);
            }
        });

        cl_far.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(HydroProSpectrumControlActivity.this,HydroProSpectrumSettingActivity.class);
                intent.putExtra("Mac",mac);
                intent.putExtra("unit",unit);
                intent.putExtra("Name",getString(R.string.far_red));
                intent.putExtra("isDemo",isDemo);
                intent.putExtra("zone",zone);
                intent.putExtra("isController",isController);
                intent.putExtra("isConnect",isConnect);
                intent.putExtra("Type", "25");
                startActivity(intent);
            }
        });

        btn_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loaddingDialog.show();

                // Persists the four values dash-joined in uv-white-deep-far order, the format
                // initData parses, under the mac key.
                String saveStr = sb_uv.getProgress() + "-" + sb_white.getProgress() + "-" + sb_deep.getProgress() + "-" + sb_far.getProgress();
                SharedPreferencesUtils.setParam(HydroProSpectrumControlActivity.this, mac, saveStr);

                loaddingDialog.successDialog();
            }
        });

    }

    /**
     * Limits white so the weighted total stays within 100: UV and far count 3 per step, deep 17,
     * and the integer hundredth of their sum is reserved. E.g. UV 50, deep 50, far 0 gives 150 +
     * 850 = 1000, a share of 10, so the white cap is 90 and a white of 95 is pulled down to 90.
     * The share is at most 23 (all three at 100), leaving white a cap of 77.
     */
    private void setWhiteProgress() {
        int uvProgress = sb_uv.getProgress();
        int whiteProgress = sb_white.getProgress();
        int deepProgress = sb_deep.getProgress();
        int farProgress = sb_far.getProgress();

        int uv = uvProgress * 3;
        int deep = deepProgress * 17;
        int far = farProgress * 3;

        // Share of the total taken by the other channels; white may use only the rest
        int yushu = (uv + deep + far) / 100;

        progressWhiteMax = 100 - yushu;

        // Only lowers white; a white already under the new cap is left as is, and raising the cap
        // never raises white.
        if (whiteProgress + yushu > 100) {
            sb_white.setProgress(100 - yushu);
        }
    }

    /**
     * Rebuilds the preview: each chart point is the sum of the four per-channel table values at
     * that point, each multiplied by its slider value, then divided by the largest point.
     */
    private void getLineChartData() {
        // Remove the previous line first, otherwise each redraw would stack another line on the
        // chart.
        if (spectrumLineDataSet != null) {
            lineChartManager.removeLine(spectrumLineDataSet);
        }

        int uvProgress = sb_uv.getProgress();
        int whiteProgress = sb_white.getProgress();
        int deepProgress = sb_deep.getProgress();
        int farProgress = sb_far.getProgress();

        // Cleared so points from the previous redraw do not remain.
        lineChartDataList.clear();
        ArrayList<Float> floatArrayList = new ArrayList<>();
        // Needs UV, WHITE, DEEP and FAR to each hold at least POINTS entries.
        for (int i = 0; i < SpectrumControlData.POINTS; i++) {
            float floatValue = SpectrumControlData.UV[i] * uvProgress
                    + SpectrumControlData.WHITE[i] * whiteProgress
                    + SpectrumControlData.DEEP[i] * deepProgress
                    + SpectrumControlData.FAR[i] * farProgress;
            floatArrayList.add(floatValue);

        }

        // Normalise the curve to its peak
        Float maxValue = Collections.max(floatArrayList);
        // E.g. raw points 2, 4, 8 become 0.25, 0.5, 1. When every slider is 0 the peak is 0, so
        // all points become 0 instead of dividing by zero; Collections.max also needs POINTS above
        // 0, as it throws on an empty list.
        for (int i = 0;i < floatArrayList.size(); i++) {
            lineChartDataList.add(maxValue == 0 ? 0f : floatArrayList.get(i) / maxValue);
        }

        // The axis formatter is rebuilt from the new list before the line is created and added.
        lineChartManager.createSpectrumXYFormatter(lineChartDataList);

        spectrumLineDataSet = lineChartManager.createSpectrumLine(lineChartDataList,"spectrum");
        lineChartManager.addSpectrumLine(spectrumLineDataSet);
    }

}

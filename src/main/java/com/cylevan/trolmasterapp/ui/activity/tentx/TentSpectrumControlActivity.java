/*
 * Lets the user set four light-channel levels (UV, white, deep red and far red) on seek bars and
 * see their combined spectrum on a line chart. onCreate binds the views, builds the chart,
 * restores the saved levels and only then attaches listeners. Every UV, deep or far change
 * recomputes the white cap in setWhiteProgress and then redraws the curve in getLineChartData,
 * while white changes only redraw. Save writes the four levels as one dash-joined string to shared
 * preferences under the "Mac" extra, the same key initData reads. Tapping a channel row opens
 * TentSpectrumSettingActivity with the received extras and a per-channel position.
 */
package com.cylevan.trolmasterapp.ui.activity.tentx;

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

public class TentSpectrumControlActivity extends BaseActivity {

    private ImageButton ib_back;
    private LineChart line_chart;
    private LineChartManager lineChartManager;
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

    private LoaddingDialog loaddingDialog;

    private String mac;
    private boolean isConnect;
    private String unit;
    private boolean isDemo;
    private boolean isController;

    /**
     * Upper bound for the white bar, recomputed by setWhiteProgress whenever UV, deep or far
     * changes; the starting 100 applies only until the first recompute in initData.
     */
    private int progressWhiteMax = 100;

    /**
     * Holds the normalized spectrum handed to the chart; getLineChartData clears and refills this
     * same list on each redraw rather than allocating a new one.
     */
    private ArrayList<Float> lineChartDataList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tent_spectrum_control);
        // Order matters: views must exist before the chart manager wraps line_chart, and the chart
        // must exist before initData draws the first curve; listeners come last, so restoring
        // saved levels does not fire them.
        initView();
        initLineChart();
        initData();
        initClick();
    }

    private void initView() {
        ib_back = findViewById(R.id.ib_back);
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

    private void initLineChart() {
        // Built once here and reused by every redraw.
        lineChartManager = new LineChartManager(this, line_chart);

        lineChartManager.initSpectrumLineChart();

        // Chart setup runs before getLineChartData adds any spectrum line.
        lineChartManager.createLineData();
    }

    private void initData() {
        // The "Mac" extra doubles as the shared-preferences key, used both to load levels here and
        // to store them on save.
        mac = getIntent().getStringExtra("Mac");
        unit = getIntent().getStringExtra("unit");
        isDemo = getIntent().getBooleanExtra("isDemo", false);
        isController = getIntent().getBooleanExtra("isController", false);
        // isConnect defaults to true while the other flags default to false; none of these flags
        // are read on this screen beyond being forwarded to the settings screen.
        isConnect = getIntent().getBooleanExtra("isConnect", true);

        // Saved levels are stored as "uv-white-deep-far"
        String ledData = (String) SharedPreferencesUtils.getParam(this, mac, "NoData");

        if (ledData != null) {
            // "NoData" is the default returned when nothing was saved, in which case the bars keep
            // their layout progress. A saved value must hold at least four dash-separated integers
            // in uv-white-deep-far order, as btn_save writes it; for example "20-50-10-5" restores
            // uv 20, white 50, deep 10 and far 5.
            if (!ledData.equals("NoData")) {
                ArrayList<String> ledStringArray = ToolUtils.getStringArrayList(ledData, "-");

                int uv = Integer.parseInt(ledStringArray.get(0));
                int white = Integer.parseInt(ledStringArray.get(1));
                int deep = Integer.parseInt(ledStringArray.get(2));
                int far = Integer.parseInt(ledStringArray.get(3));

                // No listeners are attached yet, so a restored white above its cap is only
                // corrected by the setWhiteProgress call below.
                sb_uv.setProgress(uv);
                sb_white.setProgress(white);
                sb_deep.setProgress(deep);
                sb_far.setProgress(far);
            }
        }

        // White is capped first so the first curve is drawn from the capped value.
        setWhiteProgress();
        getLineChartData();
    }

    private void initClick() {
        ib_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        ib_uv_reduce_auto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Steps by one and stops at 0; the cap is recomputed before the redraw because
                // lowering UV can raise it.
                if (sb_uv.getProgress() != 0) {
                    sb_uv.setProgress(sb_uv.getProgress() - 1);
                    setWhiteProgress();
                    getLineChartData();
                }
            }
        });

        ib_uv_add_auto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Stops at 100; raising UV can lower the white cap and pull white down with it.
                if (sb_uv.getProgress() != 100) {
                    sb_uv.setProgress(sb_uv.getProgress() + 1);
                    setWhiteProgress();
                    getLineChartData();
                }
            }
        });

        ib_white_reduce_auto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // White does not feed the cap, so only a redraw follows, and the redraw runs even
                // when the bar is already at 0.
                if (sb_white.getProgress() != 0) {
                    sb_white.setProgress(sb_white.getProgress() - 1);
                }
                getLineChartData();
            }
        });

        ib_white_add_auto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Compares with the current cap instead of 100; for example, with a cap of 81 and
                // white at 81 the press changes nothing but still redraws.
                if (sb_white.getProgress() < progressWhiteMax) {
                    sb_white.setProgress(sb_white.getProgress() + 1);
                }
                getLineChartData();
            }
        });

        ib_deep_reduce_auto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (sb_deep.getProgress() != 0) {
                    sb_deep.setProgress(sb_deep.getProgress() - 1);
                    setWhiteProgress();
                    getLineChartData();
                }
            }
        });

        ib_deep_add_auto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Deep carries the heaviest weight in the cap, so each step here moves it more
                // than a UV or far step.
                if (sb_deep.getProgress() != 100) {
                    sb_deep.setProgress(sb_deep.getProgress() + 1);
                    setWhiteProgress();
                    getLineChartData();
                }
            }
        });

        ib_far_reduce_auto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (sb_far.getProgress() != 0) {
                    sb_far.setProgress(sb_far.getProgress() - 1);
                    setWhiteProgress();
                    getLineChartData();
                }
            }
        });

        ib_far_add_auto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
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
                // Same recompute-then-redraw order as the step buttons, for drag changes to UV.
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
                // Dragging white past the cap snaps it back to progressWhiteMax before redrawing.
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

        cl_uv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(TentSpectrumControlActivity.this, TentSpectrumSettingActivity.class);
                intent.putExtra("Mac", mac);
                intent.putExtra("unit", unit);
                intent.putExtra("Name", getString(R.string.uv));
                intent.putExtra("isDemo", isDemo);
                intent.putExtra("isController", isController);
                intent.putExtra("isConnect", isConnect);
                // Each row forwards its own constant position (6 for UV, 3 for white, 5 for deep
                // red, 4 for far red) together with the display name and the extras this screen
                // received.
                intent.putExtra("position", 6);
                startActivity(intent);
            }
        });

        cl_white.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(TentSpectrumControlActivity.this, TentSpectrumSettingActivity.class);
                intent.putExtra("Mac", mac);
                intent.putExtra("unit", unit);
                intent.putExtra("Name", getString(R.string.white));
                intent.putExtra("isDemo", isDemo);
                intent.putExtra("isController", isController);
                intent.putExtra("isConnect", isConnect);
                intent.putExtra("position", 3);
                startActivity(intent);
            }
        });

        cl_deep.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(TentSpectrumControlActivity.this, TentSpectrumSettingActivity.class);
                intent.putExtra("Mac", mac);
                intent.putExtra("unit", unit);
                intent.putExtra("Name", getString(R.string.deep_red));
                intent.putExtra("isDemo", isDemo);
                intent.putExtra("isController", isController);
                intent.putExtra("isConnect", isConnect);
                intent.putExtra("position", 5);
                startActivity(intent);
            }
        });

        cl_far.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(TentSpectrumControlActivity.this, TentSpectrumSettingActivity.class);
                intent.putExtra("Mac", mac);
                intent.putExtra("unit", unit);
                intent.putExtra("Name", getString(R.string.far_red));
                intent.putExtra("isDemo", isDemo);
                intent.putExtra("isController", isController);
                intent.putExtra("isConnect", isConnect);
                intent.putExtra("position", 4);
                startActivity(intent);
            }
        });

        btn_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The preference write is synchronous, so the dialog switches to its success state
                // right after the write.
                loaddingDialog.show();
                // This format must match what initData parses: the four levels joined by "-" in
                // uv, white, deep, far order.
                String spectrumProgress = sb_uv.getProgress() + "-" + sb_white.getProgress() + "-" + sb_deep.getProgress() + "-" + sb_far.getProgress();
                SharedPreferencesUtils.setParam(TentSpectrumControlActivity.this, mac, spectrumProgress);
                loaddingDialog.successDialog();
            }
        });
    }

    // White is capped by what remains after the weighted share of the other channels
    private void setWhiteProgress() {
        int uv = sb_uv.getProgress();
        int white = sb_white.getProgress();
        int deep = sb_deep.getProgress();
        int far = sb_far.getProgress();

        // Weights per hundred are 3 for UV, 17 for deep and 3 for far, and integer division
        // truncates. For example, uv 50, deep 100 and far 20 give 150 + 1700 + 60 = 1910, so value
        // = 19 and the cap = 81. With every level at 100, all = 2300, so the cap never drops below
        // 77.
        int all = uv * 3 + deep * 17 + far * 3;

        int value = (all / 100);

        progressWhiteMax = 100 - value;
        // Same as white > progressWhiteMax; white is lowered to the cap but never raised back when
        // the cap grows again.
        if (white + value > 100) {
            sb_white.setProgress(progressWhiteMax);
        }
    }

    private void getLineChartData() {
        // Removes the previous curve so only one spectrum line is shown; on the first call there
        // is none yet.
        if (spectrumLineDataSet != null) {
            lineChartManager.removeLine(spectrumLineDataSet);
        }

        int uv = sb_uv.getProgress();
        int white = sb_white.getProgress();
        int deep = sb_deep.getProgress();
        int far = sb_far.getProgress();

        lineChartDataList.clear();

        ArrayList<Float> floats = new ArrayList<>();
        // Each of the POINTS samples is the sum of the four per-channel reference curves, each
        // scaled by its bar level, so every table must have at least POINTS entries.
        for (int i = 0; i < SpectrumControlData.POINTS; i++) {
            float result = (SpectrumControlData.UV[i] * uv) + (SpectrumControlData.WHITE[i] * white) + (SpectrumControlData.DEEP[i] * deep) + (SpectrumControlData.FAR[i] * far);
            floats.add(result);
        }

        // Normalize to the peak value
        Float maxValue = Collections.max(floats);

        for (int i = 0; i < floats.size(); i++) {
            // Dividing by the peak puts the highest sample at 1.0, so samples 2, 4 and 8 become
            // 0.25, 0.5 and 1.0. A zero peak, for example when all levels are 0, yields all zeros
            // instead of NaN.
            float normalized = maxValue != 0 ? floats.get(i) / maxValue : 0f;
            lineChartDataList.add(normalized);
        }

        // The formatter is built from the fresh values before the new line is created and added.
        lineChartManager.createSpectrumXYFormatter(lineChartDataList);

        spectrumLineDataSet = lineChartManager.createSpectrumLine(lineChartDataList, "spectrum");
        lineChartManager.addSpectrumLine(spectrumLineDataSet);
    }
}

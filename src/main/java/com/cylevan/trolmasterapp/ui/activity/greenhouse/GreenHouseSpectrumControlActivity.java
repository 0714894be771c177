/*
 * Lets the user set four light channel levels (uv, white, deep red, far red) with bars and
 * plus/minus buttons, and draws their combined spectrum as a normalized curve. Every level change
 * goes through setWhiteProgress, which recomputes the shared progressWhiteMax cap on white from
 * the other three channels, and then through getLineChartData, which replaces the drawn line. The
 * four levels are restored from and saved to shared preferences under the device mac. Tapping a
 * channel's container opens a settings screen for that channel's group key.
 */
package com.cylevan.trolmasterapp.ui.activity.greenhouse;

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

public class GreenHouseSpectrumControlActivity extends BaseActivity {


    /**
     * Shown when saving starts and switched straight to its success state once the preference
     * write returns.
     */
    private LoaddingDialog loaddingDialog;

    private ImageButton ib_back;
    private LineChart line_chart;
    /**
     * The line currently on the chart, kept so getLineChartData can remove it before adding the
     * new one; without this each redraw would stack another curve.
     */
    private LineDataSet spectrumLineDataSet;
    private LineChartManager lineChartManager;
    private ConstraintLayout cl_uv, cl_white, cl_deep, cl_far;
    private SeekRangeBar sb_uv, sb_white, sb_deep, sb_far;
    private ImageButton ib_uv_reduce_auto, ib_uv_add_auto, ib_white_reduce_auto, ib_white_add_auto,
            ib_deep_reduce_auto, ib_deep_add_auto, ib_far_reduce_auto, ib_far_add_auto;
    private Button btn_save;
    /**
     * Normalized curve values, reused across redraws and cleared at the start of each
     * getLineChartData call.
     */
    private ArrayList<Float> lineChartDataList = new ArrayList<>();

    /**
     * mac serves as the shared preferences key for the saved levels and is also forwarded to the
     * settings screen.
     */
    private String mac,unit;

    //当前数据,组名
    private String whiteKey,farKey,deepKey,uvKey;

    //白光百分比
    private int progressWhiteMax = 100;
    //判断工作模式
    private boolean isDemo,isController,isConnect;
    /**
     * Initialization order matters. The views must be found before the chart manager wraps
     * line_chart and before initData sets bar progress. The manager must exist before initData's
     * first getLineChartData call. Listeners are attached last, so restoring saved progress does
     * not run these handlers; initData runs the clamp and the redraw itself.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_green_house_spectrum_control);
        initView();
        initLineChart();
        initData();
        initClick();
    }


    /**
     * Each channel has a container that opens its settings screen, a level bar, and reduce/add
     * step buttons.
     */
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

    /**
     * Sets up spectrum styling and empty line data on the chart; this must run before any
     * getLineChartData call adds a line.
     */
    private void initLineChart() {
        lineChartManager = new LineChartManager(this, line_chart);
        lineChartManager.initSpectrumLineChart();
        lineChartManager.createLineData();

    }

    /**
     * Extra names are case-sensitive and must match the sender ("Mac", "UVKey"). isConnect
     * defaults to true when absent, while isDemo and isController default to false.
     */
    private void initData() {
        mac = getIntent().getStringExtra("Mac");
        unit = getIntent().getStringExtra("unit");
        isDemo = getIntent().getBooleanExtra("isDemo",false);
        isController = getIntent().getBooleanExtra("isController",false);
        isConnect = getIntent().getBooleanExtra("isConnect",true);
        whiteKey = getIntent().getStringExtra("whiteKey");
        farKey = getIntent().getStringExtra("farKey");
        deepKey = getIntent().getStringExtra("deepKey");
        uvKey = getIntent().getStringExtra("UVKey");

        // The saved value holds four integers joined by "-" in the order uv, white, deep, far, for
        // example "10-50-20-5", as written by the save button. "NoData" is the default when
        // nothing is stored. Fewer than four parts, or a non-integer part, throws during parsing.
        String Data = (String)SharedPreferencesUtils.getParam(this,mac,"NoData");
        if (Data != null && !Data.equals("NoData")){
            ArrayList<String> list = ToolUtils.getStringArrayList(Data,"-");
            sb_uv.setProgress(Integer.parseInt(list.get(0)));
            sb_white.setProgress(Integer.parseInt(list.get(1)));
            sb_deep.setProgress(Integer.parseInt(list.get(2)));
            sb_far.setProgress(Integer.parseInt(list.get(3)));
        }
        // Clamps the restored white level against the cap derived from the other three before the
        // first draw.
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

        //增加减少
        ib_uv_reduce_auto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reduce buttons stop at 0 and add buttons stop at 100. Stepping uv, deep or far
                // changes the white cap, so setWhiteProgress runs before the redraw.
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

        ib_white_reduce_auto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // White steps skip setWhiteProgress because white does not feed its own cap. The
                // chart is redrawn even when the step is refused.
                if (sb_white.getProgress() != 0) {
                    sb_white.setProgress(sb_white.getProgress() - 1);
                }
                getLineChartData();
            }
        });

        ib_white_add_auto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The add limit is progressWhiteMax, not 100, so white cannot be stepped past the
                // room left by the other channels.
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

        // Dragging uv has the same effect as its step buttons: re-derive the white cap, then
        // redraw.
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
                // A drag past the cap is snapped back to progressWhiteMax rather than rejected, so
                // the bar ends at the highest allowed value.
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

        // All four container handlers send the same device extras; only the display name and the
        // group key differ per channel.
        cl_uv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(GreenHouseSpectrumControlActivity.this, GreenHouseSpectrumSettingActivity.class);
                intent.putExtra("Mac",mac);
                intent.putExtra("unit",unit);
                intent.putExtra("Name",getString(R.string.uv));
                intent.putExtra("isDemo",isDemo);
                intent.putExtra("isController",isController);
                intent.putExtra("isConnect",isConnect);
                intent.putExtra("groupKey",uvKey);
                startActivity(intent);
            }
        });

        // Opens the settings screen for the white channel with whiteKey as its group key.
        cl_white.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(GreenHouseSpectrumControlActivity.this, GreenHouseSpectrumSettingActivity.class);
                intent.putExtra("Mac",mac);
                intent.putExtra("unit",unit);
                intent.putExtra("Name",getString(R.string.white));
                intent.putExtra("isDemo",isDemo);
                intent.putExtra("isController",isController);
                intent.putExtra("isConnect",isConnect);
                intent.putExtra("groupKey",whiteKey);
                startActivity(intent);
            }
        });


        // Opens the settings screen for the deep red channel with deepKey.
        cl_deep.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(GreenHouseSpectrumControlActivity.this, GreenHouseSpectrumSettingActivity.class);
                intent.putExtra("Mac",mac);
                intent.putExtra("unit",unit);

                intent.putExtra("Name",getString(R.string.deep_red));
                intent.putExtra("isDemo",isDemo);
                intent.putExtra("isController",isController);
                intent.putExtra("isConnect",isConnect);
                intent.putExtra("groupKey",deepKey);
                startActivity(intent);
            }
        });

        // Opens the settings screen for the far red channel with farKey.
        cl_far.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(GreenHouseSpectrumControlActivity.this, GreenHouseSpectrumSettingActivity.class);
                intent.putExtra("Mac",mac);
                intent.putExtra("unit",unit);
                intent.putExtra("Name",getString(R.string.far_red));
                intent.putExtra("isDemo",isDemo);
                intent.putExtra("isController",isController);
                intent.putExtra("isConnect",isConnect);
                intent.putExtra("groupKey",farKey);
                startActivity(intent);
            }
        });

        // Writes the four levels in the same uv-white-deep-far order that initData parses, keyed
        // by mac. The dialog goes to success as soon as the preference write call returns.
        btn_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loaddingDialog.show();
                String Data = sb_uv.getProgress()+"-"+sb_white.getProgress()
                        +"-"+sb_deep.getProgress()+"-"+sb_far.getProgress();
                SharedPreferencesUtils.setParam(GreenHouseSpectrumControlActivity.this,mac,Data);
                loaddingDialog.successDialog();
            }
        });
    }

    /**
     * The white cap is 100 minus an integer-divided weighted sum of the other channels. For uv=50,
     * deep=40, far=20: 150+680+60=890, and 890/100=8, giving a cap of 92. A white level of 95
     * gives 95+8>100, so white is lowered to 92. With the other three at 100 the sum is
     * 2300/100=23, giving a cap of 77. This method only lowers white and never raises it.
     */
    private void setWhiteProgress() {
        int Uv = sb_uv.getProgress();
        int Deep = sb_deep.getProgress();
        int Far = sb_far.getProgress();
        int White = sb_white.getProgress();
        int progress = (Uv * 3 + Deep * 17 + Far * 3) / 100;
        progressWhiteMax = 100 - progress;
        // White + progress > 100 is equivalent to White > progressWhiteMax, so a white level
        // exactly at the cap is left unchanged.
        if (White + progress > 100) {
            sb_white.setProgress(progressWhiteMax);
        }
    }

    /**
     * Builds the curve point by point as each channel's per-point weight times that channel's
     * level, summed. It then scales the points so the peak is 1.0 and swaps the new line in for
     * the old one.
     */
    private void getLineChartData() {
        // Null only on the first call, when no line has been drawn yet.
        if (spectrumLineDataSet != null) {
            lineChartManager.removeLine(spectrumLineDataSet);
        }

        //紫外功率
        int cl_uv = sb_uv.getProgress();
        //白光
        int white = sb_white.getProgress();
        //红功率
        int deepred = sb_deep.getProgress();
        //暗红功率
        int farred = sb_far.getProgress();

        lineChartDataList.clear();
        ArrayList<Float> lineChartArrayList = new ArrayList<>();
        // Each SpectrumControlData array is indexed from 0 to POINTS-1, so every array must hold
        // at least POINTS entries.
        for (int i = 0; i < SpectrumControlData.POINTS; i++) {
            float value = SpectrumControlData.UV[i] * cl_uv + SpectrumControlData.WHITE[i] * white + SpectrumControlData.DEEP[i] * deepred + SpectrumControlData.FAR[i] * farred;
            lineChartArrayList.add(value);
        }
        // Collections.max throws on an empty list, so this relies on POINTS being at least 1.
        float MaxValue = Collections.max(lineChartArrayList);
        for (int i = 0; i < lineChartArrayList.size(); i++) {
            // Dividing by the peak makes the tallest point 1.0; for example, raw [2, 8, 4] becomes
            // [0.25, 1.0, 0.5]. When every level is 0 the peak is 0, and the points are set to 0
            // instead of dividing by zero.
            lineChartDataList.add(MaxValue == 0 ? 0f : lineChartArrayList.get(i) / MaxValue);
        }
        // The axis formatter is built from the normalized list before the line is created and
        // added.
        lineChartManager.createSpectrumXYFormatter(lineChartDataList);
        spectrumLineDataSet = lineChartManager.createSpectrumLine(lineChartDataList, "spectrum");
        lineChartManager.addSpectrumLine(spectrumLineDataSet);

    }

}

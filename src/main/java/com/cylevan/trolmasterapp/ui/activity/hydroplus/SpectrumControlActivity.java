/*
 * Shows four LED channel levels (UV, white, deep red, far red) on seek bars and redraws a spectrum
 * curve whenever any level changes. Levels are restored from SharedPreferences under the device's
 * "Mac" extra and saved back as one dash-joined string. Changes to UV, deep or far first recompute
 * a cap on white in setWhiteProgress, then redraw through getLineChartData; white changes are held
 * under that cap. Tapping a channel row opens SpectrumSettingActivity with the same intent extras
 * plus a per-channel "Type" code.
 */
package com.cylevan.trolmasterapp.ui.activity.hydroplus;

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

/**
 * 光谱控制显示界面
 */
public class SpectrumControlActivity extends BaseActivity {
	//控件
	private ConstraintLayout cl_uv,cl_white,cl_deep,cl_far;
	private LineChart line_chart;
	private SeekRangeBar sb_uv,sb_white,sb_deep,sb_far;
	private ImageButton ib_back,ib_uv_reduce_auto,ib_uv_add_auto,ib_white_reduce_auto,ib_white_add_auto,ib_deep_reduce_auto,ib_deep_add_auto,
			ib_far_reduce_auto,ib_far_add_auto;
	private Button btn_save;

	//图像绘制
	private LineChartManager lineChartManager;
	/**
	 * The curve currently on the chart, kept so the next redraw can remove it before adding a new
	 * one; null until the first draw.
	 */
	private LineDataSet spectrumLineDataSet;
	/**
	 * Upper bound for the white bar, rewritten by setWhiteProgress from the other three levels;
	 * 100 only until the first recompute in initData.
	 */
	private int progressWhiteMax=100;
	/**
	 * Normalized curve points, reused across redraws and cleared at the start of each
	 * getLineChartData call.
	 */
	private ArrayList<Float> lineChartDataList=new ArrayList<>();

	//数据
	private String mac, unit;
	private boolean isDemo,isController,isConnect;

	//弹窗
	private LoaddingDialog loaddingDialog;

	/**
	 * The call order matters: initData sets seek bar progress and draws, so the views and chart
	 * manager must exist first. Listeners are attached last, so initData calls setWhiteProgress
	 * and getLineChartData itself.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_spectrum_control);

		initView();
		initLineChart();
		initData();
		initClick();
	}

	/**
	 * 初始化控件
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

		// Created once here and reused by the save button.
		loaddingDialog=new LoaddingDialog(this);
	}

	/**
	 * 初始化图表
	 */
	private void initLineChart() {
		// getLineChartData calls into this manager, so it must be built before initData runs.
		lineChartManager = new LineChartManager(SpectrumControlActivity.this, line_chart);
		lineChartManager.initSpectrumLineChart();
		lineChartManager.createLineData();
	}

	/**
	 * 初始化数据
	 */
	private void initData() {
		// mac doubles as the SharedPreferences key for the saved levels; if the extra is absent it
		// is null.
		mac=getIntent().getStringExtra("Mac");
		unit=getIntent().getStringExtra("unit");
		isDemo=getIntent().getBooleanExtra("isDemo",false);
		isController=getIntent().getBooleanExtra("isController",false);
		// isConnect defaults to true, unlike the other two flags, which default to false; all
		// three are only passed on to SpectrumSettingActivity.
		isConnect=getIntent().getBooleanExtra("isConnect",true);

		// "NoData" is the default returned when nothing is saved under this key, so the bars keep
		// their layout values.
		String spectrumProgress=(String) SharedPreferencesUtils.getParam(this,mac,"NoData");
		if (spectrumProgress!=null && !spectrumProgress.equals("NoData")){
			// The saved string has the form "uv-white-deep-far", for example "10-50-0-5", so
			// indices 0 to 3 must follow the order written by the save button.
			ArrayList<String> spectrumProgressList= ToolUtils.getStringArrayList(spectrumProgress,"-");
			// parseInt throws NumberFormatException if an element is not an integer, and get(3)
			// needs at least four elements.
			sb_uv.setProgress(Integer.parseInt(spectrumProgressList.get(0)));
			sb_white.setProgress(Integer.parseInt(spectrumProgressList.get(1)));
			sb_deep.setProgress(Integer.parseInt(spectrumProgressList.get(2)));
			sb_far.setProgress(Integer.parseInt(spectrumProgressList.get(3)));
		}

		// Restored values may leave white above the cap, so the cap is applied before the first
		// draw.
		setWhiteProgress();
		getLineChartData();
	}

	/**
	 * 初始化点击事件
	 */
	private void initClick() {

		//返回按键
		ib_back.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				finish();
			}
		});
		//led1负按键
		ib_uv_reduce_auto.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// At 0 the tap does nothing, not even a redraw.
				if (sb_uv.getProgress()!=0){
					sb_uv.setProgress(sb_uv.getProgress()-1);
					setWhiteProgress();
					getLineChartData();
				}
			}
		});

		//led1正按键
		ib_uv_add_auto.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// 100 is taken as the bar's top, so the tap is ignored there.
				if (sb_uv.getProgress()!=100){
					sb_uv.setProgress(sb_uv.getProgress()+1);
					setWhiteProgress();
					getLineChartData();
				}
			}
		});

		//led2负按键
		ib_white_reduce_auto.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// White is not part of the weighted sum, so no cap recompute is needed; the chart
				// is redrawn even if the value did not change.
				if (sb_white.getProgress()!=0){
					sb_white.setProgress(sb_white.getProgress()-1);
				}
				getLineChartData();
			}
		});

		//led2正按键
		ib_white_add_auto.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// Steps up only while below the cap from setWhiteProgress, not up to 100.
				if (sb_white.getProgress()<progressWhiteMax){
					sb_white.setProgress(sb_white.getProgress()+1);
				}
				getLineChartData();
			}
		});

		//led3负按键
		ib_deep_reduce_auto.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				if (sb_deep.getProgress()!=0){
					sb_deep.setProgress(sb_deep.getProgress()-1);
					setWhiteProgress();
					getLineChartData();
				}
			}
		});

		//led3正按键
		ib_deep_add_auto.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				if (sb_deep.getProgress()!=100){
					sb_deep.setProgress(sb_deep.getProgress()+1);
					setWhiteProgress();
					getLineChartData();
				}
			}
		});

		//led4负按键
		ib_far_reduce_auto.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				if (sb_far.getProgress()!=0){
					sb_far.setProgress(sb_far.getProgress()-1);
					setWhiteProgress();
					getLineChartData();
				}
			}
		});

		//led4正按键
		ib_far_add_auto.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				if (sb_far.getProgress()!=100){
					sb_far.setProgress(sb_far.getProgress()+1);
					setWhiteProgress();
					getLineChartData();
				}
			}
		});

		//led1拖动条拖动事件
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

		//led2拖动条拖动事件
		sb_white.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
			@Override
			public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
				// A drag past the cap snaps white back to the cap.
				if (progress>progressWhiteMax){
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

		//led3拖动条拖动事件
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

		//led4拖动条拖动事件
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

		// Each channel row sends the same extras and differs only in "Name" and the "Type" string
		// (27, 24, 26 or 25 here).
		cl_uv.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				Intent intent=new Intent(SpectrumControlActivity.this,SpectrumSettingActivity.class);
				intent.putExtra("Mac",mac);
				intent.putExtra("unit",unit);
				intent.putExtra("Name",getString(R.string.uv));
				intent.putExtra("isDemo",isDemo);
				intent.putExtra("isController",isController);
				intent.putExtra("isConnect",isConnect);
				intent.putExtra("Type","27");
				startActivity(intent);
			}
		});

		cl_white.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				Intent intent=new Intent(SpectrumControlActivity.this,SpectrumSettingActivity.class);
				intent.putExtra("Mac",mac);
				intent.putExtra("unit",unit);
				intent.putExtra("Name",getString(R.string.white));
				intent.putExtra("isDemo",isDemo);
				intent.putExtra("isController",isController);
				intent.putExtra("isConnect",isConnect);
				intent.putExtra("Type","24");
				startActivity(intent);
			}
		});

		cl_deep.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				Intent intent=new Intent(SpectrumControlActivity.this,SpectrumSettingActivity.class);
				intent.putExtra("Mac",mac);
				intent.putExtra("unit",unit);
				intent.putExtra("Name",getString(R.string.deep_red));
				intent.putExtra("isDemo",isDemo);
				intent.putExtra("isController",isController);
				intent.putExtra("isConnect",isConnect);
				intent.putExtra("Type","26");
				startActivity(intent);
			}
		});

		cl_far.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				Intent intent=new Intent(SpectrumControlActivity.this,SpectrumSettingActivity.class);
				intent.putExtra("Mac",mac);
				intent.putExtra("unit",unit);
				intent.putExtra("Name",getString(R.string.far_red));
				intent.putExtra("isDemo",isDemo);
				intent.putExtra("isController",isController);
				intent.putExtra("isConnect",isConnect);
				intent.putExtra("Type","25");
				startActivity(intent);
			}
		});

		btn_save.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// The levels are written only to local preferences; the dialog is shown and then
				// switched to its success state within this handler.
				loaddingDialog.show();

				// Same "uv-white-deep-far" order that initData splits on "-".
				String spectrumProgress=sb_uv.getProgress()+"-"+sb_white.getProgress()+"-"+sb_deep.getProgress()+"-"+
						sb_far.getProgress();
				SharedPreferencesUtils.setParam(SpectrumControlActivity.this,mac,spectrumProgress);
				loaddingDialog.successDialog();
			}
		});
	}

	/**
	 * 设置白光进度条的最大值
	 */
	private void setWhiteProgress(){
		int progressUV=sb_uv.getProgress();
		int progressWhite=sb_white.getProgress();
		int progressDeep=sb_deep.getProgress();
		int progressFar=sb_far.getProgress();
		// Each unit of deep counts 17 and each unit of UV or far counts 3. Example: UV 50, deep
		// 100, far 50 gives 150 + 1700 + 150 = 2000.
		int progressSum=(progressUV*3)+(progressDeep*17)+
				(progressFar*3);
		int progressSumCompare=100;
		// Integer division truncates, so 2000 gives 20 and a cap of 80, and a sum of 199 only
		// counts as 1. With all three bars at 100 the sum is 2300, so the cap never goes below 77.
		int progressRemaining=progressSumCompare-progressSum/100;

		progressWhiteMax=progressRemaining;

		// Same as white exceeding the cap. With the example above, white 90 is 90 + 20 = 110 >
		// 100, so white drops to 80.
		if (progressWhite+progressSum/100>100){
			sb_white.setProgress(progressRemaining);
		}
	}

	/**
	 * 计算出模拟值设置到表
	 */
	private void getLineChartData() {
		// Without this removal, every redraw would stack another curve on the chart.
		if (spectrumLineDataSet!=null){
			lineChartManager.removeLine(spectrumLineDataSet);
		}

		int progressUV=sb_uv.getProgress();
		int progressWhite=sb_white.getProgress();
		int progressDeep=sb_deep.getProgress();
		int progressFar=sb_far.getProgress();

		lineChartDataList.clear();
		ArrayList<Float> intensityValues=new ArrayList<>();
		// Each point is the four channel tables weighted by their bar levels. POINTS must be
		// positive, since Collections.max below throws on an empty list.
		for (int i = 0; i < SpectrumControlData.POINTS; i++) {
			intensityValues.add(SpectrumControlData.UV[i]*progressUV+SpectrumControlData.WHITE[i]*progressWhite+
					SpectrumControlData.DEEP[i]*progressDeep+SpectrumControlData.FAR[i]*progressFar);
		}
		// The curve is divided by its own peak, so the highest point is drawn at 1.0 unless all are 0.
		// Example: a peak of 250 plots as 1.0 and a point of 125 plots as 0.5. Only the shape is
		// shown, not absolute intensity.
		Float max=Collections.max(intensityValues);
		for (int i = 0; i < intensityValues.size(); i++) {
			lineChartDataList.add(max>0 ? intensityValues.get(i)/max : 0f);
		}

		// The formatter is set from the new normalized values before the line is built and added.
		// The returned data set is stored so the next call can remove it.
		lineChartManager.createSpectrumXYFormatter(lineChartDataList);
		spectrumLineDataSet=lineChartManager.createSpectrumLine(lineChartDataList,"spectrum");
		lineChartManager.addSpectrumLine(spectrumLineDataSet);
	}
}

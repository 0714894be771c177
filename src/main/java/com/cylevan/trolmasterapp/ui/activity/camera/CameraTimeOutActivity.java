/*
 * Shows the camera timeout screen; the back button and the retry button both just finish this
 * activity, returning to the screen that started it.
 */
package com.cylevan.trolmasterapp.ui.activity.camera;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;

import androidx.annotation.Nullable;

import com.cylevan.trolmasterapp.BaseActivity;
import com.cylevan.trolmasterapp.R;

public class CameraTimeOutActivity extends BaseActivity {
	private ImageButton ib_back;
	private Button btn_retry;

	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_camera_time_out);
		ib_back = findViewById(R.id.ib_back);
		btn_retry = findViewById(R.id.btn_retry);
		ib_back.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		// Retry performs no reconnection itself; it closes this screen exactly as the back button
		// does.
		btn_retry.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
	}
}

/*
 * Shows a static explanation screen for spectrum control, opened from the control screen's info
 * button; its only action is the back button.
 */
package com.cylevan.trolmasterapp.ui.activity.hydroxpro;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;

import androidx.appcompat.app.AppCompatActivity;

import com.cylevan.trolmasterapp.R;

public class HydroProSpectrumControlInfoActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hydro_pro_spectrum_control_info);

        ImageButton ib_back = findViewById(R.id.ib_back);

        // finish() closes this screen and returns to the one beneath it.
        ib_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

}

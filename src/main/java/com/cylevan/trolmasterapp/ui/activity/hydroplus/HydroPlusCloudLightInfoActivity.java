/*
 * Shows a fixed cloud light information layout whose only action is a back button that finishes
 * the activity. It reads no intent extras, holds no state and makes no requests, so opening it
 * needs no setup from the caller.
 */
package com.cylevan.trolmasterapp.ui.activity.hydroplus;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;

import androidx.appcompat.app.AppCompatActivity;

import com.cylevan.trolmasterapp.R;

public class HydroPlusCloudLightInfoActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hydro_pro_cloud_light_info);
        ImageButton imageButton = findViewById(R.id.ib_back);
        imageButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}

/*
 * Shows exactly one of three layout sections (watch, timer or auto), chosen by two boolean intent
 * extras, and closes when the back button is tapped. A true isWatch shows the watch section
 * whatever mode says; otherwise mode picks the timer section when true and the auto section when
 * false.
 */
package com.cylevan.trolmasterapp.ui.activity.aquaxpro;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.cylevan.trolmasterapp.R;

public class AquaProPumpValveAutoInfoActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_aqua_pro_pump_valve_auto_info);
        // Both extras default to false, so an intent that carries neither shows the auto section.
        boolean mode = getIntent().getBooleanExtra("mode", false);
        boolean isWatch = getIntent().getBooleanExtra("isWatch", false);
        ImageButton ib_back = findViewById(R.id.ib_back);
        LinearLayout auto = findViewById(R.id.ll_auto);
        LinearLayout timer = findViewById(R.id.ll_timer);
        LinearLayout watch = findViewById(R.id.ll_watch);

        // Every branch leaves exactly one section visible, and GONE removes the other two from the
        // layout rather than just hiding them.
        if (isWatch){
            watch.setVisibility(View.VISIBLE);
            auto.setVisibility(View.GONE);
            timer.setVisibility(View.GONE);
        }else {
            if (mode) {
                auto.setVisibility(View.GONE);
                timer.setVisibility(View.VISIBLE);
                watch.setVisibility(View.GONE);
            }
            else {
                auto.setVisibility(View.VISIBLE);
                timer.setVisibility(View.GONE);
                watch.setVisibility(View.GONE);
            }
        }

        ib_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}

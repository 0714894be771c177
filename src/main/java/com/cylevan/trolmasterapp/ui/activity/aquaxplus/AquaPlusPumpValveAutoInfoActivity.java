/*
 * Shows one of two info panels, ll_watch when the launching intent's isWatch extra is true and
 * ll_auto otherwise, with a back button that closes the screen.
 */
package com.cylevan.trolmasterapp.ui.activity.aquaxplus;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import com.cylevan.trolmasterapp.BaseActivity;
import com.cylevan.trolmasterapp.R;

public class AquaPlusPumpValveAutoInfoActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_aqua_plus_pump_valve_auto_info);

        // A missing extra counts as false, so the ll_auto panel is the default.
        boolean isWatch = getIntent().getBooleanExtra("isWatch", false);

        ImageButton ib_back = findViewById(R.id.ib_back);
        LinearLayout ll_auto = findViewById(R.id.ll_auto);
        LinearLayout ll_watch = findViewById(R.id.ll_watch);

        // Setting the other panel to GONE rather than INVISIBLE frees its space, so the visible
        // panel takes the full layout.
        if (isWatch) {
            ll_watch.setVisibility(View.VISIBLE);
            ll_auto.setVisibility(View.GONE);
        } else {
            ll_auto.setVisibility(View.VISIBLE);
            ll_watch.setVisibility(View.GONE);
        }

        ib_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
             finish();
            }
        });
    }
}

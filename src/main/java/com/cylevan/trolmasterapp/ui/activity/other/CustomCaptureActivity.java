/*
 * Hosts a barcode scanner screen in which a CaptureManager drives the DecoratedBarcodeView. The
 * manager reads its settings from the launching intent and starts decoding in onCreate. Each
 * lifecycle, saved-state and permission callback is forwarded to it, so the camera follows the
 * activity's state. The back button only finishes the activity.
 */
package com.cylevan.trolmasterapp.ui.activity.other;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageButton;

import com.journeyapps.barcodescanner.CaptureManager;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;
import com.cylevan.trolmasterapp.BaseActivity;
import com.cylevan.trolmasterapp.R;

public class CustomCaptureActivity extends BaseActivity {

    private CaptureManager capture;
    private DecoratedBarcodeView barcodeScannerView;
    private ImageButton ib_back;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_custom_capture);

        barcodeScannerView = findViewById(R.id.dbv_custom);
        ib_back = findViewById(R.id.ib_back);
        ib_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CustomCaptureActivity.this.finish();
            }
        });

        capture = new CaptureManager(this, barcodeScannerView);
        // Passing savedInstanceState lets the manager restore its own state after recreation.
        capture.initializeFromIntent(getIntent(), savedInstanceState);
        // Starts a single scan; CaptureManager returns the result to the caller and finishes the
        // activity.
        capture.decode();
    }

    @Override
    protected void onResume() {
        super.onResume();
        capture.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        capture.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        capture.onDestroy();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        capture.onSaveInstanceState(outState);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        // Forwards the camera permission answer to the manager, which decides whether scanning can
        // proceed.
        capture.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Keys go to the scanner view first; only keys it does not handle reach the default
        // activity handling.
        return barcodeScannerView.onKeyDown(keyCode, event) || super.onKeyDown(keyCode, event);
    }
}

/*
 * Collects a Wi-Fi name and password for a camera and forwards them, with the deviceId extra, to
 * CameraAddWifiBindActivity. A checkbox switches the password box between plain and masked text,
 * and Next follows the agreement checkbox. initData wraps the agreement text in a SpannableString,
 * so it must run after initView. setKeywordClickable then makes the parenthesised part open
 * CameraAgreementActivity. Before the bind screen starts, this activity is registered with
 * DestroyActivityUtil.
 */
package com.cylevan.trolmasterapp.ui.activity.camera;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.LinkMovementMethod;
import android.text.method.PasswordTransformationMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import com.cylevan.trolmasterapp.BaseActivity;
import com.cylevan.trolmasterapp.R;
import com.cylevan.trolmasterapp.utils.other.CameraClickSpan;
import com.cylevan.trolmasterapp.utils.other.DestroyActivityUtil;
import com.cylevan.trolmasterapp.utils.other.ToastUtil;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class CameraAddWifiActivity extends BaseActivity {
    private ImageButton ib_back;
    private EditText et_name;
    private EditText et_password;
    private CheckBox cb_visibility,cb_agreement;
    private TextView tv_agreement;
    /**
     * A copy of tv_agreement's text. Spans are added to this copy, which then replaces the
     * TextView's text.
     */
    private SpannableString spannableString;
    private Button btn_next;
    private String deviceId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_camera_add_wifi);
        initView();
        initData();
        initClick();
    }

    private void initView() {
        ib_back = findViewById(R.id.ib_back);
        et_name = findViewById(R.id.et_name);
        et_password = findViewById(R.id.et_password);
        cb_visibility = findViewById(R.id.cb_visibility);
        cb_agreement = findViewById(R.id.cb_agreement);
        tv_agreement = findViewById(R.id.tv_agreement);
        btn_next = findViewById(R.id.btn_next);
    }

    private void initData() {
        deviceId = getIntent().getStringExtra("deviceId");
        // tv_agreement must already be bound here, and initClick reads this field, so the three
        // init calls keep their order in onCreate.
        spannableString = new SpannableString(tv_agreement.getText());
    }

    private void initClick() {
        ib_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        cb_visibility.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    HideReturnsTransformationMethod method1 = HideReturnsTransformationMethod.getInstance();
                    et_password.setTransformationMethod(method1);
                } else {
                    PasswordTransformationMethod method2 = PasswordTransformationMethod.getInstance();
                    et_password.setTransformationMethod(method2);
                }
                // Switching the transformation moves the cursor, so it is put back after the text.
                // The full length is used, so it lands after any trailing spaces. Empty text
                // gives 0.
                et_password.setSelection(et_password.getText().length());
            }
        });

        cb_agreement.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Next changes only when the checkbox is toggled; before the first toggle its
                // state comes from the layout.
                btn_next.setEnabled(isChecked);
            }
        });

        // Text in parentheses opens the agreement page
        setKeywordClickable(tv_agreement,spannableString, Pattern.compile("(\\()(.*?)(\\))"),new CameraClickSpan(new CameraClickSpan.OnTextViewClickListener(){
            @Override
            public void clickTextView() {
                startActivity(new Intent(CameraAddWifiActivity.this,CameraAgreementActivity.class));
            }

            @Override
            public void setStyle(TextPaint paint) {
                // The TextPaint for the keyword gets the parsed color, and the default link
                // underline is turned off.
                int color = Color.parseColor("#74454f");
                paint.setColor(color);
                paint.setUnderlineText(false);
            }
        }));

        btn_next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(CameraAddWifiActivity.this,CameraAddWifiBindActivity.class);
                intent.putExtra("deviceId",deviceId);
                // An empty or whitespace-only name is rejected. The password may be empty, and it
                // is sent as typed, spaces included.
                if(et_name.getText().toString().trim().equals("")) {
                    ToastUtil.showShort(CameraAddWifiActivity.this,"Network Name is null");
                }else{
                    // The name is trimmed the same way as in the check above, so " Home " is sent
                    // as "Home".
                    intent.putExtra("name",CameraAddWifiActivity.this.et_name.getText().toString().trim());
                    intent.putExtra("password",CameraAddWifiActivity.this.et_password.getText().toString());
                    // Registered under the key CameraAddWifiActivity. This screen is not finished
                    // and stays on the back stack.
                    DestroyActivityUtil.addDestoryActivityToMap(CameraAddWifiActivity.this,"CameraAddWifiActivity");
                    startActivity(intent);
                }
            }
        });
    }

    private void setKeywordClickable(TextView tv, SpannableString sp, Pattern pattern, ClickableSpan clickableSpan) {
        Matcher matcher = pattern.matcher(sp.toString());
        while (matcher.find()) {
            String group = matcher.group();
            // Zero-length matches are skipped, because they would give an empty span.
            if ("".equals(group)) {
                continue;
            }
            // indexOf gives the first position of the matched text, and end adds its length: 8 + 7
            // = 15 in the example above.
            int start = sp.toString().indexOf(group);
            int end = start + group.length();
            // SPAN_EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge outside the span.
            sp.setSpan(clickableSpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            tv.setText(sp);
            // LinkMovementMethod routes taps to the ClickableSpan, and the transparent highlight
            // hides the colour a tap would otherwise show.
            tv.setMovementMethod(LinkMovementMethod.getInstance());
            tv.setHighlightColor(Color.TRANSPARENT);
        }
    }
}

/*
 * Collects the Wi-Fi network name and password for a camera being added. It forwards them,
 * together with the device details from the previous step, to CameraAddWifiBindActivity. The
 * extras read in initData are passed on unchanged. The Next button follows the agreement checkbox.
 * The text in parentheses inside the agreement label becomes a link to CameraAgreementActivity. A
 * visibility checkbox switches the password field between plain and masked text.
 */
package com.cylevan.trolmasterapp.ui.activity.camera_tc2;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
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
    private EditText et_name, et_password;
    private CheckBox cb_visibility, cb_agreement;
    private TextView tv_agreement;
    private Button btn_next;
    /**
     * Built from the agreement label's text in initData, after initView has found the label, then
     * given the link span by setKeywordClickable.
     */
    private SpannableString spannableString;

    private int deviceType;
    private String uuid;
    private String address;
    private String mac;
    private int flag;
    private long homeId;
    private boolean isWifi;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_camera_add_wifi);

        initView();
        initData();
        initClick();
    }

    private void initView() {
        ib_back = (ImageButton) findViewById(R.id.ib_back);
        et_name = findViewById(R.id.et_name);
        et_password = findViewById(R.id.et_password);
        cb_visibility = findViewById(R.id.cb_visibility);
        cb_agreement = findViewById(R.id.cb_agreement);
        tv_agreement = findViewById(R.id.tv_agreement);
        btn_next = findViewById(R.id.btn_next);
    }

    private void initData() {
        // Defaults apply when an extra is missing: deviceType 304, flag 9, homeId 0 and isWifi
        // true. uuid, address and mac become null.
        deviceType = getIntent().getIntExtra("deviceType", 304);
        uuid = getIntent().getStringExtra("uuid");
        address = getIntent().getStringExtra("address");
        mac = getIntent().getStringExtra("mac");
        flag = getIntent().getIntExtra("flag", 9);
        homeId = getIntent().getLongExtra("homeId", 0L);
        isWifi = getIntent().getBooleanExtra("isWifi", true);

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
                    HideReturnsTransformationMethod method = HideReturnsTransformationMethod.getInstance();
                    et_password.setTransformationMethod(method);
                } else {
                    PasswordTransformationMethod method = PasswordTransformationMethod.getInstance();
                    et_password.setTransformationMethod(method);
                }
                // Switching the transformation method moves the cursor, so it is put back at the
                // end of the text, after any trailing spaces.
                et_password.setSelection(et_password.getText().length());
            }
        });
        cb_agreement.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Each change of the agreement box sets the button state, so unticking it disables
                // Next again.
                btn_next.setEnabled(isChecked);
            }
        });
        setKeywordClickable(tv_agreement, spannableString, Pattern.compile("(\\()(.*?)(\\))"), new CameraClickSpan(new CameraClickSpan.OnTextViewClickListener() {
            @Override
            public void clickTextView() {
                startActivity(new Intent(CameraAddWifiActivity.this, CameraAgreementActivity.class));
            }

            @Override
            public void setStyle(TextPaint ds) {
                ds.setColor(Color.parseColor("#74454f")); //设置字体颜色
                ds.setUnderlineText(false); //去掉字体的下划线
            }
        }));
        btn_next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(CameraAddWifiActivity.this, CameraAddWifiBindActivity.class);
                intent.putExtra("deviceType", deviceType);
                intent.putExtra("uuid", uuid);
                intent.putExtra("address", address);
                intent.putExtra("mac", mac);
                intent.putExtra("flag", flag);
                intent.putExtra("homeId", homeId);
                intent.putExtra("isWifi", isWifi);
                // The name is trimmed, and an empty name stops here with a toast. The password is
                // forwarded as typed and may be empty.
                if (!et_name.getText().toString().trim().equals("")) {
                    intent.putExtra("name", et_name.getText().toString().trim());
                    intent.putExtra("password", et_password.getText().toString());

                    // Recorded with DestroyActivityUtil under the "CameraAddWifiActivity" key
                    // before the bind screen starts; this screen is not finished here.
                    DestroyActivityUtil.addDestoryActivityToMap(CameraAddWifiActivity.this, "CameraAddWifiActivity");
                    startActivity(intent);
                } else {
                    ToastUtil.showShort(CameraAddWifiActivity.this, "Network Name is null");
                }
            }
        });
    }

    /**
     * Applies one ClickableSpan to each pattern match in the text, then sets the spanned text back
     * on the TextView and turns on link handling so the span receives taps.
     */
    private void setKeywordClickable(TextView textView, SpannableString spannableString, Pattern pattern, ClickableSpan clickableSpan) {
        String sourceData = spannableString.toString();
        Matcher matcher = pattern.matcher(sourceData);
        while (matcher.find()) {
            String keyword = matcher.group();
            if ("".equals(keyword) || keyword.length() == 0) {
                continue;
            }
            //获取关键字在 sourceData 中的位置
            int start = sourceData.indexOf(keyword);
            // indexOf gives the first place the matched text occurs in sourceData. For example, a
            // match "(Terms)" found at index 20 gives start 20 and end 27.
            int end = start + keyword.length();
            //利用 Spannable 将 clickableSpan 应用在目标文本的指定位置上，并利用 textView.setText() 进行关联显示部分
            spannableString.setSpan(clickableSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            // The text is set again after each span is added, so the TextView shows every span
            // applied so far.
            textView.setText(spannableString);
            //设置 TextView 点击事件生效
            textView.setMovementMethod(LinkMovementMethod.getInstance());
            //高亮背景色，这里透明色去除点击后默认的高亮背景
            textView.setHighlightColor(Color.TRANSPARENT);
        }
    }
}

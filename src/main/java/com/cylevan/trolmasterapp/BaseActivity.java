/*
 * Activities extending this class start with a base context localized to the saved "Language"
 * preference.
 */
package com.cylevan.trolmasterapp;

import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;

import com.cylevan.trolmasterapp.utils.language.LanguageUtil;
import com.cylevan.trolmasterapp.utils.other.SharedPreferencesUtils;

/**
 * BaseActivity 基类
 */
public class BaseActivity extends AppCompatActivity {
    @Override
    protected void attachBaseContext(Context newBase) {
        // Reads through the application's static context, which CyleVanApplication.onCreate must
        // have set.
        super.attachBaseContext(LanguageUtil.attachBaseContext(newBase, (String) SharedPreferencesUtils.getParam(CyleVanApplication.getContext(), "Language", "")));
    }

}

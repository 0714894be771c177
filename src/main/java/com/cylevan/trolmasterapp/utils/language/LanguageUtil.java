/*
 * Turns a language display name, as held by LanguageType, into a Locale and applies it to an app's
 * resources. getLocaleByLanguage does the name-to-locale mapping. changeAppLanguage rewrites the
 * configuration of the given context's resources in place. attachBaseContext instead builds and
 * returns a separate context carrying the locale, so its caller must use the returned context.
 */
package com.cylevan.trolmasterapp.utils.language;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.LocaleList;
import android.text.TextUtils;

import java.util.Locale;

public class LanguageUtil {

    /**
     * 更改应用语言
     */
    public static void changeAppLanguage(Context context, String changeLanguage) {
        //获取应用资源辅助类
        Resources resources;
        Configuration configuration;
        // TextUtils.isEmpty also covers null, so a missing choice leaves the current configuration
        // untouched.
        if (TextUtils.isEmpty(changeLanguage)) {
            return;
        }
        resources = context.getResources();
        //获取设置对象
        configuration = resources.getConfiguration();
        //设置需要切换的语言
        configuration.setLocale(getLocaleByLanguage(changeLanguage));
        //更新配置
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
    }

    /**
     * 根据字符串语言获取Locale对象
     */
    public static Locale getLocaleByLanguage(String language) {
        //地区
        Locale locale = Locale.getDefault();
        // Matching is on display names such as "Deutsch" (giving de-DE), not on enum constant
        // names like "DE". Text that matches no entry, including an empty string, keeps
        // Locale.getDefault(). A null language throws at the first equals call.
        if (language.equals(LanguageType.ZH.getLanguage())) {
            locale = Locale.forLanguageTag("zh-CN");
        } else if (language.equals(LanguageType.EN.getLanguage())) {
            locale = Locale.forLanguageTag("en");
        } else if (language.equals(LanguageType.ES.getLanguage())) {
            locale = Locale.forLanguageTag("es-ES");
        } else if (language.equals(LanguageType.HK.getLanguage())) {
            locale = Locale.forLanguageTag("zh-HK");
        } else if (language.equals(LanguageType.VI.getLanguage())) {
            locale = Locale.forLanguageTag("vi-VN");
        } else if (language.equals(LanguageType.IT.getLanguage())) {
            locale = Locale.forLanguageTag("it-IT");
        } else if (language.equals(LanguageType.DE.getLanguage())) {
            locale = Locale.forLanguageTag("de-DE");
        } else if (language.equals(LanguageType.FR.getLanguage())) {
            locale = Locale.forLanguageTag("fr-FR");
        } else if (language.equals(LanguageType.TH.getLanguage())) {
            locale = Locale.forLanguageTag("th");
        }
        return locale;
    }

    public static Context attachBaseContext(Context context, String language) {
        return updateResources(context, language);
    }

    /**
     * 更新语言配置
     */
    private static Context updateResources(Context context, String language) {
        Resources resources = context.getResources();
        Locale locale = getLocaleByLanguage(language);

        Configuration configuration = resources.getConfiguration();
        //设置需要切换的语言
        configuration.setLocale(locale);
        // Both the primary locale and a one-entry locale list are set, so the configuration's
        // locale list holds only this locale.
        configuration.setLocales(new LocaleList(locale));
        //更新配置
        context = context.createConfigurationContext(configuration);
        return context;

    }

}

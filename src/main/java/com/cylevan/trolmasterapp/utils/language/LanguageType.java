/*
 * Lists the supported app languages, each carrying its own display name, which LanguageUtil
 * compares against to choose a Locale.
 */
package com.cylevan.trolmasterapp.utils.language;

/**
 * 支持的语言
 */
public enum LanguageType {
    EN("English"),
    ES("Español"),
    ZH("简体中文"),
    HK("繁體中文"),
    VI("ViệtName"),
    FR("Français"),
    DE("Deutsch"),
    TH("ภาษาไทย"),
    IT("Italiano");

    private String language;

    LanguageType(String language) {
        this.language = language;
    }

    public String getLanguage() {
        return language == null ? "" : language;
    }
}

/*
 * Holds one parsed JSON record as plain strings: Gson fills the fields by name when the record is
 * read, and callers then read them through the getters. Twenty-six ct_co2 values sit in two
 * series, A and B, each indexed AL1 through AL13. Beside them are a mac, ct_tm, timestamp and two
 * AL alarm maxima. No method converts or checks a value, and a key absent from the JSON leaves its
 * field null. So every getter can return null, and numeric text must be parsed by the caller.
 */
package com.cylevan.trolmasterapp.jsonbean.cda1;

import com.google.gson.annotations.SerializedName;

public class CarbonXJsonBean {

    /**
     * Series A. The JSON key for each field is the field name itself, so a ct_co2_AL5_A_1 key in
     * the payload lands in ct_co2_AL5_A_1. Renaming a field breaks that match unless a
     * SerializedName carrying the old key is added.
     */
    private String ct_co2_AL1_A_1;
    private String ct_co2_AL2_A_1;
    private String ct_co2_AL3_A_1;
    private String ct_co2_AL4_A_1;
    private String ct_co2_AL5_A_1;
    private String ct_co2_AL6_A_1;
    private String ct_co2_AL7_A_1;
    private String ct_co2_AL8_A_1;
    private String ct_co2_AL9_A_1;
    private String ct_co2_AL10_A_1;
    private String ct_co2_AL11_A_1;
    private String ct_co2_AL12_A_1;
    private String ct_co2_AL13_A_1;
    /**
     * Series B mirrors series A index for index, AL1 to AL13, so code pairing the two can use the
     * same index on both sides, for example getCt_co2_AL3_A_1 with getCt_co2_AL3_B_1.
     */
    private String ct_co2_AL1_B_1;
    private String ct_co2_AL2_B_1;
    private String ct_co2_AL3_B_1;
    private String ct_co2_AL4_B_1;
    private String ct_co2_AL5_B_1;
    private String ct_co2_AL6_B_1;
    private String ct_co2_AL7_B_1;
    private String ct_co2_AL8_B_1;
    private String ct_co2_AL9_B_1;
    private String ct_co2_AL10_B_1;
    private String ct_co2_AL11_B_1;
    private String ct_co2_AL12_B_1;
    private String ct_co2_AL13_B_1;
    /**
     * Kept as the raw text from the payload with no format or case normalisation, so comparisons
     * against it must match the sender's form exactly.
     */
    private String mac;
    /**
     * ct_tm and timestamp are both stored unparsed. Turning either into a number or date is left
     * to the caller, which must handle null and malformed text.
     */
    private String ct_tm;
    private String timestamp;

    /**
     * The field starts with a lowercase a, while the payload key starts with AL. Under Gson's
     * default identity naming, this annotation is what links them; without it the AL1_alm_max key
     * would be ignored and the field would stay null.
     */
    @SerializedName("AL1_alm_max")
    private String aL1_alm_max;

    /**
     * Same mapping for the second alarm maximum. Only AL1 and AL2 have such a field, so Gson
     * ignores any AL3_alm_max or higher key during parsing.
     */
    @SerializedName("AL2_alm_max")
    private String aL2_alm_max;

    /**
     * The getters and setters come in pairs per field and only read or write that field, with no
     * conversion. Gson does not call them, since it reads and writes the fields directly by
     * reflection.
     */
    public String getCt_co2_AL1_A_1() {
        return ct_co2_AL1_A_1;
    }

    public void setCt_co2_AL1_A_1(String ct_co2_AL1_A_1) {
        this.ct_co2_AL1_A_1 = ct_co2_AL1_A_1;
    }

    public String getCt_co2_AL2_A_1() {
        return ct_co2_AL2_A_1;
    }

    public void setCt_co2_AL2_A_1(String ct_co2_AL2_A_1) {
        this.ct_co2_AL2_A_1 = ct_co2_AL2_A_1;
    }

    public String getCt_co2_AL3_A_1() {
        return ct_co2_AL3_A_1;
    }

    public void setCt_co2_AL3_A_1(String ct_co2_AL3_A_1) {
        this.ct_co2_AL3_A_1 = ct_co2_AL3_A_1;
    }

    public String getCt_co2_AL4_A_1() {
        return ct_co2_AL4_A_1;
    }

    public void setCt_co2_AL4_A_1(String ct_co2_AL4_A_1) {
        this.ct_co2_AL4_A_1 = ct_co2_AL4_A_1;
    }

    public String getCt_co2_AL5_A_1() {
        return ct_co2_AL5_A_1;
    }

    public void setCt_co2_AL5_A_1(String ct_co2_AL5_A_1) {
        this.ct_co2_AL5_A_1 = ct_co2_AL5_A_1;
    }

    public String getCt_co2_AL6_A_1() {
        return ct_co2_AL6_A_1;
    }

    public void setCt_co2_AL6_A_1(String ct_co2_AL6_A_1) {
        this.ct_co2_AL6_A_1 = ct_co2_AL6_A_1;
    }

    public String getCt_co2_AL7_A_1() {
        return ct_co2_AL7_A_1;
    }

    public void setCt_co2_AL7_A_1(String ct_co2_AL7_A_1) {
        this.ct_co2_AL7_A_1 = ct_co2_AL7_A_1;
    }

    public String getCt_co2_AL8_A_1() {
        return ct_co2_AL8_A_1;
    }

    public void setCt_co2_AL8_A_1(String ct_co2_AL8_A_1) {
        this.ct_co2_AL8_A_1 = ct_co2_AL8_A_1;
    }

    public String getCt_co2_AL9_A_1() {
        return ct_co2_AL9_A_1;
    }

    public void setCt_co2_AL9_A_1(String ct_co2_AL9_A_1) {
        this.ct_co2_AL9_A_1 = ct_co2_AL9_A_1;
    }

    public String getCt_co2_AL10_A_1() {
        return ct_co2_AL10_A_1;
    }

    public void setCt_co2_AL10_A_1(String ct_co2_AL10_A_1) {
        this.ct_co2_AL10_A_1 = ct_co2_AL10_A_1;
    }

    public String getCt_co2_AL11_A_1() {
        return ct_co2_AL11_A_1;
    }

    public void setCt_co2_AL11_A_1(String ct_co2_AL11_A_1) {
        this.ct_co2_AL11_A_1 = ct_co2_AL11_A_1;
    }

    public String getCt_co2_AL12_A_1() {
        return ct_co2_AL12_A_1;
    }

    public void setCt_co2_AL12_A_1(String ct_co2_AL12_A_1) {
        this.ct_co2_AL12_A_1 = ct_co2_AL12_A_1;
    }

    public String getCt_co2_AL13_A_1() {
        return ct_co2_AL13_A_1;
    }

    public void setCt_co2_AL13_A_1(String ct_co2_AL13_A_1) {
        this.ct_co2_AL13_A_1 = ct_co2_AL13_A_1;
    }

    public String getCt_co2_AL1_B_1() {
        return ct_co2_AL1_B_1;
    }

    public void setCt_co2_AL1_B_1(String ct_co2_AL1_B_1) {
        this.ct_co2_AL1_B_1 = ct_co2_AL1_B_1;
    }

    public String getCt_co2_AL2_B_1() {
        return ct_co2_AL2_B_1;
    }

    public void setCt_co2_AL2_B_1(String ct_co2_AL2_B_1) {
        this.ct_co2_AL2_B_1 = ct_co2_AL2_B_1;
    }

    public String getCt_co2_AL3_B_1() {
        return ct_co2_AL3_B_1;
    }

    public void setCt_co2_AL3_B_1(String ct_co2_AL3_B_1) {
        this.ct_co2_AL3_B_1 = ct_co2_AL3_B_1;
    }

    public String getCt_co2_AL4_B_1() {
        return ct_co2_AL4_B_1;
    }

    public void setCt_co2_AL4_B_1(String ct_co2_AL4_B_1) {
        this.ct_co2_AL4_B_1 = ct_co2_AL4_B_1;
    }

    public String getCt_co2_AL5_B_1() {
        return ct_co2_AL5_B_1;
    }

    public void setCt_co2_AL5_B_1(String ct_co2_AL5_B_1) {
        this.ct_co2_AL5_B_1 = ct_co2_AL5_B_1;
    }

    public String getCt_co2_AL6_B_1() {
        return ct_co2_AL6_B_1;
    }

    public void setCt_co2_AL6_B_1(String ct_co2_AL6_B_1) {
        this.ct_co2_AL6_B_1 = ct_co2_AL6_B_1;
    }

    public String getCt_co2_AL7_B_1() {
        return ct_co2_AL7_B_1;
    }

    public void setCt_co2_AL7_B_1(String ct_co2_AL7_B_1) {
        this.ct_co2_AL7_B_1 = ct_co2_AL7_B_1;
    }

    public String getCt_co2_AL8_B_1() {
        return ct_co2_AL8_B_1;
    }

    public void setCt_co2_AL8_B_1(String ct_co2_AL8_B_1) {
        this.ct_co2_AL8_B_1 = ct_co2_AL8_B_1;
    }

    public String getCt_co2_AL9_B_1() {
        return ct_co2_AL9_B_1;
    }

    public void setCt_co2_AL9_B_1(String ct_co2_AL9_B_1) {
        this.ct_co2_AL9_B_1 = ct_co2_AL9_B_1;
    }

    public String getCt_co2_AL10_B_1() {
        return ct_co2_AL10_B_1;
    }

    public void setCt_co2_AL10_B_1(String ct_co2_AL10_B_1) {
        this.ct_co2_AL10_B_1 = ct_co2_AL10_B_1;
    }

    public String getCt_co2_AL11_B_1() {
        return ct_co2_AL11_B_1;
    }

    public void setCt_co2_AL11_B_1(String ct_co2_AL11_B_1) {
        this.ct_co2_AL11_B_1 = ct_co2_AL11_B_1;
    }

    public String getCt_co2_AL12_B_1() {
        return ct_co2_AL12_B_1;
    }

    public void setCt_co2_AL12_B_1(String ct_co2_AL12_B_1) {
        this.ct_co2_AL12_B_1 = ct_co2_AL12_B_1;
    }

    public String getCt_co2_AL13_B_1() {
        return ct_co2_AL13_B_1;
    }

    public void setCt_co2_AL13_B_1(String ct_co2_AL13_B_1) {
        this.ct_co2_AL13_B_1 = ct_co2_AL13_B_1;
    }

    public String getMac() {
        return mac;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public String getCt_tm() {
        return ct_tm;
    }

    public void setCt_tm(String ct_tm) {
        this.ct_tm = ct_tm;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    /**
     * These accessor names use the JSON spelling AL1_alm_max rather than the field's aL1 spelling,
     * so callers see the payload key. Gson ignores accessor names either way.
     */
    public String getAL1_alm_max() {
        return aL1_alm_max;
    }

    /**
     * Accepts null and any text. Whatever is passed becomes what getAL1_alm_max returns and what
     * Gson writes for the AL1_alm_max key if this object is serialised back to JSON; a null value
     * is left out of Gson output by default.
     */
    public void setAL1_alm_max(String AL1_alm_max) {
        this.aL1_alm_max = AL1_alm_max;
    }

    public String getAL2_alm_max() {
        return aL2_alm_max;
    }

    public void setAL2_alm_max(String AL2_alm_max) {
        this.aL2_alm_max = AL2_alm_max;
    }
}

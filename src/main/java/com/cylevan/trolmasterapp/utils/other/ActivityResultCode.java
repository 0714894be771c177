/*
 * Integer request codes that screens pass when they start an activity for a result, and compare
 * when the result comes back, so the caller can tell which screen answered. The values are plain
 * constants with no logic, grouped loosely by device family.
 */
package com.cylevan.trolmasterapp.utils.other;

public class ActivityResultCode {

    public static final int HYDRO_PARAMETER_VPD_ACTIVITY = 1;

    public static final int HYDRO_SETTING_ACTIVITY = 0;

    public static final int HYDRO_ALARM_ACTIVITY = 2;
    public static final int HYDRO_ALARM_SETTING_ACTIVITY = 3;

    public static final int AQUA_SETTING_ACTIVITY = 4;
    public static final int AQUA_ALARM_ACTIVITY = 5;
    public static final int AQUA_ALARM_SETTING_ACTIVITY = 6;

    public static final int AQUA_PRO_SETTING_ACTIVITY = 7;
    public static final int AQUA_PRO_ALARM_SETTING_DETAIL_ACTIVITY = 8;

    public static final int HYDRO_PRO_SETTING_ACTIVITY = 9;

    public static final int HYDRO_PLUS_SETTING_ACTIVITY = 10;

    public static final int HYDRO_PLUS_ALARM_SETTING_ACTIVITY = 11;

    public static final int HYDRO_PLUS_ALARM_ACTIVITY = 12;

    public static final int TENT_PARAMETER_VPD_ACTIVITY = 13;

    public static final int AQUA_PRO_ALARM_SETTING_FLOW_DETECTION_ACTIVITY = 14;
    public static final int AQUA_PRO_FLOW_DETECTION_LINK_ACTIVITY = 14;

    public static final int GREEN_HOUSE_PARAMETER_VPD_ACTIVITY = 15;
    /**
     * 999 keeps the image request well apart from the small sequential screen codes above, so it
     * cannot collide as those grow.
     */
    public final static int IMAGE_REQUEST_CODE = 999;
}

/*
 * Static helpers with no state of their own. The history methods take parsed device history
 * records plus a metric key and return one float per record, ready for chart series. The
 * conversion methods turn temperature, conductivity and volume values into formatted strings. The
 * remaining helpers validate and split text, and wrap Android and cloud services: Amplify storage,
 * SNS push subscription, UCrop cropping, clipboard, keyboard and running-process checks. Fields
 * are shared public statics that any caller reads. Most formatting passes Locale.CHINA, so
 * formatted numbers always use '.' as the decimal point and Float.parseFloat can read them back.
 */
package com.cylevan.trolmasterapp.utils.other;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;

import androidx.fragment.app.Fragment;

import com.amazonaws.services.sns.model.SubscribeRequest;
import com.amazonaws.services.sns.model.UnsubscribeRequest;
import com.amplifyframework.core.Amplify;
import com.amplifyframework.storage.StorageException;
import com.amplifyframework.storage.StoragePath;
import com.amplifyframework.storage.result.StorageUploadInputStreamResult;
import com.cylevan.trolmasterapp.jsonbean.gcs1.GreenHouseHistoryJsonBean;
import com.cylevan.trolmasterapp.jsonbean.hcs1.HydroHistoryJsonBean;
import com.cylevan.trolmasterapp.jsonbean.hcs2.HydroProHistoryJsonBean;
import com.cylevan.trolmasterapp.jsonbean.hcs3.HydroPlusHistoryJsonBean;
import com.cylevan.trolmasterapp.jsonbean.nfs1.AquaXHistoryJsonBean;
import com.cylevan.trolmasterapp.jsonbean.nfs2.AquaProHistoryJsonBean;
import com.cylevan.trolmasterapp.jsonbean.nfs2.AquaProMediumNodeHistoryJsonBean;
import com.cylevan.trolmasterapp.jsonbean.nfs3.AquaPlusHistoryJsonBean;
import com.cylevan.trolmasterapp.jsonbean.tcs1.TentXHistoryJsonBean;
import com.cylevan.trolmasterapp.service.AmazonRegister;
import com.cylevan.trolmasterapp.utils.callback.AmplifyResultCallback;
import com.cylevan.trolmasterapp.utils.slide.SlideYChartPoint;
import com.yalantis.ucrop.UCrop;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileWriter;
import java.io.InputStream;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * All members are static, so callers use the class name directly and no instance is ever needed or
 * created here.
 */
public class ToolUtils {
    public static final String SHOW_DIALOG = "com.cylevan.broadcast.SHOW_DIALOG";
    public static final String HIDE_DIALOG = "com.cylevan.broadcast.HIDE_DIALOG";
    /**
     * subscribe appends a device MAC to this prefix to build the topic ARN, so the prefix must end
     * with the separator it already carries.
     */
    public static final String SNS_TOPIC_PRIEX="arn:aws:sns:us-west-2:000000000000:";

    /**
     * Each alarm list starts with the same three entries, "filter by", "Show All" and "Device",
     * followed by the sensor names for one controller family. Code that picks by index must allow
     * for that offset: in this list index 3 is "Solution pH". The arrays are public, static and
     * not final, so a change made by any caller is seen by every other user.
     */
    public static String[] AQUA_ALARM_LIST = {"filter by","Show All","Device","Solution pH","Solution EC","Solution Temp","Medium Temp","Medium EC","Medium Moist"};
    public static String[] AQUA_PRO_ALARM_LIST = {"filter by","Show All","Device","Reservoir pH","Reservoir EC","Reservoir Temp","Medium Temp","Medium EC","Medium Moist","Leaking"};
    public static String[] AQUA_PLUS_ALARM_LIST = {"filter by","Show All","Device","Reservoir pH","Reservoir EC","Reservoir Temp","Medium Temp","Medium EC","Medium Moist","Leaking"};
    public static String[] HYDRO_ALARM_LIST = {"filter by","Show All","Device","Temp","Humid","CO2","VPD","Light"};
    public static String[] HYDRO_PRO_ALARM_LIST = {"filter by","Show All","Device","Temp","Humid","CO2","VPD","Light","Medium Moist","Medium EC","Medium Temp","Leaking","Smoke","PAR"};
    public static String[] TENT_ALARM_LIST = {"filter by","Show All","Device","Temp","Humid","CO2","VPD","Light","Solution pH","Solution EC","Solution Temp","Medium Moist","Medium EC","Medium Temp"};
    public static String[] GREEN_HOUSE_ALARM_LIST = {"filter by","Show All","Device","Temp","Humid","CO2","VPD","Light","Solution pH","Solution EC","Solution Temp","Medium Moist","Medium EC","Medium Temp","Leaking","Smoke"};
    public static String[] HYDRO_PLUS_ALARM_LIST = {"filter by","Show All","Device","Temp","Humid","CO2","VPD","Light"};
    public static String[] HAWKEYE_ALARM_LIST = {"filter by","Show All","Device","Temp","Humid","CO2","VPD"};


    /**
     * Evaluated once when the class loads. Both cropRawPhoto overloads write their output JPEG
     * into this directory.
     */
    public static String FILE_PATH = Environment.getExternalStorageDirectory() + "/DCIM/";
    public static String URL ="https://cdn.example/public/";

    public static String NEED_COMPRESS_FILE = "NeedCompressFile/";

    public static String OTHERS = "Others/";

    /**
     * A null or empty address is rejected before the regex runs, so the matcher never sees null.
     */
    public static boolean isEmail(String email) {
        if (null == email || "".equals(email)) return false;
        Pattern p = Pattern.compile("\\w+([-+.]\\w+)*@\\w+([-.]\\w+)*\\.\\w+([-.]\\w+)*"); //复杂匹配
        Matcher m = p.matcher(email);
        return m.matches();
    }

    public static boolean isPassword(String password){
        // Two lookaheads require at least one digit and one ASCII letter. The character class then
        // allows only letters, digits and underscore, 8 to 30 of them. So "abc12345" passes,
        // "12345678" fails for lack of a letter, and "abc_defg" fails for lack of a digit. A null
        // password reaches the matcher and throws NullPointerException.
        String regex ="^((?=.*[0-9].*)(?=.*[A-Za-z].*))[_0-9A-Za-z]{8,30}$";  //密码规则（8-30位，至少含字母和数字，可含下划线）
        Pattern p = Pattern.compile(regex);
        Matcher m = p.matcher(password);
        return m.matches();
    }

    /**
     * Builds one chart value per history record, in the same order as the input list. The key must
     * equal a case label exactly, including case. Any other key returns an empty list, and a null
     * key throws because switch on a null String does. add(i, ...) always appends, since i equals
     * the current size.
     */
    public static List<Float> getHydroHistoryList(List<HydroHistoryJsonBean.ItemsDTO> list, String temp) {
        List<Float> objects = new ArrayList<>();
        switch (temp) {
            case "Temp":
                for (int i = 0; i < list.size(); i++) {
                    HydroHistoryJsonBean.ItemsDTO itemsDTO = list.get(i);
                    // Only null is checked here, unlike the string-based variants below. A missing
                    // reading becomes 0f, so gaps show as zero rather than being skipped, and the
                    // output stays index-aligned with the input.
                    if (itemsDTO.getTp() == null) {
                        objects.add(i,0f);
                    }else {
                        objects.add(i, itemsDTO.getTp());
                    }
                }
                break;
            case "Humid":
                for (int i = 0; i < list.size(); i++) {
                    HydroHistoryJsonBean.ItemsDTO itemsDTO = list.get(i);
                    if (itemsDTO.getHy() == null) {
                        objects.add(i, 0f);
                    } else {
                        objects.add(i, itemsDTO.getHy());
                    }
                }
                break;
            case "CO2":
                for (int i = 0; i < list.size(); i++) {
                    HydroHistoryJsonBean.ItemsDTO itemsDTO = list.get(i);
                    if (itemsDTO.getCo2() == null) {
                        objects.add(i, 0f);
                    } else {
                        objects.add(i, Float.valueOf(itemsDTO.getCo2()));
                    }
                }
                break;
            case "VPD":
                for (int i = 0; i < list.size(); i++) {
                    HydroHistoryJsonBean.ItemsDTO itemsDTO = list.get(i);
                    if (itemsDTO.getVpd() == null) {
                        objects.add(i, 0f);
                    } else {
                        objects.add(i, itemsDTO.getVpd());
                    }
                }
                break;
            case "Light":
                for (int i = 0; i < list.size(); i++) {
                    HydroHistoryJsonBean.ItemsDTO itemsDTO = list.get(i);
                    if (itemsDTO.getLp() == null) {
                        objects.add(i, 0f);
                    } else {
                        objects.add(i, Float.valueOf(itemsDTO.getLp()));
                    }
                }
                break;
        }
        return objects;
    }

    /**
     * Every field in this history type is read as a string. Null or empty becomes 0f, and any
     * other text goes through Float.valueOf, which throws NumberFormatException on non-numeric
     * input such as "--". The keys here are "Moist", "Medium EC", "Medium Temp", "Temp", "Humid",
     * "CO2", "VPD" and "Light". An unmatched key returns an empty list.
     */
    public static List<Float> getHydroProHistoryList(List<HydroProHistoryJsonBean.ItemsDTO> list, String temp) {
        List<Float> objects = new ArrayList<>();
        switch (temp) {
            case "Moist":
                for (int i = 0; i < list.size(); i++) {
                    HydroProHistoryJsonBean.ItemsDTO itemsDTO = list.get(i);
                    // The "Moist" key reads the mst field; the label this key must match is
                    // "Moist", not the "Medium Moist" wording in the alarm lists.
                    if (itemsDTO.getMst() == null || itemsDTO.getMst().isEmpty()) {
                        objects.add(i, 0f);
                    } else {
                        objects.add(i, Float.valueOf(itemsDTO.getMst()));
                    }
                }
                break;
            case "Medium EC":
                for (int i = 0; i < list.size(); i++) {
                    HydroProHistoryJsonBean.ItemsDTO itemsDTO = list.get(i);
                    if (itemsDTO.getMedium_ec() == null || itemsDTO.getMedium_ec().isEmpty()) {
                        objects.add(i, 0f);
                    } else {
                        objects.add(i, Float.valueOf(itemsDTO.getMedium_ec()));
                    }
                }
                break;
            case "Medium Temp":
                for (int i = 0; i < list.size(); i++) {
                    HydroProHistoryJsonBean.ItemsDTO itemsDTO = list.get(i);
                    if (itemsDTO.getMedium_tp() == null || itemsDTO.getMedium_tp().isEmpty()) {
                        objects.add(i, 0f);
                    } else {
                        objects.add(i, Float.valueOf(itemsDTO.getMedium_tp()));
                    }
                }
                break;
            case "Temp":
                for (int i = 0; i < list.size(); i++) {
                    HydroProHistoryJsonBean.ItemsDTO itemsDTO = list.get(i);
                    if (itemsDTO.getTp() == null || itemsDTO.getTp().isEmpty()) {
                        objects.add(i, 0f);
                    } else {
                        objects.add(i, Float.valueOf(itemsDTO.getTp()));
                    }
                }
                break;
            case "Humid":
                for (int i = 0; i < list.size(); i++) {
                    HydroProHistoryJsonBean.ItemsDTO itemsDTO = list.get(i);
                    if (itemsDTO.getHy() == null || itemsDTO.getHy().isEmpty()) {
                        objects.add(i, 0f);
                    } else {
                        objects.add(i, Float.valueOf(itemsDTO.getHy()));
                    }
                }
                break;
            case "CO2":
                for (int i = 0; i < list.size(); i++) {
                    HydroProHistoryJsonBean.ItemsDTO itemsDTO = list.get(i);
                    if (itemsDTO.getCo2() == null || itemsDTO.getCo2().isEmpty()) {
                        objects.add(i, 0f);
                    } else {
                        objects.add(i, Float.valueOf(itemsDTO.getCo2()));
                    }
                }
                break;
            case "VPD":
                for (int i = 0; i < list.size(); i++) {
                    HydroProHistoryJsonBean.ItemsDTO itemsDTO = list.get(i);
                    if (itemsDTO.getVpd() == null || itemsDTO.getVpd().isEmpty()) {
                        objects.add(i, 0f);
                    } else {
                        objects.add(i, Float.valueOf(itemsDTO.getVpd()));
                    }
                }
                break;
            case "Light":
                for (int i = 0; i < list.size(); i++) {
                    HydroProHistoryJsonBean.ItemsDTO itemsDTO = list.get(i);
                    if (itemsDTO.getLp() == null || itemsDTO.getLp().isEmpty()) {
                        objects.add(i, 0f);
                    } else {
                        objects.add(i, Float.valueOf(itemsDTO.getLp()));
                    }
                }
                break;
        }
        return objects;
    }

    /**
     * Same shape as the Hydro Pro variant: null or "" gives 0, anything else is parsed as-is with
     * no scaling. Only five keys are handled, so medium, PAR or leak keys produce an empty list.
     */
    public static List<Float> getHydroPlusHistoryList(List<HydroPlusHistoryJsonBean.ItemsDTO> list, String temp) {
        List<Float> objects = new ArrayList<>();
        switch (temp) {
            case "Temp":
                for (int i = 0; i < list.size(); i++) {
                    HydroPlusHistoryJsonBean.ItemsDTO itemsDTO = list.get(i);
                    // Float.valueOf("0") yields the same 0f that the other methods add directly.
                    if (itemsDTO.getTp() == null || itemsDTO.getTp().equals("")) {
                        objects.add(i, Float.valueOf("0"));
                    } else {
                        objects.add(i, Float.valueOf(itemsDTO.getTp()));
                    }
                }
                break;
            case "Humid":
                for (int i = 0; i < list.size(); i++) {
                    HydroPlusHistoryJsonBean.ItemsDTO itemsDTO = list.get(i);
                    if (itemsDTO.getHy() == null || itemsDTO.getHy().equals("")) {
                        objects.add(i, Float.valueOf("0"));
                    } else {
                        objects.add(i, Float.valueOf(itemsDTO.getHy()));
                    }
                }
                break;
            case "CO2":
                for (int i = 0; i < list.size(); i++) {
                    HydroPlusHistoryJsonBean.ItemsDTO itemsDTO = list.get(i);
                    if (itemsDTO.getCo2() == null || itemsDTO.getCo2().equals("")) {
                        objects.add(i, Float.valueOf("0"));
                    } else {
                        objects.add(i, Float.valueOf(itemsDTO.getCo2()));
                    }
                }
                break;
            case "VPD":
                for (int i = 0; i < list.size(); i++) {
                    HydroPlusHistoryJsonBean.ItemsDTO itemsDTO = list.get(i);
                    if (itemsDTO.getVpd() == null || itemsDTO.getVpd().equals("")) {
                        objects.add(i, Float.valueOf("0"));
                    } else {
                        objects.add(i, Float.valueOf(itemsDTO.getVpd()));
                    }
                }
                break;
            case "Light":
                for (int i = 0; i < list.size(); i++) {
                    HydroPlusHistoryJsonBean.ItemsDTO itemsDTO = list.get(i);
                    if (itemsDTO.getLp() == null || itemsDTO.getLp().equals("")) {
                        objects.add(i, Float.valueOf("0"));
                    } else {
                        objects.add(i, Float.valueOf(itemsDTO.getLp()));
                    }
                }
                break;
        }
        return objects;
    }

    /**
     * nodeNumber matters only for the medium keys "MediumTemp", "Moist" and "MediumEC". For those
     * keys it picks the per-node field for "1" to "4" and the base field for any other value.
     * Within those three cases a null nodeNumber throws NullPointerException from the inner
     * switch. The keys "pH", "EC" and "SolutionTemp" ignore nodeNumber entirely.
     */
    public static List<Float> getAquaXHistoryList(List<AquaXHistoryJsonBean.ItemsDTO> list, String temp, String nodeNumber) {
        List<Float> objects = new ArrayList<>();
        switch (temp) {
            case "pH":
                for (int i = 0; i < list.size(); i++) {
                    AquaXHistoryJsonBean.ItemsDTO itemsDTO = list.get(i);
                    if (itemsDTO.getPh() == null || itemsDTO.getPh().isEmpty()) {
                        objects.add(i, Float.valueOf("0"));
                    } else {
                        objects.add(i, Float.valueOf(itemsDTO.getPh()));
                    }
                }
                break;
            case "EC":
                for (int i = 0; i < list.size(); i++) {
                    AquaXHistoryJsonBean.ItemsDTO itemsDTO = list.get(i);
                    if (itemsDTO.getEc() == null || itemsDTO.getEc().isEmpty()) {
                        objects.add(i, Float.valueOf("0"));
                    } else {
                        objects.add(i, Float.valueOf(itemsDTO.getEc()));
                    }
                }
                break;
            case "SolutionTemp":
                for (int i = 0; i < list.size(); i++) {
                    AquaXHistoryJsonBean.ItemsDTO itemsDTO = list.get(i);
                    if (itemsDTO.getTp() == null || itemsDTO.getTp().isEmpty()) {
                        objects.add(i, Float.valueOf("0"));
                    } else {
                        objects.add(i, Float.valueOf(itemsDTO.getTp()));
                    }
                }
                break;
            case "MediumTemp":
                for (int i = 0; i < list.size(); i++) {
                    AquaXHistoryJsonBean.ItemsDTO itemsDTO = list.get(i);

                    // The default label is listed first, but Java matches case labels regardless
                    // of their position. So "2" still reaches the tp2_n2 branch, and only values
                    // other than "1" to "4" use tp2.
                    switch (nodeNumber) {
                        default:
                            if (itemsDTO.getTp2() == null || itemsDTO.getTp2().isEmpty()) {
                                objects.add(i, Float.valueOf("0"));
                            } else {
                                objects.add(i, Float.valueOf(itemsDTO.getTp2()));
                            }
                            break;
                        case "1":
                            if (itemsDTO.getTp2_n1() == null || itemsDTO.getTp2_n1().isEmpty()) {
                                objects.add(i, Float.valueOf("0"));
                            } else {
                                objects.add(i, Float.valueOf(itemsDTO.getTp2_n1()));
                            }
                            break;
                        case "2":
                            if (itemsDTO.getTp2_n2() == null || itemsDTO.getTp2_n2().isEmpty()) {
                                objects.add(i, Float.valueOf("0"));
                            } else {
                                objects.add(i, Float.valueOf(itemsDTO.getTp2_n2()));
                            }
                            break;
                        case "3":
                            if (itemsDTO.getTp2_n3() == null || itemsDTO.getTp2_n3().isEmpty()) {
                                objects.add(i, Float.valueOf("0"));
                            } else {
                                objects.add(i, Float.valueOf(itemsDTO.getTp2_n3()));
                            }
                            break;
                        case "4":
                            if (itemsDTO.getTp2_n4() == null || itemsDTO.getTp2_n4().isEmpty()) {
                                objects.add(i, Float.valueOf("0"));
                            } else {
                                objects.add(i, Float.valueOf(itemsDTO.getTp2_n4()));
                            }
                            break;
                    }
                }
                break;

            case "Moist":
                for (int i = 0; i < list.size(); i++) {
                    AquaXHistoryJsonBean.ItemsDTO itemsDTO = list.get(i);
                    switch (nodeNumber) {
                        default:
                            if (itemsDTO.getWc() == null || itemsDTO.getWc().isEmpty()) {
                                objects.add(i, Float.valueOf("0"));
                            } else {
                                objects.add(i, Float.valueOf(itemsDTO.getWc()));
                            }
                            break;
                        case "1":
                            if (itemsDTO.getWc_n1() == null || itemsDTO.getWc_n1().isEmpty()) {
                                objects.add(i, Float.valueOf("0"));
                            } else {
                                objects.add(i, Float.valueOf(itemsDTO.getWc_n1()));
                            }
                            break;
                        case "2":
                            if (itemsDTO.getWc_n2() == null || itemsDTO.getWc_n2().isEmpty()) {
                                objects.add(i, Float.valueOf("0"));
                            } else {
                                objects.add(i, Float.valueOf(itemsDTO.getWc_n2()));
                            }
                            break;
                        case "3":
                            if (itemsDTO.getWc_n3() == null || itemsDTO.getWc_n3().isEmpty()) {
                                objects.add(i, Float.valueOf("0"));
                            } else {
                                objects.add(i, Float.valueOf(itemsDTO.getWc_n3()));
                            }
                            break;
                        case "4":
                            if (itemsDTO.getWc_n4() == null || itemsDTO.getWc_n4().isEmpty()) {
                                objects.add(i, Float.valueOf("0"));
                            } else {
                                objects.add(i, Float.valueOf(itemsDTO.getWc_n4()));
                            }
                            break;
                    }
                }
                break;

            case "MediumEC":
                for (int i = 0; i < list.size(); i++) {
                    AquaXHistoryJsonBean.ItemsDTO itemsDTO = list.get(i);
                    switch (nodeNumber) {
                        default:
                            if (itemsDTO.getEc2() == null || itemsDTO.getEc2().isEmpty()) {
                                objects.add(i, Float.valueOf("0"));
                            } else {
                                objects.add(i, Float.valueOf(itemsDTO.getEc2()));
                            }
                            break;
                        case "1":
                            if (itemsDTO.getEc2_n1() == null || itemsDTO.getEc2_n1().isEmpty()) {
                                objects.add(i, Float.valueOf("0"));
                            } else {
                                objects.add(i, Float.valueOf(itemsDTO.getEc2_n1()));
                            }
                            break;
                        case "2":
                            if (itemsDTO.getEc2_n2() == null || itemsDTO.getEc2_n2().isEmpty()) {
                                objects.add(i, Float.valueOf("0"));
                            } else {
                                objects.add(i, Float.valueOf(itemsDTO.getEc2_n2()));
                            }
                            break;
                        case "3":
                            if (itemsDTO.getEc2_n3() == null || itemsDTO.getEc2_n3().isEmpty()) {
                                objects.add(i, Float.valueOf("0"));
                            } else {
                                objects.add(i, Float.valueOf(itemsDTO.getEc2_n3()));
                            }
                            break;
                        case "4":
                            if (itemsDTO.getEc2_n4() == null || itemsDTO.getEc2_n4().isEmpty()) {
                                objects.add(i, Float.valueOf("0"));
                            } else {
                                objects.add(i, Float.valueOf(itemsDTO.getEc2_n4()));
                            }
                            break;
                    }
                }
                break;

        }
        return objects;
    }

    /**
     * Unlike the Hydro and Tent variants, these values arrive as scaled integers and are divided
     * here. EC and pH are divided by 1000 and kept to two decimals. Temperatures and moisture are
     * divided by 10 and kept to one decimal. Flow and speed are divided by 1000 and kept to one
     * decimal. Each value is formatted and then parsed back, so the float carries the rounded
     * figure.
     */
    public static List<Float> getAquaProHistoryList(List<AquaProHistoryJsonBean.ItemsDTO> list, String temp) {
        List<Float> objects = new ArrayList<>();
        switch (temp) {
            case "MediumEC":
                for (int i = 0; i < list.size(); i++) {
                    AquaProHistoryJsonBean.ItemsDTO itemsDTO = list.get(i);
                    if (itemsDTO.getMedium_ec() == null || itemsDTO.getMedium_ec().isEmpty()) {
                        objects.add(i, Float.valueOf("0"));
                    } else {
                        // Example: a medium EC of "1523" becomes 1.523, formatted "1.52", parsed
                        // to 1.52f. Locale.CHINA keeps '.' as the separator, which parseFloat
                        // needs.
                        objects.add(i, Float.parseFloat(String.format(Locale.CHINA,"%.2f", Float.parseFloat(itemsDTO.getMedium_ec()) / 1000f)));
                    }

                }
                break;
            case "ReservoirTemp":
                for (int i = 0; i < list.size(); i++) {
                    AquaProHistoryJsonBean.ItemsDTO itemsDTO = list.get(i);
                    if (itemsDTO.getReservoir_tp() == null || itemsDTO.getReservoir_tp().isEmpty()) {
                        objects.add(i, Float.valueOf("0"));
                    } else {
                        // Example: "235" becomes 23.5 and is stored as 23.5f. "%.1f" rounds half
                        // up, so "236.5" becomes 23.65, printed as "23.7" or "23.6" depending on
                        // the float's binary value.
                        objects.add(i, Float.parseFloat(String.format(Locale.CHINA,"%.1f", Float.parseFloat(itemsDTO.getReservoir_tp()) / 10f)));
                    }
                }
                break;
            case "Moist":
                for (int i = 0; i < list.size(); i++) {
                    AquaProHistoryJsonBean.ItemsDTO itemsDTO = list.get(i);
                    if (itemsDTO.getMoist() == null || itemsDTO.getMoist().isEmpty()) {
                        objects.add(i, Float.valueOf("0"));
                    } else {
                        objects.add(i, Float.parseFloat(String.format(Locale.CHINA,"%.1f", Float.parseFloat(itemsDTO.getMoist()) / 10f)));
                    }
                }
                break;
            case "MediumTemp":
                for (int i = 0; i < list.size(); i++) {
                    AquaProHistoryJsonBean.ItemsDTO itemsDTO = list.get(i);
                    if (itemsDTO.getMedium_tp() == null || itemsDTO.getMedium_tp().isEmpty()) {
                        objects.add(i, Float.valueOf("0"));
                    } else {
                        objects.add(i, Float.parseFloat(String.format(Locale.CHINA,"%.1f", Float.parseFloat(itemsDTO.getMedium_tp()) / 10f)));
                    }
                }
                break;
            case "Flow":
                for (int i = 0; i < list.size(); i++) {
                    AquaProHistoryJsonBean.ItemsDTO itemsDTO = list.get(i);
                    // The total flow is numeric here, not text, so the guard tests for null and
                    // negative values instead of empty text. A negative total is charted as 0.
                    // Example: 12345 becomes 12.345, formatted to one decimal as "12.3".
                    if (itemsDTO.getFlow_sum_peroid() == null || itemsDTO.getFlow_sum_peroid() < 0) {
                        objects.add(i, Float.valueOf("0"));
                    } else {
                        // The division by 1000f makes the arithmetic float before formatting, so
                        // an integer total is never truncated by integer division.
                        objects.add(i, Float.parseFloat(String.format(Locale.CHINA,"%.1f", itemsDTO.getFlow_sum_peroid() / 1000f)));
                    }
                }
                break;
            case "Speed":
                for (int i = 0; i < list.size(); i++) {
                    AquaProHistoryJsonBean.ItemsDTO itemsDTO = list.get(i);
                    if (itemsDTO.getFlow() == null || itemsDTO.getFlow().isEmpty()) {
                        objects.add(i, Float.valueOf("0"));
                    } else {
                        objects.add(i, Float.parseFloat(String.format(Locale.CHINA,"%.1f", Float.parseFloat(itemsDTO.getFlow()) / 1000f)));
                    }
                }
                break;
            case "ReservoirEC":
                for (int i = 0; i < list.size(); i++) {
                    AquaProHistoryJsonBean.ItemsDTO itemsDTO = list.get(i);
                    if (itemsDTO.getReservoir_ec() == null || itemsDTO.getReservoir_ec().isEmpty()) {
                        objects.add(i, Float.valueOf("0"));
                    } else {
                        objects.add(i, Float.parseFloat(String.format(Locale.CHINA,"%.2f", Float.parseFloat(itemsDTO.getReservoir_ec()) / 1000f)));
                    }
                }
                break;
            case "PH":
                for (int i = 0; i < list.size(); i++) {
                    AquaProHistoryJsonBean.ItemsDTO itemsDTO = list.get(i);
                    if (itemsDTO.getPh() == null || itemsDTO.getPh().isEmpty()) {
                        objects.add(i, Float.valueOf("0"));
                    } else {
                        objects.add(i, Float.parseFloat(String.format(Locale.CHINA,"%.2f", Float.parseFloat(itemsDTO.getPh()) / 1000f)));
                    }
                }
                break;
        }
        return objects;
    }

    /**
     * The per-node medium history uses its own record type, but the same scaling as
     * getAquaProHistoryList. EC is divided by 1000 to two decimals; moisture and temperature are
     * divided by 10 to one decimal. Example: a node moisture of "456" charts as 45.6. Keys other
     * than the three Node ones give an empty list.
     */
    public static List<Float> getAquaProMediumNodeHistoryList(List<AquaProMediumNodeHistoryJsonBean.ItemsDTO> list, String temp) {
        List<Float> objects = new ArrayList<>();
        switch (temp) {
            case "NodeMediumEC":
                for (int i = 0; i < list.size(); i++) {
                    AquaProMediumNodeHistoryJsonBean.ItemsDTO itemsDTO = list.get(i);
                    if (itemsDTO.getMedium_node_ec() == null || itemsDTO.getMedium_node_ec().isEmpty()) {
                        objects.add(i, Float.valueOf("0"));
                    } else {
                        objects.add(i, Float.parseFloat(String.format(Locale.CHINA,"%.2f", Float.parseFloat(itemsDTO.getMedium_node_ec()) / 1000f)));
                    }
                }
                break;
            case "NodeMoist":
                for (int i = 0; i < list.size(); i++) {
                    AquaProMediumNodeHistoryJsonBean.ItemsDTO itemsDTO = list.get(i);
                    if (itemsDTO.getNode_moist() == null || itemsDTO.getNode_moist().isEmpty()) {
                        objects.add(i, Float.valueOf("0"));
                    } else {
                        objects.add(i, Float.parseFloat(String.format(Locale.CHINA,"%.1f", Float.parseFloat(itemsDTO.getNode_moist()) / 10f)));
                    }
                }
                break;
            case "NodeMediumTemp":
                for (int i = 0; i < list.size(); i++) {
                    AquaProMediumNodeHistoryJsonBean.ItemsDTO itemsDTO = list.get(i);
                    if (itemsDTO.getMedium_node_tp() == null || itemsDTO.getMedium_node_tp().isEmpty()) {
                        objects.add(i, Float.valueOf("0"));
                    } else {
                        objects.add(i, Float.parseFloat(String.format(Locale.CHINA,"%.1f", Float.parseFloat(itemsDTO.getMedium_node_tp()) / 10f)));
                    }
                }
                break;
        }
        return objects;
    }

    /**
     * Plus records hold both reservoir and node readings in one type, so a single method covers
     * all ten keys. The scaling matches the Pro methods. Here total flow is text and is checked
     * for empty text, not for a negative value. The parameter is declared as ArrayList, so callers
     * holding a plain List must copy it first.
     */
    public static List<Float> getAquaPlusHistoryList(ArrayList<AquaPlusHistoryJsonBean.HistoryDTO> list, String temp) {
        List<Float> objects = new ArrayList<>();
        switch (temp) {
            case "MediumEC":
                for (int i = 0; i < list.size(); i++) {
                    AquaPlusHistoryJsonBean.HistoryDTO itemsDTO = list.get(i);
                    if (itemsDTO.getMedium_ec() == null || itemsDTO.getMedium_ec().isEmpty()) {
                        objects.add(i, Float.valueOf("0"));
                    } else {
                        objects.add(i, Float.parseFloat(String.format(Locale.CHINA,"%.2f", Float.parseFloat(itemsDTO.getMedium_ec()) / 1000f)));
                    }
                }
                break;
            case "MediumTemp":
                for (int i = 0; i < list.size(); i++) {
                    AquaPlusHistoryJsonBean.HistoryDTO itemsDTO = list.get(i);
                    if (itemsDTO.getMedium_tp() == null || itemsDTO.getMedium_tp().isEmpty()) {
                        objects.add(i, Float.valueOf("0"));
                    } else {
                        objects.add(i, Float.parseFloat(String.format(Locale.CHINA,"%.1f", Float.parseFloat(itemsDTO.getMedium_tp()) / 10f)));
                    }
                }
                break;
            case "Flow":
                for (int i = 0; i < list.size(); i++) {
                    AquaPlusHistoryJsonBean.HistoryDTO itemsDTO = list.get(i);
                    // Example: "2500" becomes 2.5 after dividing by 1000 and formatting to one
                    // decimal.
                    if (itemsDTO.getFlow_sum_peroid() == null || itemsDTO.getFlow_sum_peroid().isEmpty()) {
                        objects.add(i, Float.valueOf("0"));
                    } else {
                        objects.add(i, Float.parseFloat(String.format(Locale.CHINA,"%.1f", Float.parseFloat(itemsDTO.getFlow_sum_peroid()) / 1000f)));
                    }
                }
                break;
            case "Moist":
                for (int i = 0; i < list.size(); i++) {
                    AquaPlusHistoryJsonBean.HistoryDTO itemsDTO = list.get(i);
                    if (itemsDTO.getMedium_moist() == null || itemsDTO.getMedium_moist().isEmpty()) {
                        objects.add(i, Float.valueOf("0"));
                    } else {
                        objects.add(i, Float.parseFloat(String.format(Locale.CHINA,"%.1f", Float.parseFloat(itemsDTO.getMedium_moist()) / 10f)));
                    }
                }
                break;
            case "NodeMediumEC":
                for (int i = 0; i < list.size(); i++) {
                    AquaPlusHistoryJsonBean.HistoryDTO itemsDTO = list.get(i);
                    if (itemsDTO.getMedium_node_ec() == null || itemsDTO.getMedium_node_ec().isEmpty()) {
                        objects.add(i, Float.valueOf("0"));
                    } else {
                        objects.add(i, Float.parseFloat(String.format(Locale.CHINA,"%.2f", Float.parseFloat(itemsDTO.getMedium_node_ec()) / 1000f)));
                    }
                }
                break;
            case "NodeMoist":
                for (int i = 0; i < list.size(); i++) {
                    AquaPlusHistoryJsonBean.HistoryDTO itemsDTO = list.get(i);
                    if (itemsDTO.getMedium_node_moist() == null || itemsDTO.getMedium_node_moist().isEmpty()) {
                        objects.add(i, Float.valueOf("0"));
                    } else {
                        objects.add(i, Float.parseFloat(String.format(Locale.CHINA,"%.1f", Float.parseFloat(itemsDTO.getMedium_node_moist()) / 10f)));
                    }
                }
                break;
            case "NodeMediumTemp":
                for (int i = 0; i < list.size(); i++) {
                    AquaPlusHistoryJsonBean.HistoryDTO itemsDTO = list.get(i);
                    if (itemsDTO.getMedium_node_tp() == null || itemsDTO.getMedium_node_tp().isEmpty()) {
                        objects.add(i, Float.valueOf("0"));
                    } else {
                        objects.add(i, Float.parseFloat(String.format(Locale.CHINA,"%.1f", Float.parseFloat(itemsDTO.getMedium_node_tp()) / 10f)));
                    }
                }
                break;
            case "ReservoirTemp":
                for (int i = 0; i < list.size(); i++) {
                    AquaPlusHistoryJsonBean.HistoryDTO itemsDTO = list.get(i);
                    if (itemsDTO.getReservoir_tp() == null || itemsDTO.getReservoir_tp().isEmpty()) {
                        objects.add(i, Float.valueOf("0"));
                    } else {
                        objects.add(i, Float.parseFloat(String.format(Locale.CHINA,"%.1f", Float.parseFloat(itemsDTO.getReservoir_tp()) / 10f)));
                    }
                }
                break;
            case "ReservoirEC":
                for (int i = 0; i < list.size(); i++) {
                    AquaPlusHistoryJsonBean.HistoryDTO itemsDTO = list.get(i);
                    if (itemsDTO.getReservoir_ec() == null || itemsDTO.getReservoir_ec().isEmpty()) {
                        objects.add(i, Float.valueOf("0"));
                    } else {
                        objects.add(i, Float.parseFloat(String.format(Locale.CHINA,"%.2f", Float.parseFloat(itemsDTO.getReservoir_ec()) / 1000f)));

                    }
                }
                break;
            case "PH":
                for (int i = 0; i < list.size(); i++) {
                    AquaPlusHistoryJsonBean.HistoryDTO itemsDTO = list.get(i);
                    if (itemsDTO.getReservoir_ph() == null || itemsDTO.getReservoir_ph().isEmpty()) {
                        objects.add(i, Float.valueOf("0"));
                    } else {
                        objects.add(i, Float.parseFloat(String.format(Locale.CHINA,"%.2f", Float.parseFloat(itemsDTO.getReservoir_ph()) / 1000f)));
                    }
                }
                break;

            case "Speed":
                for (int i = 0; i < list.size(); i++) {
                    AquaPlusHistoryJsonBean.HistoryDTO itemsDTO = list.get(i);
                    if (itemsDTO.getFlow() == null || itemsDTO.getFlow().isEmpty()) {
                        objects.add(i, Float.valueOf("0"));
                    } else {
                        objects.add(i, Float.parseFloat(String.format(Locale.CHINA,"%.1f", Float.parseFloat(itemsDTO.getFlow()) / 1000f)));
                    }
                }
                break;
        }
        return objects;
    }

    /**
     * Tent history values are taken unscaled. The device text is parsed directly, and null or
     * empty becomes 0f. The prefix of each getter separates the groups: ct_ is air, ctn_ is
     * solution and ctm_ is medium. "pH" reads the solution pH, and "Moist" reads the medium wc
     * field.
     */
    public static List<Float> getTentHistoryList(List<TentXHistoryJsonBean.BodyDTO> list, String temp) {
        List<Float> objects = new ArrayList<>();
        switch (temp) {
            case "Temp":
                for (int i = 0; i < list.size(); i++) {
                    TentXHistoryJsonBean.BodyDTO itemsDTO = list.get(i);
                    if (itemsDTO.getCt_tp() == null || itemsDTO.getCt_tp().isEmpty()) {
                        objects.add(i, 0f);
                    } else {
                        objects.add(i, Float.valueOf(itemsDTO.getCt_tp()));
                    }
                }
                break;
            case "Solution Temp":
                for (int i = 0; i < list.size(); i++) {
                    TentXHistoryJsonBean.BodyDTO itemsDTO = list.get(i);
                    if (itemsDTO.getCtn_tp() == null || itemsDTO.getCtn_tp().isEmpty()) {
                        objects.add(i, 0f);
                    } else {
                        objects.add(i, Float.valueOf(itemsDTO.getCtn_tp()));
                    }
                }
                break;
            case "Medium Temp":
                for (int i = 0; i < list.size(); i++) {
                    TentXHistoryJsonBean.BodyDTO itemsDTO = list.get(i);
                    if (itemsDTO.getCtm_tp() == null || itemsDTO.getCtm_tp().isEmpty()) {
                        objects.add(i, 0f);
                    } else {
                        objects.add(i, Float.valueOf(itemsDTO.getCtm_tp()));
                    }
                }
                break;
            case "Humid":
                for (int i = 0; i < list.size(); i++) {
                    TentXHistoryJsonBean.BodyDTO itemsDTO = list.get(i);
                    if (itemsDTO.getCt_hy() == null || itemsDTO.getCt_hy().isEmpty()) {
                        objects.add(i, 0f);
                    } else {
                        objects.add(i, Float.valueOf(itemsDTO.getCt_hy()));
                    }
                }
                break;
            case "CO2":
                for (int i = 0; i < list.size(); i++) {
                    TentXHistoryJsonBean.BodyDTO itemsDTO = list.get(i);
                    if (itemsDTO.getCt_co2() == null || itemsDTO.getCt_co2().isEmpty()) {
                        objects.add(i, 0f);
                    } else {
                        objects.add(i, Float.valueOf(itemsDTO.getCt_co2()));
                    }
                }
                break;
            case "VPD":
                for (int i = 0; i < list.size(); i++) {
                    TentXHistoryJsonBean.BodyDTO itemsDTO = list.get(i);
                    if (itemsDTO.getCt_vpd() == null || itemsDTO.getCt_vpd().isEmpty()) {
                        objects.add(i, 0f);
                    } else {
                        objects.add(i, Float.valueOf(itemsDTO.getCt_vpd()));
                    }
                }
                break;
            case "Light":
                for (int i = 0; i < list.size(); i++) {
                    TentXHistoryJsonBean.BodyDTO itemsDTO = list.get(i);
                    if (itemsDTO.getCt_lp() == null || itemsDTO.getCt_lp().isEmpty()) {
                        objects.add(i, 0f);
                    } else {
                        objects.add(i, Float.valueOf(itemsDTO.getCt_lp()));
                    }
                }
                break;
            case "pH":
                for (int i = 0; i < list.size(); i++) {
                    TentXHistoryJsonBean.BodyDTO itemsDTO = list.get(i);
                    if (itemsDTO.getCtn_ph() == null || itemsDTO.getCtn_ph().isEmpty()) {
                        objects.add(i, 0f);
                    } else {
                        objects.add(i, Float.valueOf(itemsDTO.getCtn_ph()));
                    }
                }
                break;
            case "Medium EC":
                for (int i = 0; i < list.size(); i++) {
                    TentXHistoryJsonBean.BodyDTO itemsDTO = list.get(i);
                    if (itemsDTO.getCtm_ec() == null || itemsDTO.getCtm_ec().isEmpty()) {
                        objects.add(i, 0f);
                    } else {
                        objects.add(i, Float.valueOf(itemsDTO.getCtm_ec()));
                    }
                }
                break;
            case "Solution EC":
                for (int i = 0; i < list.size(); i++) {
                    TentXHistoryJsonBean.BodyDTO itemsDTO = list.get(i);
                    if (itemsDTO.getCtn_ec() == null || itemsDTO.getCtn_ec().isEmpty()) {
                        objects.add(i, 0f);
                    } else {
                        objects.add(i, Float.valueOf(itemsDTO.getCtn_ec()));
                    }
                }
                break;
            case "Moist":
                for (int i = 0; i < list.size(); i++) {
                    TentXHistoryJsonBean.BodyDTO itemsDTO = list.get(i);
                    if (itemsDTO.getCtm_wc() == null || itemsDTO.getCtm_wc().isEmpty()) {
                        objects.add(i, 0f);
                    } else {
                        objects.add(i, Float.valueOf(itemsDTO.getCtm_wc()));
                    }
                }
                break;
        }
        return objects;
    }

    /**
     * Same keys and fields as getTentHistoryList, plus "Outdoor Temp", "Outdoor Humid" and
     * "Outdoor Light", which read the cto_ fields. "Outdoor Light" reads the field named lo. All
     * values are unscaled, and null or empty becomes 0f.
     */
    public static List<Float> getGreenHouseHistoryList(List<GreenHouseHistoryJsonBean.HistoryDTO> list, String temp) {
        List<Float> objects = new ArrayList<>();
        switch (temp) {
            case "Temp":
                for (int i = 0; i < list.size(); i++) {
                    GreenHouseHistoryJsonBean.HistoryDTO itemsDTO = list.get(i);
                    if (itemsDTO.getCt_tp() == null || itemsDTO.getCt_tp().isEmpty()) {
                        objects.add(i, 0f);
                    } else {
                        objects.add(i, Float.valueOf(itemsDTO.getCt_tp()));
                    }
                }
                break;
            case "Solution Temp":
                for (int i = 0; i < list.size(); i++) {
                    GreenHouseHistoryJsonBean.HistoryDTO itemsDTO = list.get(i);
                    if (itemsDTO.getCtn_tp() == null || itemsDTO.getCtn_tp().isEmpty()) {
                        objects.add(i, 0f);
                    } else {
                        objects.add(i, Float.valueOf(itemsDTO.getCtn_tp()));
                    }
                }
                break;
            case "Medium Temp":
                for (int i = 0; i < list.size(); i++) {
                    GreenHouseHistoryJsonBean.HistoryDTO itemsDTO = list.get(i);
                    if (itemsDTO.getCtm_tp() == null || itemsDTO.getCtm_tp().isEmpty()) {
                        objects.add(i, 0f);
                    } else {
                        objects.add(i, Float.valueOf(itemsDTO.getCtm_tp()));
                    }
                }
                break;
            case "Humid":
                for (int i = 0; i < list.size(); i++) {
                    GreenHouseHistoryJsonBean.HistoryDTO itemsDTO = list.get(i);
                    if (itemsDTO.getCt_hy() == null || itemsDTO.getCt_hy().isEmpty()) {
                        objects.add(i, 0f);
                    } else {
                        objects.add(i, Float.valueOf(itemsDTO.getCt_hy()));
                    }
                }
                break;
            case "CO2":
                for (int i = 0; i < list.size(); i++) {
                    GreenHouseHistoryJsonBean.HistoryDTO itemsDTO = list.get(i);
                    if (itemsDTO.getCt_co2() == null || itemsDTO.getCt_co2().isEmpty()) {
                        objects.add(i, 0f);
                    } else {
                        objects.add(i, Float.valueOf(itemsDTO.getCt_co2()));
                    }
                }
                break;
            case "VPD":
                for (int i = 0; i < list.size(); i++) {
                    GreenHouseHistoryJsonBean.HistoryDTO itemsDTO = list.get(i);
                    if (itemsDTO.getCt_vpd() == null || itemsDTO.getCt_vpd().isEmpty()) {
                        objects.add(i, 0f);
                    } else {
                        objects.add(i, Float.valueOf(itemsDTO.getCt_vpd()));
                    }
                }
                break;
            case "Light":
                for (int i = 0; i < list.size(); i++) {
                    GreenHouseHistoryJsonBean.HistoryDTO itemsDTO = list.get(i);
                    if (itemsDTO.getCt_lp() == null || itemsDTO.getCt_lp().isEmpty()) {
                        objects.add(i, 0f);
                    } else {
                        objects.add(i, Float.valueOf(itemsDTO.getCt_lp()));
                    }
                }
                break;
            case "pH":
                for (int i = 0; i < list.size(); i++) {
                    GreenHouseHistoryJsonBean.HistoryDTO itemsDTO = list.get(i);
                    if (itemsDTO.getCtn_ph() == null || itemsDTO.getCtn_ph().isEmpty()) {
                        objects.add(i, 0f);
                    } else {
                        objects.add(i, Float.valueOf(itemsDTO.getCtn_ph()));
                    }
                }
                break;
            case "Medium EC":
                for (int i = 0; i < list.size(); i++) {
                    GreenHouseHistoryJsonBean.HistoryDTO itemsDTO = list.get(i);
                    if (itemsDTO.getCtm_ec() == null || itemsDTO.getCtm_ec().isEmpty()) {
                        objects.add(i, 0f);
                    } else {
                        objects.add(i, Float.valueOf(itemsDTO.getCtm_ec()));
                    }
                }
                break;
            case "Solution EC":
                for (int i = 0; i < list.size(); i++) {
                    GreenHouseHistoryJsonBean.HistoryDTO itemsDTO = list.get(i);
                    if (itemsDTO.getCtn_ec() == null || itemsDTO.getCtn_ec().isEmpty()) {
                        objects.add(i, 0f);
                    } else {
                        objects.add(i, Float.valueOf(itemsDTO.getCtn_ec()));
                    }
                }
                break;
            case "Moist":
                for (int i = 0; i < list.size(); i++) {
                    GreenHouseHistoryJsonBean.HistoryDTO itemsDTO = list.get(i);
                    if (itemsDTO.getCtm_wc() == null || itemsDTO.getCtm_wc().isEmpty()) {
                        objects.add(i, 0f);
                    } else {
                        objects.add(i, Float.valueOf(itemsDTO.getCtm_wc()));
                    }
                }
                break;
            case "Outdoor Temp":
                for (int i = 0; i < list.size(); i++) {
                    GreenHouseHistoryJsonBean.HistoryDTO itemsDTO = list.get(i);
                    if (itemsDTO.getCto_tp() == null || itemsDTO.getCto_tp().isEmpty()) {
                        objects.add(i, 0f);
                    } else {
                        objects.add(i, Float.valueOf(itemsDTO.getCto_tp()));
                    }
                }
                break;
            case "Outdoor Humid":
                for (int i = 0; i < list.size(); i++) {
                    GreenHouseHistoryJsonBean.HistoryDTO itemsDTO = list.get(i);
                    if (itemsDTO.getCto_hy() == null || itemsDTO.getCto_hy().isEmpty()) {
                        objects.add(i, 0f);
                    } else {
                        objects.add(i, Float.valueOf(itemsDTO.getCto_hy()));
                    }
                }
                break;
            case "Outdoor Light":
                for (int i = 0; i < list.size(); i++) {
                    GreenHouseHistoryJsonBean.HistoryDTO itemsDTO = list.get(i);
                    if (itemsDTO.getCto_lo() == null || itemsDTO.getCto_lo().isEmpty()) {
                        objects.add(i, 0f);
                    } else {
                        objects.add(i, Float.valueOf(itemsDTO.getCto_lo()));
                    }
                }
                break;
        }
        return objects;
    }

    /**
     * Fahrenheit text to Celsius with one decimal. Anything under 32 returns "0" instead of a
     * negative value. Example: "77" gives (77-32)*5/9 = 25, printed "25.0"; "20" gives "0". The
     * input is parsed twice; non-numeric text throws NumberFormatException.
     */
    public static String FToC(String num){
        float temp = Float.parseFloat(num) - 32f ;
        if (temp<0){
            return  "0";
        }
        return String.format(Locale.CHINA, "%.1f", (Float.parseFloat(num) -32.0f) *(5.0/9.0));
    }

    /**
     * Same formula as FToC(String) without the clamp at zero, so "14" gives "-10.0". Callers use
     * this one where negative Celsius must be shown.
     */
    public static String realTimeForFToC(String num){

        return String.format(Locale.CHINA, "%.1f", (Float.parseFloat(num) -32.0f) *(5.0/9.0));
    }

    /**
     * Float overload with the same clamp. Example: 50f gives 18*5/9 = 10, printed "10.0". The
     * multiplication by 5.0/9.0 promotes the value to double before formatting.
     */
    public static String FToC(float num){
        float temp = num -32f ;
        if (temp<0){
            return  "0";
        }
        return String.format(Locale.CHINA, "%.1f", (temp) *(5.0/9.0));
    }

    /**
     * Integer overload that rounds to a whole degree with no decimal part. Example: 75 gives
     * 43*5/9 ≈ 23.89, rounded to 24, returned as "24". Any input below 32 returns "0".
     */
    public static String FToC(int num){
        if (num - 32 < 0){
            return "0";
        }

        return String.valueOf(Math.round((num -32f) * (5.0/9.0)));
    }
    /**
     * Same as FToC(int) but floors instead of rounding, so 75 gives "23". The cast to int removes
     * the ".0" that Math.floor's double would print.
     */
    public static String FToCForFloor(int num){
        if (num - 32 < 0){
            return "0";
        }

        return String.valueOf((int) Math.floor((num -32f) * (5.0/9.0)));
    }

    /**
     * Double overload of the clamped one-decimal conversion. 98.6 gives 66.6*5/9 = 37.0, printed
     * "37.0".
     */
    public static String FToC(double num){
        double temp = num - 32;
        if (temp < 0){
            return "0";
        }

        return String.format(Locale.CHINA, "%.1f", (temp) * (5.0/9.0));
    }

    /**
     * The value is rounded to one decimal before the floor is applied, so a result just under a
     * whole number is pushed up first. Example: 85.93 gives 53.93*5/9 ≈ 29.96, formatted "30.0",
     * floored to 30.0, returned as "30.0". A direct floor would have given 29. The result is a
     * double's string form, so it always ends in ".0".
     */
    public static String FToCForFloor(double num){
        double temp = num - 32;
        if (temp < 0){
            return "0";
        }
        // The float parse depends on the '.' separator that Locale.CHINA gives; a comma locale
        // would make this parse fail.
        float temp_one = Float.parseFloat(String.format(Locale.CHINA, "%.1f", (temp) * (5.0/9.0)));
       return String.valueOf(Math.floor(temp_one));

    }

    /**
     * Celsius to Fahrenheit, one decimal, with no clamping. "25" gives 25*9/5+32 = 77, printed
     * "77.0", and "-10" gives "14.0".
     */
    public static String CToF(String num) {
        return String.format(Locale.CHINA, "%.1f", Float.parseFloat(num) * 9f / 5f + 32f);
    }
    /**
     * Despite the name, this applies the same one-decimal rounding as CToF, with no floor.
     * getHydroProLineList2String relies on this exact output when it builds the "C" values.
     */
    public static String CToFForFloor(String num) {
        return String.format(Locale.CHINA, "%.1f", Float.parseFloat(num) * 9f / 5f + 32f);
    }

    /**
     * Float form of the same conversion. 21.5f gives 70.7.
     */
    public static String CToFForFloor(float num) {
        return String.format(Locale.CHINA, "%.1f", num * 9f / 5f + 32f);
    }
    public static String CToF(float num) {
        return String.format(Locale.CHINA, "%.1f", num * 9f / 5f + 32f);
    }

    /**
     * Divides ppm by 500 and keeps two decimals. "1000" gives "2.00", and "750" gives "1.50".
     */
    public static String PPMTomS(String num) {
        return String.format(Locale.CHINA, "%.2f", Float.parseFloat(num) / 500f);
    }

    /**
     * The reverse scale, truncated toward zero by the int cast: "1.5" gives "750", and "1.999"
     * gives 999.5, returned as "999". The result is always a whole number with no decimals.
     */
    public static String mSToPPM(String num) {
        return String.valueOf((int) (Double.parseDouble(num) * 500));

    }
    /**
     * Float form of the same conversion; float precision can shift a value near a boundary, for
     * example 1.4f times 500 may land just under 700 and truncate to 699.
     */
    public static String mSToPPM(float num) {
        return String.valueOf((int) (num * 500));
    }


    /**
     * The float is first turned into its shortest decimal text, so 0.1f enters as "0.1" rather
     * than its long binary expansion. Division then uses scale 1 with HALF_UP, which avoids the
     * ArithmeticException that BigDecimal throws for non-terminating quotients. Example: 7570
     * divided by 3785 gives "2.0", and 5000 gives 1.32..., returned as "1.3".
     */
    public static String lToGALUS(float l) {
        return String.valueOf(new BigDecimal(String.valueOf(l)).divide(new BigDecimal("3785"),1, RoundingMode.HALF_UP).doubleValue());
    }

    /**
     * Same method as lToGALUS with 4546 as the divisor. 9092 gives "2.0", and 1000 gives 0.219...,
     * returned as "0.2".
     */
    public static String lToGALUk(float l) {
       return String.valueOf(new BigDecimal(String.valueOf(l)).divide(new BigDecimal("4546"),1, RoundingMode.HALF_UP).doubleValue());
    }

    /**
     * String input goes straight into BigDecimal, so text such as "1,5" or "" throws
     * NumberFormatException.
     */
    public static String lToGALUS(String l) {
        return String.valueOf(new BigDecimal(l).divide(new BigDecimal("3785"),1, RoundingMode.HALF_UP).doubleValue());
    }

    /**
     * String form of lToGALUk; same rounding and scale.
     */
    public static String lToGALUk(String l) {

        return String.valueOf(new BigDecimal(l).divide(new BigDecimal("4546"),1, RoundingMode.HALF_UP).doubleValue());
    }

    /**
     * Reverse of lToGALUS without rounding. 2.0f gives "7570.0", and 1.5f gives "5677.5".
     */
    public static String GALUSTol(float l) {
        return String.valueOf(new BigDecimal(String.valueOf(l)).multiply(new BigDecimal("3785")).doubleValue());

    }

    /**
     * Reverse of lToGALUk. 2.0f gives "9092.0".
     */
    public static String GALUkTol(float l) {
        return String.valueOf(new BigDecimal(String.valueOf(l)).multiply(new BigDecimal("4546")).doubleValue());
    }

    /**
     * Returns the text before the first match of regex, or the whole string when there is no
     * match. "12:30" with ":" gives "12". The argument is a regex, so "." or "|" must be escaped
     * to split on those characters.
     */
    public static String segmentationString(String string, String regex) {
        String[] array = string.split(regex);
        return array[0];
    }

    /**
     * A null input returns null rather than an empty array, so callers must check for it. Trailing
     * empty pieces are dropped by String.split: "a,b,," gives two elements.
     */
    public static String[] getStringArray(String str, String regex) {
        if (str == null) {
            return null;
        }
        return str.split(regex);
    }

    /**
     * Arrays.asList returns a fixed-size view, so the copy into a new ArrayList is what lets
     * callers add or remove items. A null str throws.
     */
    public static ArrayList<String> getStringArrayList(String str, String regex) {
        return new ArrayList<>(Arrays.asList(str.split(regex)));
    }

    /**
     * Mutable copy of the array; changes to the list do not write back into the array.
     */
    public static ArrayList<String> getStringArrayList(String[] strArray) {
        return new ArrayList<>(Arrays.asList(strArray));
    }

    /**
     * Takes one member out of a room string such as "1:3 5,2:7", matching whole members only: a
     * member followed by a space, one that ends an entry before the next comma, the sole member
     * of the final entry ("2:5" becomes "2:0") and the last member of the final entry after a
     * space. An entry emptied before a comma is left as "1:,".
     */
    public static String removeRoomMember(String rooms, String member) {
        // Pattern.quote makes the member match literally, so a member containing '.' or '+' is not
        // read as regex syntax. The lookbehind for ':' or ' ' keeps member "1" from matching
        // inside "11". For example, "1:11 5" is left unchanged when removing "1".
        String quoted = Pattern.quote(member);
        // Trace: removing "3" from "1:3 5,2:7" matches "3 " after ':' in the first pass, which
        // gives "1:5,2:7". The later passes find no further match.
        return rooms.replaceAll("(?<=[: ])" + quoted + " ", "").replaceAll("(?<=[: ])" + quoted + ",", ",")
                .replaceAll(":" + quoted + "$", ":0").replaceAll(" " + quoted + "$", "");
    }

    /**
     * Joins the elements with regex between them, and never after the last one. {"a","b","c"} with
     * "," gives "a,b,c". Despite the name, the separator is inserted literally, not treated as a
     * regex. Null elements appear as "null".
     */
    public static String Array2String(String[] array, String regex) {
        if (array == null || array.length == 0) {
            return "";
        } else {
            StringBuilder sb = new StringBuilder();
            int l = array.length;
            for (int i = 0; i < l; i++) {
                sb.append(array[i]);
                if (i < l - 1) {
                    sb.append(regex);
                }
            }
            return sb.toString();
        }
    }

    /**
     * List overload with the same joining rule; a null or empty list returns "".
     */
    public static String Array2String(ArrayList<String> array, String regex) {
        if (array == null || array.size() == 0) {
            return "";
        } else {
            StringBuilder sb = new StringBuilder();
            int l = array.size();
            for (int i = 0; i < l; i++) {
                sb.append(array.get(i));
                if (i < l - 1) {
                    sb.append(regex);
                }
            }
            return sb.toString();
        }
    }

    /**
     * 返回在末尾添加一个元素后的新数组
     */
    public static String[] ArrayAdd(String[] array, String str) {
        // Always allocates a new array one longer than the input and leaves the input untouched. A
        // null array throws NullPointerException.
        int l = array.length;
        String[] newArray = new String[l + 1];
        System.arraycopy(array, 0, newArray, 0, l);
        newArray[l] = str;
        return newArray;
    }

    /**
     * 删除指定的数组元素
     */
    public static String[] ArrayDelete(String[] array, int index) {
        // Elements before index are copied in place; those after it shift down by one.
        // {"a","b","c"} with index 1 gives {"a","c"}. An empty array fails with
        // NegativeArraySizeException, because the new size is -1.
        int length = array.length;
        String[] newArray = new String[length - 1];
        for (int i = 0; i < length - 1; i++) {
            if (index > i) {
                newArray[i] = array[i];
            } else if (index <= length) {
                newArray[i] = array[i + 1];
            }
        }
        return newArray;
    }

    /**
     * 获取应用程序中版本名称信息
     */
    public static String getVersionName(Context context) {

        // Reads the versionName of this app's own package. On NameNotFoundException the trace is
        // printed and null is returned, so callers must allow for null.
        PackageManager packageManager = context.getPackageManager();
        PackageInfo packInfo = null;
        String versionName = null;
        try {
            packInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
            versionName = packInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionName;
    }

    /**
     * 根据手机的分辨率从 dip 的单位 转成为 px(像素)
     */
    public static int dip2px(Context context, float dpValue) {
        // Adding 0.5 before the int cast rounds a positive result to the nearest pixel. At density
        // 2.75, 10dp gives 27.5 + 0.5 = 28px.
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * 根据手机的分辨率从 px(像素) 的单位 转成为 dp
     */
    public static int px2dip(Context context, float pxValue) {
        // Inverse of dip2px with the same rounding. At density 2.75, 100px gives 36.36 + 0.5,
        // which truncates to 36dp.
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (pxValue / scale + 0.5f);
    }


    /**
     * @param path:上传文件的路径，比如"public/example.json"，"public"和"example.json"前后都不能加“/”
     * @param uri                               :资源的uri
     * @param amplifyResultCallback             :上传后的结果回调
     * @功能描述 通过 Amplify Storage 上传 uri 对应的文件流
     */
    public static void uploadInputStream(Context context, String path, Uri uri, AmplifyResultCallback amplifyResultCallback) {
        // The opened stream is handed to Amplify, which reads it asynchronously and reports
        // through the callback. If the uri cannot be opened, the error is logged and passed to
        // onFail.
        InputStream exampleInputStream = null;

        try {
            exampleInputStream = context.getContentResolver().openInputStream(uri);
            // Amplify reports the result later on its own callback path, so this method returns
            // before the upload finishes. path is parsed by StoragePath.fromString, which is why
            // the Javadoc forbids leading and trailing slashes.
            Amplify.Storage.uploadInputStream(
                    StoragePath.fromString(path),
                    exampleInputStream,
                    amplifyResultCallback::onSuccess,
                    amplifyResultCallback::onFail
            );
        } catch (FileNotFoundException e) {
            LogUtil.e("Could not find file to open for input stream.", e);
            amplifyResultCallback.onFail(new StorageException("Could not find file to open for input stream.", e, "Check that the uri still points to a readable item."));
            return;
        }
    }

    /**
     * default上传文件方法
     */
    public static void uploadFile(Context context, String path, AmplifyResultCallback amplifyResultCallback) {
        // The local file lives in the app's internal files directory under the same relative path
        // that is used as the storage key.
        File exampleFile = new File(context.getFilesDir(), path);
        try {
            BufferedWriter writer = new BufferedWriter(new FileWriter(exampleFile));
            writer.append("Example file contents");
            writer.close();
        } catch (Exception exception) {
            LogUtil.e("Upload failed", exception);
        }

        // The success result is rewrapped as a StorageUploadInputStreamResult with the same path
        // and key. Callers then receive the same callback type as from uploadInputStream, and one
        // AmplifyResultCallback serves both methods.
        Amplify.Storage.uploadFile(
                path,
                exampleFile,
                result -> {
                    LogUtil.i("Successfully uploaded: " + result.getKey());
                    amplifyResultCallback.onSuccess(new StorageUploadInputStreamResult(result.getPath(), result.getKey()));
                },
                storageFailure -> {
                    LogUtil.e("Upload failed", storageFailure);
                    amplifyResultCallback.onFail(storageFailure);
                }
        );
    }

    /**
     * @param key ：删除对象的名称
     *            功能：删除文件
     */
    public static void removeFile(String key) {
        // The outcome is only logged. The caller gets no callback, so it cannot tell whether the
        // remove succeeded.
        Amplify.Storage.remove(
                key,
                result -> LogUtil.i("Successfully removed: " + result.getKey()),
                storageFailure -> LogUtil.e("Remove failure", storageFailure)
        );
    }

    /**
     * @param photoUri 图片的uri
     * @param xvMax    裁剪宽高比的宽，比如想要剪切宽高比为640*360，那么就填写640
     * @param yvMax    裁剪宽高比的高，比如想要剪切宽高比为640*360，那么就填写360
     * @param xvMaxDp  裁剪结果的最大宽度（dp，四舍五入为整数）
     * @param yvMaxDp  裁剪结果的最大高度（dp）
     * @功能描述 对图片进行裁剪
     */
    public static void cropRawPhoto(Activity context, Uri photoUri, int xvMax, int yvMax, double xvMaxDp, int yvMaxDp) {
        // The crop keeps a fixed ratio, since free-style cropping is disabled. The bottom controls
        // and the grid are hidden. The output is saved as JPEG at quality 100, the highest
        // compression quality.
        UCrop.Options options = new UCrop.Options();
//隐藏底部工具
        options.setHideBottomControls(true);
        options.setCompressionFormat(Bitmap.CompressFormat.JPEG);
        options.setCompressionQuality(100);

        options.setFreeStyleCropEnabled(false);
        options.setCompressionQuality(100);
        options.setCircleDimmedLayer(false);
        //隐藏网格线
        options.setShowCropGrid(false);
        // The file is named with the current time in milliseconds, so two crops in the same
        // millisecond would target the same file. The directory must exist and be writable.
        Uri mDestinationUri = Uri.fromFile(new File(FILE_PATH, TimeUtil.getCurrentMillis() + ".jpg"));
        UCrop uCrop = UCrop.of(photoUri, mDestinationUri);
        // Example: xvMax 640 and yvMax 360 fix a 16:9 frame. The result size caps are given in dp
        // and converted to pixels, with xvMaxDp first rounded to a whole dp.
        uCrop.withAspectRatio(xvMax, yvMax);

//        裁剪设置
        uCrop.withMaxResultSize(dip2px(context, Math.round(xvMaxDp)), dip2px(context, yvMaxDp));
        uCrop.withOptions(options);
        // UCrop.start(activity) launches the crop screen for a result, so the cropped Uri arrives
        // in this activity's onActivityResult.
        uCrop.start(context);

    }


    /**
     * @param photoUri 图片的uri
     * @param xvMax    裁剪宽高比的宽，比如想要剪切宽高比为640*360，那么就填写640
     * @param yvMax    裁剪宽高比的高，比如想要剪切宽高比为640*360，那么就填写360
     * @param xvMaxDp  裁剪结果的最大宽度（dp，四舍五入为整数）
     * @param yvMaxDp  裁剪结果的最大高度（dp）
     * @功能描述 对图片进行裁剪，结果返回给 fragment
     */
    public static void cropRawPhoto(Context context, Fragment fragment, Uri photoUri, int xvMax, int yvMax, double xvMaxDp, int yvMaxDp) {

        // Same options and output location as the Activity overload. Only the launch target
        // differs.
        UCrop.Options options = new UCrop.Options();
//隐藏底部工具
        options.setHideBottomControls(true);
        options.setCompressionFormat(Bitmap.CompressFormat.JPEG);
        options.setCompressionQuality(100);

        options.setFreeStyleCropEnabled(false);
        options.setCompressionQuality(100);
        options.setCircleDimmedLayer(false);
        //隐藏网格线
        options.setShowCropGrid(false);
        Uri mDestinationUri = Uri.fromFile(new File(FILE_PATH, TimeUtil.getCurrentMillis() + ".jpg"));
        UCrop uCrop = UCrop.of(photoUri, mDestinationUri);
        uCrop.withAspectRatio(xvMax, yvMax);

//        裁剪设置
        uCrop.withMaxResultSize(dip2px(context, Math.round(xvMaxDp)), dip2px(context, yvMaxDp));
        uCrop.withOptions(options);
        // Starting with the fragment routes the crop result to the fragment's onActivityResult
        // instead of the host activity's.
        uCrop.start(context, fragment);

    }

    /**
     * @param isContral :控制状态
     * @return boolean :是否设置为控制
     * @功能描述 获取控制状态
     */
    public static boolean getIsControl(Object isContral) {
        // The type is detected by simple class name. Only a String "true" or "false" or a Boolean
        // is read. A null, any other string such as "1", or any other type falls through to true.
        if (isContral != null) {
            String getIsControlValue = isContral.getClass().getSimpleName();
            if ("String".equals(getIsControlValue)) {
                switch ((String) isContral) {
                    case "true":
                        return true;
                    case "false":
                        return false;
                }
            } else if ("Boolean".equals(getIsControlValue)) {
                return (boolean) isContral;
            }
        }
        return true;
    }

    /**
     * 隐藏键盘
     */
    public static void hindKeyBord(Context context, View editText) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(editText, InputMethodManager.SHOW_FORCED);
        // getWindowToken returns null when the view is not attached to a window, and then the hide
        // request has no window to act on.
        imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
    }


    public static void unSubscribe(String arn) {
        // The SNS client call is a blocking network request and is not wrapped in a try block. Any
        // service or network exception propagates to the caller.
        UnsubscribeRequest unsubscribeRequest = new UnsubscribeRequest(arn);
        AmazonRegister.getInstance().client.unsubscribe(unsubscribeRequest);
    }

    public static String subscribe(String mac) {
        try {
            // An endpoint must already be registered before a device topic can be subscribed.
            // Without one, the method returns "fail" at once instead of sending a request.
            String endpointArn = AmazonRegister.getInstance().retrieveEndpointArn();
            if (endpointArn == null || endpointArn.isEmpty()) {
                LogUtil.w("Endpoint ARN not ready, skip subscription for MAC: " + mac);
                return "fail";
            }
            // The "application" protocol subscribes a mobile push endpoint. The topic is the
            // prefix plus the MAC, so a MAC with unexpected characters yields an invalid ARN and
            // ends in the catch block.
            SubscribeRequest subRequest = new SubscribeRequest(SNS_TOPIC_PRIEX + mac, "application", endpointArn);
            // The returned subscription ARN is what unSubscribe later needs. Any exception,
            // including a network failure, is logged and turned into the same "fail" result as a
            // missing endpoint.
            return AmazonRegister.getInstance().client.subscribe(subRequest).getSubscriptionArn();
        } catch (Exception e) {
            LogUtil.e("subsceibe error: ---" + mac + "---: ", e);
        }
        return "fail";
    }


    /**
     * 判断某个进程是否正在运行
     *
     * @param context 上下文
     * @param proName 进程的名字
     * @return true 表示正在运行，false 表示没有运行
     */
    public static boolean isProessRunning(Context context, String proName) {
        // The process name must match exactly and is case-sensitive. The loop returns on the first
        // match.
        ActivityManager am = (ActivityManager) context
                .getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> lists = am.getRunningAppProcesses();
        for (ActivityManager.RunningAppProcessInfo info : lists) {
            if (info.processName.equals(proName)) {
                return true;
            }
        }
        return false;
    }

    /**
     * 判断某个服务是否正在运行的方法
     *
     * @param serviceName 是包名+服务的类名
     * @return true代表正在运行，false代表服务没有正在运行
     */
    public static boolean isServiceRunning(Context mContext, String serviceName) {
        boolean isWork = false;
        ActivityManager myAM = (ActivityManager) mContext
                .getSystemService(Context.ACTIVITY_SERVICE);
        // Only the first 30 running services the system reports are examined. The comparison uses
        // the fully qualified class name from each entry's ComponentName.
        List<ActivityManager.RunningServiceInfo> myList = myAM.getRunningServices(30);
        if (myList.size() <= 0) {
            return false;
        }
        for (int i = 0; i < myList.size(); i++) {
            String mName = myList.get(i).service.getClassName();
            if (mName.equals(serviceName)) {
                isWork = true;
                break;
            }
        }
        return isWork;
    }


    /**
     * @功能描述 需要将hydropro在线编辑的折线图转成string，并设置
     */
    public static String getHydroProLineList2String(ArrayList<SlideYChartPoint> pointsList, String environment) {
        // Each point becomes a block of one role digit, the time text from TimeUtil.Min2Time with
        // its colons removed, and a value of at least four digits. Blocks are joined by "-", with
        // none after the last. An empty list returns "".
        StringBuilder stringBuilder = new StringBuilder();
        for (int i = 0; i < pointsList.size(); i++) {
            // Role digits come from position: the first point gets 1, the second gets 2, the
            // second-to-last gets 3, the last gets 4, and the rest get 0. The first two tests run
            // first, so in a two-point list the second point gets 2, not 4. In a three-point list
            // the middle point gets 2, not 3.
            if (i == 0) {
                stringBuilder.append("1");
            } else if (i == 1)
                stringBuilder.append("2");
            else if (i == pointsList.size() - 2) {
                stringBuilder.append("3");
            } else if (i == pointsList.size() - 1) {
                stringBuilder.append("4");
            } else {
                stringBuilder.append("0");
            }
            // The x value is minutes, rounded to a whole minute before it is turned into time
            // text.
            stringBuilder.append(TimeUtil.Min2Time(Math.round(pointsList.get(i).getX())).replace(":", ""));
            // environment selects the value encoding; any value not listed, including null-safe
            // unknown strings, falls to the tenths encoding shared with "VPD". A null environment
            // throws NullPointerException from the switch.
            switch (environment) {
                case "C":
                    // Celsius points are stored as tenths of °F. 25 °C becomes 77.0 °F, written
                    // "0770". Anything below 40 °F, such as 3 °C, which is 37.4 °F, is written as
                    // the fixed "0400".
                    if (Float.parseFloat(ToolUtils.CToFForFloor(pointsList.get(i).getY())) < 40) {
                        stringBuilder.append(new DecimalFormat("0000").format(Math.round(400)));
                    } else
                        stringBuilder.append(new DecimalFormat("0000").format(Math.round((int) (Float.parseFloat(ToolUtils.CToFForFloor(pointsList.get(i).getY())) * 10))));
                    break;
                case "DLI":
                case "CO2":
                    // DLI and CO2 are written as the rounded value itself, so 800 becomes "0800".
                    stringBuilder.append(new DecimalFormat("0000").format(Math.round(pointsList.get(i).getY())));
                    break;
                case "HID":
                    // A rounded HID value of 49 is written as "0000". Any other value is
                    // multiplied by ten after rounding, so 60 becomes "0600".
                    if (Math.round(pointsList.get(i).getY()) == 49) {
                        stringBuilder.append("0000");
                    } else
                        stringBuilder.append(new DecimalFormat("0000").format((Math.round(pointsList.get(i).getY()) * 10)));
                    break;
                case "VPD":
                default:
                    // The value is multiplied by ten before rounding, so a VPD of 1.2 is written
                    // "0012". DecimalFormat("0000") only sets a minimum width, so
                    // values of 10000 or more produce five or more digits.
                    stringBuilder.append(new DecimalFormat("0000").format(Math.round(pointsList.get(i).getY() * 10)));
            }
            // No separator after the final block, so the string never ends in "-".
            if (i != pointsList.size() - 1) {
                stringBuilder.append("-");
            }
        }
        return stringBuilder.toString();
    }


    public static int getTime(Button button) {
        // The button text must read as hours and minutes separated by ':'. "08:30" gives 8*60+30 =
        // 510. Text without ':' throws ArrayIndexOutOfBoundsException, and non-digit parts throw
        // NumberFormatException.
        String textValues = button.getText().toString().trim();
        String[] time = textValues.split(":");
        int hhMM = Integer.parseInt(time[0]) * 60 + Integer.parseInt(time[1]);
        return hhMM;
    }

    public static boolean isNumeric(final String str) {
        // One or more ASCII digits and nothing else. "" fails, and so do "-1" and "1.5". Very long
        // digit strings still pass even though they would overflow an int.
        return str.matches("\\d+");
    }


    /**
     * 当值为 null、"null"、"" 或 "empty" 的时候 返回自己定义的默认值defaut。
     *
     * @param jsonStringvalue json中的的String 值
     * @param defaut          如果是空返回的默认String
     */
    public static String isNull(String jsonStringvalue, String defaut) {
        String isNull;
        // The literal strings "null" and "empty" count as missing, as well as null and "". Any
        // other text, including whitespace such as " ", is returned unchanged.
        if (jsonStringvalue == null || jsonStringvalue.equals("null") || jsonStringvalue.equals("") || jsonStringvalue.equals("empty")) {
            isNull = defaut;
        } else {
            isNull = jsonStringvalue;
        }
        return isNull;
    }

    /**
     * @return 判断从设备get过来的值是不是有问题
     */
    public static boolean isNull(String jsonStringvalue) {
        boolean isNull;
        // Same four sentinel values as the two-argument isNull, returned as a flag instead of a
        // substituted default.
        if (jsonStringvalue == null || jsonStringvalue.equals("null") || jsonStringvalue.equals("") || jsonStringvalue.equals("empty")) {
            isNull = true;
        } else {
            isNull = false;
        }
        return isNull;
    }

    /**
     * A sensor sent as "255" (spinner position 0) counts as unchanged against a stored "AVG" or
     * "0", which the screens also show at position 0. A sensor not in the map is unchanged too.
     */
    public static boolean isSameSensor(Object sent, String stored) {
        // sent is compared with equals, so an Integer 255 does not match the string "255" and is
        // treated as changed unless it equals stored.
        return sent == null || sent.equals(stored) || ("255".equals(sent) && ("AVG".equals(stored) || "0".equals(stored)));
    }

    /**
     * A °C wheel value back in device tenths of °F: round(selected / 8 * 15) * 10. While the wheel
     * still shows the stored value (round(stored / 10 / 15 * 8)), the stored value is kept, since
     * the 8/15 scaling does not round-trip.
     */
    public static String celsiusToStored(String selected, String stored) {
        // Example: stored "770" gives 77 / 15 * 8 ≈ 41.07, which rounds to 41. If the wheel still
        // reads "41", "770" is returned untouched.
        if (String.valueOf(Math.round(Float.parseFloat(stored) / 10 / 15 * 8)).equals(selected)) {
            return stored;
        }
        // Example: selected "42" gives 42 / 8 * 15 = 78.75, rounded to 79 and times 10, so "790"
        // is returned.
        return String.valueOf(Math.round(Float.parseFloat(selected) / 8 * 15) * 10);
    }

    /**
     * @return 四舍五入保留1位小数
     */
    public static String flowToHalfUp(String numString) {
        double num = Double.parseDouble(numString);
        // BigDecimal.valueOf goes through Double.toString, so 2.25 is seen as exactly 2.25 and
        // rounds up to 2.3 instead of being affected by its binary value.
        return String.valueOf(BigDecimal.valueOf(num).setScale(1, RoundingMode.HALF_UP).doubleValue());
    }

    /**
     * @return 向上取整保留1位小数
     */
    public static String flowToCeiling(String numString) {
        double num = Double.parseDouble(numString);
        // CEILING rounds toward positive infinity: 2.21 becomes 2.3, while -2.29 becomes -2.2.
        return String.valueOf(BigDecimal.valueOf(num).setScale(1, RoundingMode.CEILING).doubleValue());
    }

    /**
     * @return 向下取整保留1位小数
     */
    public static String flowToDown(String numString) {
        double num = Double.parseDouble(numString);
        // DOWN truncates toward zero: 2.29 becomes 2.2, and -2.29 becomes -2.2.
        return String.valueOf(BigDecimal.valueOf(num).setScale(1, RoundingMode.DOWN).doubleValue());
    }

    /**
     * @功能描述 复制文本到剪贴板
     */
    public static void copyTextToClipboard(Context context, String text) {
        // 获取系统剪贴板服务
        ClipboardManager clipboardManager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);

        // 创建一个新的ClipData对象，包含要复制的文本
        if (clipboardManager != null) {
            // The clip always carries the fixed label "label"; only the text varies. A null
            // service is skipped silently.
            ClipData clipData = ClipData.newPlainText("label", text);

            // 将ClipData对象设置为当前剪贴板的内容
            clipboardManager.setPrimaryClip(clipData);
        }
    }


    /**
     * Converts a number to its corresponding uppercase letter in the English alphabet.
     *
     * @param number The number to be converted (must be between 1 and 26).
     * @return The uppercase letter.
     * @throws IllegalArgumentException if the provided number is not between 1 and 26.
     */
    public static char convertNumberToUpperCaseLetter(int number) {
        // Validate that the number is within the allowed range.
        if (number < 1 || number > 26) {
            // Out-of-range values throw instead of returning a symbol near the letters; 3 maps to
            // 'C' and 26 maps to 'Z'.
            throw new IllegalArgumentException("Number must be between 1 and 26.");
        }

        // Map the number to its corresponding uppercase letter.
        return (char) (number + 64); // 'A' has ASCII value 65, so 1 maps to 'A'
    }

    public static void clearCache(Context mContext) {
        // Exactly nine named preference files are cleared through SharedPreferencesUtils. Any
        // preference file not listed here survives, so new cached data needs its name added to
        // reach a full reset.
        SharedPreferencesUtils.clearAll(mContext, "PlantStages");
        SharedPreferencesUtils.clearAll(mContext, "RecentList");
        SharedPreferencesUtils.clearAll(mContext, "ControllerList");
        SharedPreferencesUtils.clearAll(mContext, "LogbookList");
        SharedPreferencesUtils.clearAll(mContext, "getUserInfo");
        SharedPreferencesUtils.clearAll(mContext, "ProductLearningLogbook");
        SharedPreferencesUtils.clearAll(mContext, "ProductLearningForum");
        SharedPreferencesUtils.clearAll(mContext, "TimeFormat");
        SharedPreferencesUtils.clearAll(mContext, "Language");
    }

    /**
     * 将dp转换为与之相等的px
     */
    public static int dp2px(Context mContext, float dipValue) {
        // 获取当前手机的像素密度（1个dp对应几个px）
        float scale = mContext.getResources().getDisplayMetrics().density;
        // Same formula as dip2px, so both give identical results. At density 3.0, 16dp gives 48.5,
        // which truncates to 48px.
        return (int) (dipValue * scale + 0.5f);
    }

    /**
     * 获取底部导航栏高度
     */
    public static int getNavigationBarHeight(Context context) {
        Resources resources = context.getResources();
        // Looks up the platform's navigation_bar_height dimension by name. This is the configured
        // size, not proof that a bar is currently shown.
        int resourceId = resources.getIdentifier("navigation_bar_height", "dimen", "android");
        int height = 0;
        // getIdentifier returns 0 when no such resource exists, and then the method returns 0
        // instead of reading an invalid id.
        if (resourceId > 0) {
            height = resources.getDimensionPixelSize(resourceId);
        }
        return height;
    }
}

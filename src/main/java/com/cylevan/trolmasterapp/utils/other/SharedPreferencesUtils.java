/*
 * Reads and writes single values in the private preferences file named by FILE_NAME, keyed by the
 * constants below. The runtime class of the value passed in chooses the typed getter or setter.
 * Writes use commit, so they are written before the method returns, and two methods reach other
 * files by name.
 */
package com.cylevan.trolmasterapp.utils.other;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * SharePreferences保存方法
 */
public class SharedPreferencesUtils {
    /**
     * Every method without a fileName parameter uses this file.
     */
    private  static final String FILE_NAME="CyleVan_SP";
    public static final String USERNAME="userName";
    public static final String PASSWORD="Password";
    public static final String TOKEN="Token";
    public static final String CONTROLLER_LIST="ControllerList";
    public static final String LOGBOOK_LIST = "LogbookList";
    public static final String PLANTSTAGES = "PlantStages";
    public static final String RECENTLIST="RecentList";
    public static final String GET_USER_INFO="getUserInfo";
    public static final String NICK_PHOTO="getNickPhoto";
    public static final String NICK_NAME="getNickName";
    public static final String LANGUAGE="Language";
    public static final String TIME_FORMAT="TimeFormat";
    public static final String ISSIGNED="isSigned";
    public static final String TOPIC="Topic";
    public static final String ISFIRST="isFirst";
    public static final String PRODUCT_LEARNING_FORUM ="ProductLearningForum";
    public static final String PRODUCT_LEARNING_LOGBOOK="ProductLearningLogbook";




    /**
     * 保存参数（仅支持String、Integer、Boolean、Float、Long）
     */
    public static void setParam(Context context,String key,Object value){
        // value must be non-null, since its class name picks the typed put. A type outside the
        // five listed matches no branch, so commit writes nothing.
        String type=value.getClass().getSimpleName();
        SharedPreferences sharedPreferences=context.getSharedPreferences(FILE_NAME,Context.MODE_PRIVATE);
        SharedPreferences.Editor editor=sharedPreferences.edit();
        if ("String".equals(type)){
            editor.putString(key,(String)value);
        }
        else if ("Integer".equals(type)) {
            editor.putInt(key, (Integer) value);
        }
        else if ("Boolean".equals(type)) {
            editor.putBoolean(key, (Boolean) value);
        }
        else if ("Float".equals(type)){
            editor.putFloat(key, (Float) value);
        }
        else if ("Long".equals(type)){
            editor.putLong(key,(Long)value);
        }
        // commit blocks until the write is done and returns success, which is dropped here.
        editor.commit();
    }
    /**
     * 获取保存的数据，类型由默认值决定；不支持的类型返回null
     */
    public static Object getParam(Context context,String key,Object defaultObj){
        // The default's class picks the getter, so it must be non-null and of the stored type. For
        // example, a key saved as Integer and read with default 0L goes to getLong and throws
        // ClassCastException.
        String type=defaultObj.getClass().getSimpleName();
        SharedPreferences sp=context.getSharedPreferences(FILE_NAME,Context.MODE_PRIVATE);
        if ("String".equals(type)){
            return sp.getString(key, (String) defaultObj);
        }
        else if ("Integer".equals(type)) {
            return sp.getInt(key, (Integer) defaultObj);
        }
        else if ("Boolean".equals(type)) {
            return sp.getBoolean(key, (Boolean) defaultObj);
        }
        else if ("Float".equals(type)){
            return sp.getFloat(key, (Float) defaultObj);
        }
        else if ("Long".equals(type)){
            return sp.getLong(key, (Long) defaultObj);
        }
        // Any other default type returns null without reading.
        return null;
    }
    /**
     * 清除所有数据
     */
    public static void clear(Context context){
        SharedPreferences sp=context.getSharedPreferences(FILE_NAME,Context.MODE_PRIVATE);
        // Empties the whole default file, not just one key.
        sp.edit().clear().commit();
    }

    /**
     * 清除指定key的数据
     */
    public static void clearAll(Context context,String key){
        SharedPreferences sp=context.getSharedPreferences(FILE_NAME,Context.MODE_PRIVATE);
        // Removes only this one key and keeps the rest of the default file.
        SharedPreferences.Editor editor = sp.edit();
        editor.remove(key);
        editor.commit();
    }

    /**
     * 清除指定文件中指定key的数据
     */
    public static void clearAll(Context context,String fileName,String key)
    {
        // Same single-key removal, in the file named fileName.
        SharedPreferences sp = context.getSharedPreferences(fileName,Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.remove(key);
        editor.commit();
    }

    /**
     * 清除指定文件中的所有数据
     */
    public static void clear(Context context, String fileName)
    {
        SharedPreferences sp = context.getSharedPreferences(fileName, Context.MODE_PRIVATE);
        sp.edit().clear().commit();
    }

}

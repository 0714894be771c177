/*
 * Logging front end that prints to the Android log under fixed per-level tags and can also append
 * each line to a file. Everything stays silent until setIsShowLog(true) is called. File output
 * also needs initSavaFile, which sets the target file and a ten-thread pool that saveLogInfo hands
 * writes to. The formatted overloads run String.format before the enable check, so formatting is
 * done even when logging is off.
 */
package com.galsania.avlib.utils;

import android.util.Log;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class LogUtils {

    /**
     * Master switch checked by every log path and by saveLogInfo; off by default.
     */
    private static boolean IS_SHOW_LOG = false;
    private static boolean isSave = false;

    private static ExecutorService fixedThreadPool = null;
    private static File file = null;

    public static void info(String msg){
        logI("AV_LIB-I",msg);
    }
    /**
     * Concatenating with an empty string turns a null object into the text "null" instead of
     * failing.
     */
    public static void info(Object o){
        info(""+o);
    }
    public static void info(String msg, Object...obj){
        info(String.format(msg, obj));
    }

    public static void debug(String msg){
        logD("AV_LIB-D",msg);
    }
    public static void debug(Object o){
        debug(""+o);
    }
    public static void debug(String msg, Object...obj){
        debug(String.format(msg, obj));
    }

    public static void error(String msg){
        logE("AV_LIB-E",msg);
    }
    public static void error(Object o){
        error(""+o);
    }
    public static void error(String msg, Object...obj){
        error(String.format(msg, obj));
    }

    /**
     * The full stack trace goes only to standard error; the saved file receives just the
     * exception's toString, without frames.
     */
    public static void exception(Exception e){
        if(IS_SHOW_LOG && e != null){
            e.printStackTrace();
            saveLogInfo("Exception",e.toString());
        }
    }

    public static void logE(String tag,String msg){
        if(IS_SHOW_LOG){
            Log.e(tag,msg);
            saveLogInfo(tag,msg);
        }
    }

    public static void logD(String tag,String msg){
        if(IS_SHOW_LOG){
            Log.d(tag,msg);
            saveLogInfo(tag,msg);
        }
    }

    public static void logI(String tag,String msg){
        if(IS_SHOW_LOG){
            Log.i(tag,msg);
            saveLogInfo(tag,msg);
        }
    }

    public static void setIsShowLog(boolean isShow){
        IS_SHOW_LOG = isShow;
    }



    public static void saveLogInfo(final String tag,final String msg) {
        if (IS_SHOW_LOG && isSave) {
            // Until initSavaFile has run there is no pool, so saving is skipped without any
            // message.
            if (null==fixedThreadPool){
                return;
            }

            fixedThreadPool.execute(() -> {
                try {
                    // Locking on the class serialises writers on the pool's threads, so each entry
                    // is appended whole. The file is reopened in append mode for every entry, and
                    // the timestamp is taken when the task runs, not when the message was logged.
                    synchronized (LogUtils.class) {
                        BufferedWriter fw = new BufferedWriter(new FileWriter(file, true));
                        fw.write("\n" + DateUtils.formatTime(System.currentTimeMillis(),"yyyy-MM-dd HH:mm:ss:SSS") + "  " + tag + "  " + msg);
                        fw.close();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }

            });
        }
    }

    public static void initSavaFile(String filepath){
        isSave = true;
        fixedThreadPool = Executors.newFixedThreadPool(10);
        file = createNFAtAPPRoot(filepath);
    }

    public static File createNFAtAPPRoot(String filepath){
        File file = new File(filepath);
        try {
            // Returns the file if it already exists or createNewFile makes it, and null if
            // createNewFile reports that it could not. Parent directories are not created.
            if (file.exists() || file.createNewFile()){
                return file;
            }
            return null;
        } catch (IOException e) {
            exception(e);
        }
        return file;
    }
}

/*
 * Records uncaught exceptions on disk. init stores the crash folder, remembers the current default
 * handler and installs this singleton in its place. Each uncaught exception is then written by
 * saveCrashLog before being passed on.
 */
package com.cylevan.trolmasterapp.utils.log;

import android.content.Context;
import android.os.Build;

import com.cylevan.trolmasterapp.utils.other.LogUtil;

import java.io.File;
import java.io.PrintWriter;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Writes each uncaught exception to its own file under files/crash_logs, then hands it on to the
 * handler that was the default before init. The files stay there until an upload deletes them.
 */
public class CrashHandler implements Thread.UncaughtExceptionHandler {
    private static CrashHandler crashHandler;
    private Thread.UncaughtExceptionHandler defaultHandler;
    private File logDir;

    private CrashHandler() {
    }

    /**
     * Synchronized so that concurrent first calls still share one instance.
     */
    public static synchronized CrashHandler getInstance() {
        if (crashHandler == null) {
            crashHandler = new CrashHandler();
        }
        return crashHandler;
    }

    public void init(Context context) {
        logDir = new File(context.getApplicationContext().getFilesDir(), "crash_logs");
        // Must be read before the next line, or the handler remembered here would be this one.
        defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(this);
    }

    @Override
    public void uncaughtException(Thread thread, Throwable ex) {
        saveCrashLog(thread, ex);
        if (defaultHandler != null) {
            defaultHandler.uncaughtException(thread, ex);
        }
    }

    /**
     * 保存崩溃日志，例如 crash_20240101_120000_123.log
     */
    private void saveCrashLog(Thread thread, Throwable ex) {
        Date now = new Date();
        // Milliseconds in the name keep crashes within the same second in separate files.
        // Locale.US keeps the digits ASCII in any device locale.
        String name = "crash_" + new SimpleDateFormat("yyyyMMdd_HHmmss_SSS", Locale.US).format(now) + ".log";
        // The folder may not exist yet; an existing folder is left as it is.
        logDir.mkdirs();
        try (PrintWriter writer = new PrintWriter(new File(logDir, name))) {
            writer.println("Time: " + now);
            writer.println("Device: " + Build.MANUFACTURER + " " + Build.MODEL + ", Android " + Build.VERSION.RELEASE);
            writer.println("Thread: " + thread.getName());
            ex.printStackTrace(writer);
        } catch (Exception e) {
            LogUtil.e("save crash log error", e);
        }
    }

    /**
     * 获取所有保存的崩溃日志；none before init or before the first crash.
     */
    public List<File> getAllCrashLogs() {
        File[] files = logDir == null ? null : logDir.listFiles();
        // Returns a new modifiable list on each call, so callers can change it without touching
        // the folder.
        return files == null ? new ArrayList<>() : new ArrayList<>(Arrays.asList(files));
    }
}

/*
 * Keeps a process-wide map from caller-chosen names to Activities so other code can finish one by
 * name; registering a name again replaces the old entry, and entries are never removed.
 */
package com.cylevan.trolmasterapp.utils.other;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class DestroyActivityUtil {
    private static Map<String, Activity> destoryMap = new HashMap<>();

    /**
     * 添加到销毁队列
     *
     * @param activity 要销毁的activity
     */
    public static void addDestoryActivityToMap(Activity activity, String activityName) {
        destoryMap.put(activityName, activity);
    }

    /**
     * 销毁指定Activity
     */
    public static void destoryActivity(String activityName) {
        Set<String> keySet = destoryMap.keySet();
        if (keySet.size() > 0) {
            for (String key : keySet) {
                // A null name throws here if the map has entries; an unknown name finishes
                // nothing.
                if (activityName.equals(key)) {
                    destoryMap.get(key).finish();
                }
            }
        }
    }
}

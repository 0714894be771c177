/*
 * Creates smart-lock passwords by passing an admin code to native SmartLockNative routines. The
 * timestamp variant passes the admin password, its length and a sequence number directly. The
 * three limited variants each build a map, serialize it with JsonUtils and hand the JSON to
 * SmartLock_CRYPTkey_Limit, setting encry_mode to 0, 1 or 2 to mark which fields are present. The
 * class keeps no state beyond its single instance.
 */
package com.galsania.locklib;

import com.galsania.avlib.utils.JsonUtils;
import com.galsania.avlib.utils.LogUtils;
import com.galsania.locklib.smartlock.SmartLockNative;

import java.util.HashMap;
import java.util.Map;

/**
 * 智能锁控制
 */
public class SLCtrl {

    /**
     * Created on first use by getInstance and reused afterwards.
     */
    private static SLCtrl slCtrl;

    public static SLCtrl getInstance() {
        if (slCtrl == null) {
            slCtrl = new SLCtrl();
        }
        return slCtrl;
    }

    /* 根据管理员密码和时间戳生成密码. */
    public String smartLockGTP(String adminPwd, long seqno) {
        LogUtils.debug("timeStamp" + seqno);
        // The length is taken from adminPwd here, so a null adminPwd throws NullPointerException
        // before the native call.
        return SmartLockNative.SmartLock_CRYPTkey(adminPwd,adminPwd.length(),seqno);
    }

    /**
     * 生成单次使用的密码
     * @param admin 主操作码
     * @param year
     * @param mon
     * @param day
     * @return
     */
    public String smartLockGTPSingle(String admin,int year,int mon,int day) throws Exception{
        // Mode 0: a fixed use count of 1 and only a start date, with no end date.
        Map<String,Object> mapJson = new HashMap<>();
        mapJson.put("admin",admin);                         //主操作码
        mapJson.put("encry_mode",0);
        mapJson.put("use_count",0x01);                      //使用次数
        Map<String,Object> timeBegin = new HashMap<>();
        timeBegin.put("year",year);
        timeBegin.put("mon",mon);
        timeBegin.put("day",day);
        mapJson.put("time_begin",timeBegin);                //使用开始时间
        String json = JsonUtils.mapToJsonStr(mapJson);
        return SmartLockNative.SmartLock_CRYPTkey_Limit(json);
    }
    /**
     * Mode 1: the use count comes from the caller and no dates are sent.
     */
    public String smartLockGTPRepeat(String admin,int use_count)throws Exception{
        Map<String,Object> mapJson = new HashMap<>();
        mapJson.put("admin",admin);                         //主操作码
        mapJson.put("encry_mode", 1);
        mapJson.put("use_count", use_count);                      //使用次数
        String json = JsonUtils.mapToJsonStr(mapJson);
        return SmartLockNative.SmartLock_CRYPTkey_Limit(json);
    }
    /**
     * Mode 2: byear, bmon and bday form time_begin, byear2, bmon2 and bday2 form time_end, and
     * time_per is passed through unchanged.
     */
    public String smartLockGTPPeriod(String admin,int time_per,int byear,int bmon,int bday,int byear2,int bmon2,int bday2) throws Exception{
        Map<String,Object> mapJson = new HashMap<>();
        mapJson.put("admin",admin);                         //主操作码
        mapJson.put("encry_mode", 2);
        Map<String,Object> timeBegin = new HashMap<>();
        timeBegin.put("year",byear);
        timeBegin.put("mon",bmon);
        timeBegin.put("day",bday);
        mapJson.put("time_begin", timeBegin);
        Map<String,Object> timeEnd = new HashMap<>();
        timeEnd.put("year",byear2);
        timeEnd.put("mon",bmon2);
        timeEnd.put("day",bday2);
        mapJson.put("time_end", timeEnd);                 //使用结束时间
        mapJson.put("time_per", time_per);
        String json = JsonUtils.mapToJsonStr(mapJson);
        return SmartLockNative.SmartLock_CRYPTkey_Limit(json);
    }
}

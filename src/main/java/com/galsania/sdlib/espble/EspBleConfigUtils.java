/*
 * Provisions a BLE device with Wi-Fi station credentials over the BluFi protocol through one
 * shared instance. sendWIFI stores the listener and credentials, replaces any earlier client and
 * connects. Once the link is up, GattCallback schedules key negotiation 5000 ms later; a
 * successful negotiation calls configure, and the device's JSON custom-data reply becomes a Device
 * passed to onSucc. Each failure path reports a code to the listener and closes the client. The
 * listener, credentials, client and pending task are shared fields that each sendWIFI call
 * overwrites, so starting a new session ends the previous one.
 */
package com.galsania.sdlib.espble;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothProfile;
import android.content.Context;
import android.os.Handler;
import android.util.Log;

import blufi.espressif.BlufiCallback;
import blufi.espressif.BlufiClient;
import blufi.espressif.params.BlufiConfigureParams;
import blufi.espressif.response.BlufiStatusResponse;

import com.galsania.sdlib.SimpleConfig.Device;

import java.util.Map;

import org.json.JSONException;

public class EspBleConfigUtils {
    private static final String TAG="EspBleConfigUtils";
    private BlufiClient mBlufiClient;
    /**
     * The no-argument Handler binds to the Looper of the thread that creates the instance, so the
     * first getInstance call must come from a thread with a Looper; posted listener calls run on
     * that thread.
     */
    private Handler handler = new Handler();
    private EspBleConfigUtils(){}
    private static EspBleConfigUtils espBleConfigUtils;
    /**
     * The instance is created lazily, and the second null check inside the lock stops two racing
     * threads from both constructing it.
     */
    public static EspBleConfigUtils getInstance(){
        if (espBleConfigUtils == null) {
            synchronized (EspBleConfigUtils.class) {
                if (espBleConfigUtils ==null) {
                    espBleConfigUtils = new EspBleConfigUtils();
                }
            }
        }
        return espBleConfigUtils;
    }
    private OnDistributionDeviceListener listener;
    public static final int SHOW = 205;
    /**
     * These codes are the errorCode values given to onFail: 200 for link loss or a GATT error, 201
     * for failed key exchange, 202 when the device can't join Wi-Fi, 203 for a missing or
     * unreadable device ID, and 204 for a BluFi error.
     */
    private static final int FAIL_DISCONNECT = 200;
    private static final int FAIL_NEGOTIATE = 201;
    private static final int FAIL_NET = 202;
    private static final int FAIL_ID_NULL = 203;//设备ID为空
    private static final int ERROR = 204;
    private String wifiName,wifiPwd;
    /**
     * Holds the delayed negotiation post so it can be removed later; it is null when nothing is
     * pending.
     */
    private Runnable negotiateTask;
    /**
     * Any pending negotiation is cancelled before the old client is closed, because the task reads
     * the mBlufiClient field and would otherwise negotiate on the new client too early. connect
     * returns at once, and all results arrive through the two callbacks.
     */
    public void sendWIFI(Context context, BluetoothDevice device, String wifiName, String wifiPwd, OnDistributionDeviceListener listener) {
        this.listener=listener;
        this.wifiName=wifiName;
        this.wifiPwd=wifiPwd;
        if (mBlufiClient != null) {
            cancelNegotiation();
            mBlufiClient.close();
            mBlufiClient = null;
        }
        mBlufiClient = new BlufiClient(context, device);
        mBlufiClient.setGattCallback(new GattCallback());
        mBlufiClient.setBlufiCallback(new BlufiCallbackMain());
        mBlufiClient.connect();
    }

    /**
     * 发送WIFI信息
     * @param wifiName wifi名
     * @param wifiPwd wifi的密码
     */
    private void configure(String wifiName,String wifiPwd){
        BlufiConfigureParams params = new BlufiConfigureParams();
        params.setOpMode(1);//Station 模式
        // The SSID goes as bytes in the platform default charset, and a null wifiName throws here.
        params.setStaSSIDBytes(wifiName.getBytes());
        params.setStaPassword(wifiPwd);
        if (mBlufiClient!=null)
            mBlufiClient.configure(params);
    }

    /**
     * 蓝牙连接回调
     */
    private class GattCallback extends BluetoothGattCallback{
        @Override
        public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
            // A non-success status is handled like a disconnect, whatever newState is.
            if (status == BluetoothGatt.GATT_SUCCESS) {
                switch (newState) {
                    case BluetoothProfile.STATE_CONNECTED:
                        Log.i(TAG, "设备连接成功");
                        // Key negotiation starts 5000 ms after the link comes up; closing, dropping
                        // or failing the session cancels this pending post, so a closed session is
                        // never negotiated.
                        negotiateTask = ()-> {
                            mBlufiClient.negotiateSecurity();//秘钥交换
                            Log.i(TAG, "交换秘钥");
                        };
                        handler.postDelayed(negotiateTask,5000);
                        break;
                    case BluetoothProfile.STATE_DISCONNECTED:
                        Log.i(TAG, "蓝牙断开了");
                        cancelNegotiation();
                        // The listener is posted through handler so it runs on the handler's
                        // thread rather than the GATT callback thread.
                        handler.post(() -> {
                            listener.onFail(FAIL_DISCONNECT, "Device connection failure");
                        });
                        gatt.close();
                        break;
                }
            } else {
                Log.i(TAG, "Device connection failure");
                cancelNegotiation();
                handler.post(() -> {
                    listener.onFail(FAIL_DISCONNECT, "Device connection failure");
                });
                gatt.close();
            }
        }
    }

    /**
     * 蓝牙数据回调
     */
    private class BlufiCallbackMain extends BlufiCallback {
        @Override
        public void onNegotiateSecurityResult(BlufiClient client, int status) {
            // Success makes no listener call; the result comes later through onReceiveCustomData.
            if (status==STATUS_SUCCESS) {//秘钥交换成功
                Log.i(TAG, "交换秘钥成功，发送wifi信息");
                configure(wifiName, wifiPwd);
            }else {
                Log.i(TAG, "交换秘钥失败");
                // Unlike the GATT paths, this onFail is called directly on the BluFi callback
                // thread, not posted.
                listener.onFail(FAIL_NEGOTIATE,"Negotiate security failed,code="+status);
                if (mBlufiClient!=null)
                    mBlufiClient.close();
            }
        }


        @Override
        public void onDeviceStatusResponse(BlufiClient client, int status, BlufiStatusResponse response) {
            if (status == STATUS_SUCCESS) {
                // Joining Wi-Fi is only logged; onSucc waits for the device's custom data.
                if (response.isStaConnectWifi()) {
                    Log.i(TAG, "设备联网成功:" + response.generateValidInfo());
                } else {
                    Log.i(TAG, "设备联网失败1");
                    listener.onFail(FAIL_NET,"Network connection failure");
                    if (mBlufiClient!=null)
                        mBlufiClient.close();
                }
            }else {
                Log.i(TAG, "设备联网失败2:");
                listener.onFail(FAIL_NET,"Network connection failure");
                if (mBlufiClient!=null)
                    mBlufiClient.close();
            }
        }
        @Override
        public void onReceiveCustomData(BlufiClient client, int status, byte[] data) {
            super.onReceiveCustomData(client, status, data);
            if (status == STATUS_SUCCESS) {
                String customStr = new String(data);
                Log.i(TAG,"customStr:"+customStr);
                try {
                    // Only the id key is checked. For example, {"id":"a1","ip":…,"mac":…} gives a
                    // Device with UUID a1. Values are cast to String, so a non-string id throws
                    // ClassCastException, which the JSONException handler does not catch.
                    Map deviceMap = JsonUtils.jsonToMap(customStr);
                    if (deviceMap.containsKey("id")){
                        Device device=new Device();
                        device.setUUID((String) deviceMap.get("id"));
                        device.setIP((String) deviceMap.get("ip"));
                        device.setMAC_ADD((String) deviceMap.get("mac"));
                        listener.onSucc(device);
                        if (mBlufiClient!=null)
                            mBlufiClient.close();
                    }else {
                        listener.onFail(FAIL_ID_NULL,"The device ID is empty");
                        if (mBlufiClient!=null)
                            mBlufiClient.close();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    listener.onFail(FAIL_ID_NULL,e.getMessage());
                    if (mBlufiClient!=null)
                        mBlufiClient.close();
                }
                // This runs after the client is closed, whatever the branch.
                Log.i(TAG,"customStr="+customStr);
            }else {
                listener.onFail(FAIL_ID_NULL,"Description Failed to receive the device ID"+"The device ID is empty");
                if (mBlufiClient!=null)
                    mBlufiClient.close();
            }
        }

        @Override
        public void onError(BlufiClient client, int errCode) {
            Log.i(TAG,"onError: "+errCode);
            // The pending negotiation is cancelled so it can't run on a failed session.
            cancelNegotiation();
            listener.onFail(ERROR,"onError="+errCode);
            if (mBlufiClient!=null)
                mBlufiClient.close();
        }
    }
    /**
     * Calling this with nothing pending does nothing.
     */
    private void cancelNegotiation() {
        if (negotiateTask != null) {
            handler.removeCallbacks(negotiateTask);
            negotiateTask = null;
        }
    }
    public void close() {
        if (mBlufiClient != null) {
            try {
                // Passing null removes every pending post, including queued onFail deliveries and
                // the negotiation task. This happens only when a client exists.
                handler.removeCallbacksAndMessages(null);
                mBlufiClient.close();
                mBlufiClient = null;
            } catch (Exception e) {
            }
        }
    }
    /**
     * Code outside this class receives results here: onSucc with the device's id, ip and mac, or
     * onFail with one of the codes above.
     */
    public interface OnDistributionDeviceListener {
        void onSucc(Device device);
        void onFail(int errorCode, String errorMsg);
    }
}

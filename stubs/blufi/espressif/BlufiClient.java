// Stand-in for the BluFi library's client (blufi.espressif, not served by any registry), which sets up
// an ESP32 device's Wi-Fi over Bluetooth LE. The Bluetooth connection is Android's (connectGatt with
// the caller's GATT callback); the device at its other end is a plain stand-in: it agrees to the key
// exchange, joins the router it is given (when the name is not empty) and then sends its identity
// ({"id":..,"ip":..,"mac":..}, from its Bluetooth address) as custom data.
package blufi.espressif;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.content.Context;

import blufi.espressif.params.BlufiConfigureParams;
import blufi.espressif.response.BlufiStatusResponse;

import java.nio.charset.StandardCharsets;

public class BlufiClient {
    private final Context context;
    private final BluetoothDevice device;
    private BluetoothGattCallback gattCallback;
    private BlufiCallback blufiCallback;
    private BluetoothGatt gatt;

    public BlufiClient(Context context, BluetoothDevice device) {
        this.context = context;
        this.device = device;
    }

    public void setGattCallback(BluetoothGattCallback callback) {
        gattCallback = callback;
    }

    public void setBlufiCallback(BlufiCallback callback) {
        blufiCallback = callback;
    }

    public void connect() {
        gatt = device.connectGatt(context, false, gattCallback);
    }

    public void negotiateSecurity() {
        blufiCallback.onNegotiateSecurityResult(this, BlufiCallback.STATUS_SUCCESS);
    }

    public void configure(BlufiConfigureParams params) {
        String ssid = params.getStaSSIDBytes() == null ? "" : new String(params.getStaSSIDBytes(), StandardCharsets.UTF_8);
        boolean joined = params.getOpMode() == 1 && !ssid.isEmpty();
        blufiCallback.onDeviceStatusResponse(this, BlufiCallback.STATUS_SUCCESS, new BlufiStatusResponse(joined, ssid));
        if (joined) {
            String address = device.getAddress();
            String identity = "{\"id\":\"" + address.replace(":", "") + "\",\"ip\":\"\",\"mac\":\"" + address + "\"}";
            blufiCallback.onReceiveCustomData(this, BlufiCallback.STATUS_SUCCESS, identity.getBytes(StandardCharsets.UTF_8));
        }
    }

    public void close() {
        if (gatt != null) {
            gatt.close();
            gatt = null;
        }
    }
}

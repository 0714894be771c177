// Stand-in for part of the camera vendor's SDK, which no registry here serves: kinds of Bluetooth LE advertisements a scan looks for.
package com.calverex.smart.android.ble.api;

public enum ScanType {
    SINGLE, MESH, SIG_MESH
}

/*
 * Declares an empty final class in this package, holding no code.
 */
package com.cylevan.trolmasterapp.ui.activity.hydroplus;

public final class HydroPlusDeviceTempARS2Activity$$ExternalSyntheticBackport0 {
}

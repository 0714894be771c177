package com.cylevan.trolmasterapp;

import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;

import com.galsania.avlib.basemedia.MyMqttService;

/**
 * The app's Application under Robolectric, which picks this class by its name. It starts the
 * stand-ins, and hands the MQTT service's binder to bindService (Robolectric otherwise hands a
 * null one), then runs CyleVanApplication's own start.
 */
public class TestCyleVanApplication extends CyleVanApplication {
    @Override
    public void onCreate() {
        TestServices.start();
        shadowOf(this).setComponentNameAndServiceForBindService(
                new ComponentName(this, MyMqttService.class), new MyMqttService().onBind(new Intent()));
        super.onCreate();
    }
}

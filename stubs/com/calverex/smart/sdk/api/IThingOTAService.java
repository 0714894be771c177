// Stand-in for part of the camera vendor's SDK, which no registry here serves: firmware service of one device.
package com.calverex.smart.sdk.api;

import com.calverex.smart.android.device.bean.UpgradeInfoBean;

import java.util.List;

public interface IThingOTAService {
    void getFirmwareUpgradeInfo(IGetOtaInfoCallback callback);

    void registerDevOTAListener(IDevOTAListener listener);

    void startFirmwareUpgrade(List<UpgradeInfoBean> upgradeInfoBeans);

    /** Releases this service: its listener hears the upgrade no more. */
    void onDestroy();
}

// Stand-in for part of the camera vendor's SDK, which no registry here serves: progress of a firmware upgrade.
package com.calverex.smart.sdk.api;

import com.calverex.smart.device.bean.ThingDevUpgradeStatusBean;

public interface IDevOTAListener {
    void firmwareUpgradeStatus(ThingDevUpgradeStatusBean devUpgradeStatusBean);
}

// Stand-in for part of the camera vendor's SDK, which no registry here serves: a wired gateway found on the local network.
package com.calverex.smart.android.hardware.bean;

public class HgwBean {
}

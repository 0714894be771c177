// Stand-in for part of the camera vendor's SDK, which no registry here serves: a signed-in user of the vendor's cloud.
package com.calverex.smart.android.user.bean;

public class User {
    private String uid;

    public User(String uid) {
        this.uid = uid;
    }

    public String getUid() {
        return uid;
    }
}

/*
 * Callback with one method that hands a String result back.
 */
package com.cylevan.trolmasterapp.datarequest;

public interface AsyncTaskCallBack {
    void onResult(String result);
}

/*
 * Receives the outcome of an Amplify storage upload from an input stream: either its result or the
 * StorageException.
 */
package com.cylevan.trolmasterapp.utils.callback;

import com.amplifyframework.storage.StorageException;
import com.amplifyframework.storage.result.StorageUploadInputStreamResult;

public interface AmplifyResultCallback {
    void onSuccess(StorageUploadInputStreamResult Result);

    void onFail(StorageException storageException);
}

package com.cylevan.trolmasterapp.utils.log;

import com.amplifyframework.core.Amplify;
import com.amplifyframework.storage.StoragePath;

import java.io.File;

/**
 * Uploads a log file through Amplify Storage to public/Others/ under its own file name.
 */
public class LogUploadManager {

    public interface UploadCallback {
        /**
         * @param url the storage path of the uploaded file, e.g. public/Others/crash_20240101_120000_123.log
         */
        void onSuccess(String url);

        void onFailure(String error);
    }

    public static void uploadLogFile(String filePath, UploadCallback callback) {
        File file = new File(filePath);
        Amplify.Storage.uploadFile(
                StoragePath.fromString("public/Others/" + file.getName()),
                file,
                result -> callback.onSuccess(result.getPath()),
                storageFailure -> callback.onFailure(storageFailure.getMessage())
        );
    }
}

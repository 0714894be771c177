/*
 * Stand-in for Amplify's S3 Storage plugin (the S3 bucket is a service and is not rebuilt here). It is
 * registered where CyleVanApplication adds the real plugin, under the same plugin key, and offers the
 * calls that ToolUtils and LogUploadManager make: uploadInputStream and uploadFile to a StoragePath,
 * uploadFile and remove by key.
 * Objects are files in a folder: the one named by the system property "amplify.storage.dir", else
 * "s3" under the app's files dir. A key given as a string is stored under "public/", as the real
 * plugin does for the guest access level; a StoragePath is used as it is. Callbacks run on one
 * background thread.
 */
package com.amplifyframework.storage.s3;

import android.content.Context;

import com.amplifyframework.core.Consumer;
import com.amplifyframework.storage.StorageException;
import com.amplifyframework.storage.StoragePath;
import com.amplifyframework.storage.StoragePlugin;
import com.amplifyframework.storage.StringStoragePath;
import com.amplifyframework.storage.operation.StorageDownloadFileOperation;
import com.amplifyframework.storage.operation.StorageGetUrlOperation;
import com.amplifyframework.storage.operation.StorageListOperation;
import com.amplifyframework.storage.operation.StorageRemoveOperation;
import com.amplifyframework.storage.operation.StorageTransferOperation;
import com.amplifyframework.storage.operation.StorageUploadFileOperation;
import com.amplifyframework.storage.operation.StorageUploadInputStreamOperation;
import com.amplifyframework.storage.options.StorageDownloadFileOptions;
import com.amplifyframework.storage.options.StorageGetUrlOptions;
import com.amplifyframework.storage.options.StorageListOptions;
import com.amplifyframework.storage.options.StoragePagedListOptions;
import com.amplifyframework.storage.options.StorageRemoveOptions;
import com.amplifyframework.storage.options.StorageUploadFileOptions;
import com.amplifyframework.storage.options.StorageUploadInputStreamOptions;
import com.amplifyframework.storage.result.StorageDownloadFileResult;
import com.amplifyframework.storage.result.StorageGetUrlResult;
import com.amplifyframework.storage.result.StorageListResult;
import com.amplifyframework.storage.result.StorageRemoveResult;
import com.amplifyframework.storage.result.StorageTransferProgress;
import com.amplifyframework.storage.result.StorageTransferResult;
import com.amplifyframework.storage.result.StorageUploadFileResult;
import com.amplifyframework.storage.result.StorageUploadInputStreamResult;

import org.json.JSONObject;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class AWSS3StoragePlugin extends StoragePlugin<Void> {
    private static final ExecutorService WORK = Executors.newSingleThreadExecutor(work -> {
        Thread thread = new Thread(work, "StorageStandIn");
        thread.setDaemon(true);
        return thread;
    });
    private Context configured;

    @Override
    public String getPluginKey() {
        return "awsS3StoragePlugin";
    }

    @Override
    public void configure(JSONObject pluginConfiguration, Context context) {
        // Only the application context is kept here and the JSON configuration is ignored; the
        // real plugin reads the bucket and region from this configuration and cannot be configured
        // without them.
        configured = context.getApplicationContext();
    }

    @Override
    public Void getEscapeHatch() {
        // Gives null in this stub, while the real plugin hands out its S3 client here.
        return null;
    }

    @Override
    public String getVersion() {
        // A fixed string in this stub; the real plugin reports its library version.
        return "stand-in";
    }

    /**
     * The folder of the objects. Amplify is configured once per process, but under Robolectric each
     * test runs a new application (a fresh install), whose files dir is the one to use.
     */
    private File root() {
        String dir = System.getProperty("amplify.storage.dir");
        if (dir != null) {
            return new File(dir);
        }
        Context context = configured;
        try {
            Context running = (Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
            context = running != null ? running : configured;
        } catch (ReflectiveOperationException e) {
            // keep the configured one
        }
        return new File(context.getFilesDir(), "s3");
    }

    private interface Upload {
        void answer(String path);
    }

    /** Copies the stream to the object's file, closes it, then answers on the work thread. */
    private void store(String path, InputStream data, Upload onSuccess, Consumer<StorageException> onError) {
        File object = new File(root(), path);
        WORK.execute(() -> {
            try (InputStream in = data) {
                object.getParentFile().mkdirs();
                Files.copy(in, object.toPath(), StandardCopyOption.REPLACE_EXISTING);
            } catch (IOException e) {
                onError.accept(new StorageException("Could not store " + path, e, "Check the storage folder."));
                return;
            }
            onSuccess.answer(path);
        });
    }

    @Override
    public StorageUploadInputStreamOperation<?> uploadInputStream(StoragePath path, InputStream local,
                                                                  Consumer<StorageUploadInputStreamResult> onSuccess,
                                                                  Consumer<StorageException> onError) {
        // Only a path built from a string passes this cast. A path built from the identity id,
        // which the real plugin resolves with the signed-in user's id, ends here in a
        // ClassCastException.
        String resolved = ((StringStoragePath) path).resolvePath();
        store(resolved, local, stored -> onSuccess.accept(new StorageUploadInputStreamResult(stored, stored)), onError);
        // Returns null in this stub, as do the other upload and remove calls below, unlike the
        // real plugin, which returns an operation object for the transfer.
        return null;
    }

    @Override
    public StorageUploadFileOperation<?> uploadFile(String key, File local,
                                                    Consumer<StorageUploadFileResult> onSuccess,
                                                    Consumer<StorageException> onError) {
        try {
            store("public/" + key, new FileInputStream(local), stored -> onSuccess.accept(new StorageUploadFileResult(stored, key)), onError);
        } catch (IOException e) {
            WORK.execute(() -> onError.accept(new StorageException("Could not read " + local, e, "Check the file.")));
        }
        return null;
    }

    @Override
    public StorageUploadFileOperation<?> uploadFile(StoragePath path, File local,
                                                    Consumer<StorageUploadFileResult> onSuccess,
                                                    Consumer<StorageException> onError) {
        String resolved = ((StringStoragePath) path).resolvePath();
        try {
            store(resolved, new FileInputStream(local), stored -> onSuccess.accept(new StorageUploadFileResult(stored, stored)), onError);
        } catch (IOException e) {
            WORK.execute(() -> onError.accept(new StorageException("Could not read " + local, e, "Check the file.")));
        }
        return null;
    }

    @Override
    public StorageRemoveOperation<?> remove(String key,
                                            Consumer<StorageRemoveResult> onSuccess,
                                            Consumer<StorageException> onError) {
        File object = new File(root(), "public/" + key);
        WORK.execute(() -> {
            object.delete();
            onSuccess.accept(new StorageRemoveResult("public/" + key, key));
        });
        return null;
    }

    // ---- not called by the app: refused ----

    private static <T> T refuse(Consumer<StorageException> onError) {
        // Each call the app does not make reports an error on the work thread and returns null in
        // this stub, while the real plugin carries out these URL, download, list, transfer-lookup
        // and other upload and remove calls.
        WORK.execute(() -> onError.accept(new StorageException(
                "This call is not offered by the storage stand-in.", "Use the calls the app makes.")));
        return null;
    }

    @Override
    public StorageGetUrlOperation<?> getUrl(String key, Consumer<StorageGetUrlResult> onSuccess,
                                            Consumer<StorageException> onError) {
        return refuse(onError);
    }

    @Override
    public StorageGetUrlOperation<?> getUrl(StoragePath path, Consumer<StorageGetUrlResult> onSuccess,
                                            Consumer<StorageException> onError) {
        return refuse(onError);
    }

    @Override
    public StorageGetUrlOperation<?> getUrl(String key, StorageGetUrlOptions options,
                                            Consumer<StorageGetUrlResult> onSuccess, Consumer<StorageException> onError) {
        return refuse(onError);
    }

    @Override
    public StorageGetUrlOperation<?> getUrl(StoragePath path, StorageGetUrlOptions options,
                                            Consumer<StorageGetUrlResult> onSuccess, Consumer<StorageException> onError) {
        return refuse(onError);
    }

    @Override
    public StorageDownloadFileOperation<?> downloadFile(String key, File local,
                                                        Consumer<StorageDownloadFileResult> onSuccess,
                                                        Consumer<StorageException> onError) {
        return refuse(onError);
    }

    @Override
    public StorageDownloadFileOperation<?> downloadFile(StoragePath path, File local,
                                                        Consumer<StorageDownloadFileResult> onSuccess,
                                                        Consumer<StorageException> onError) {
        return refuse(onError);
    }

    @Override
    public StorageDownloadFileOperation<?> downloadFile(String key, File local, StorageDownloadFileOptions options,
                                                        Consumer<StorageDownloadFileResult> onSuccess,
                                                        Consumer<StorageException> onError) {
        return refuse(onError);
    }

    @Override
    public StorageDownloadFileOperation<?> downloadFile(StoragePath path, File local, StorageDownloadFileOptions options,
                                                        Consumer<StorageDownloadFileResult> onSuccess,
                                                        Consumer<StorageException> onError) {
        return refuse(onError);
    }

    @Override
    public StorageDownloadFileOperation<?> downloadFile(String key, File local, StorageDownloadFileOptions options,
                                                        Consumer<StorageTransferProgress> onProgress,
                                                        Consumer<StorageDownloadFileResult> onSuccess,
                                                        Consumer<StorageException> onError) {
        return refuse(onError);
    }

    @Override
    public StorageDownloadFileOperation<?> downloadFile(StoragePath path, File local, StorageDownloadFileOptions options,
                                                        Consumer<StorageTransferProgress> onProgress,
                                                        Consumer<StorageDownloadFileResult> onSuccess,
                                                        Consumer<StorageException> onError) {
        return refuse(onError);
    }


    @Override
    public StorageUploadFileOperation<?> uploadFile(String key, File local, StorageUploadFileOptions options,
                                                    Consumer<StorageTransferProgress> onProgress,
                                                    Consumer<StorageUploadFileResult> onSuccess,
                                                    Consumer<StorageException> onError) {
        return refuse(onError);
    }

    @Override
    public StorageUploadFileOperation<?> uploadFile(StoragePath path, File local, StorageUploadFileOptions options,
                                                    Consumer<StorageTransferProgress> onProgress,
                                                    Consumer<StorageUploadFileResult> onSuccess,
                                                    Consumer<StorageException> onError) {
        return refuse(onError);
    }

    @Override
    public StorageUploadFileOperation<?> uploadFile(String key, File local, StorageUploadFileOptions options,
                                                    Consumer<StorageUploadFileResult> onSuccess,
                                                    Consumer<StorageException> onError) {
        return refuse(onError);
    }

    @Override
    public StorageUploadFileOperation<?> uploadFile(StoragePath path, File local, StorageUploadFileOptions options,
                                                    Consumer<StorageUploadFileResult> onSuccess,
                                                    Consumer<StorageException> onError) {
        return refuse(onError);
    }

    @Override
    public StorageUploadInputStreamOperation<?> uploadInputStream(String key, InputStream local,
                                                                  Consumer<StorageUploadInputStreamResult> onSuccess,
                                                                  Consumer<StorageException> onError) {
        return refuse(onError);
    }

    @Override
    public StorageUploadInputStreamOperation<?> uploadInputStream(String key, InputStream local,
                                                                  StorageUploadInputStreamOptions options,
                                                                  Consumer<StorageUploadInputStreamResult> onSuccess,
                                                                  Consumer<StorageException> onError) {
        return refuse(onError);
    }

    @Override
    public StorageUploadInputStreamOperation<?> uploadInputStream(StoragePath path, InputStream local,
                                                                  StorageUploadInputStreamOptions options,
                                                                  Consumer<StorageUploadInputStreamResult> onSuccess,
                                                                  Consumer<StorageException> onError) {
        return refuse(onError);
    }

    @Override
    public StorageUploadInputStreamOperation<?> uploadInputStream(String key, InputStream local,
                                                                  StorageUploadInputStreamOptions options,
                                                                  Consumer<StorageTransferProgress> onProgress,
                                                                  Consumer<StorageUploadInputStreamResult> onSuccess,
                                                                  Consumer<StorageException> onError) {
        return refuse(onError);
    }

    @Override
    public StorageUploadInputStreamOperation<?> uploadInputStream(StoragePath path, InputStream local,
                                                                  StorageUploadInputStreamOptions options,
                                                                  Consumer<StorageTransferProgress> onProgress,
                                                                  Consumer<StorageUploadInputStreamResult> onSuccess,
                                                                  Consumer<StorageException> onError) {
        return refuse(onError);
    }

    @Override
    public void getTransfer(String transferId,
                            Consumer<StorageTransferOperation<?, ? extends StorageTransferResult>> onReceived,
                            Consumer<StorageException> onError) {
        refuse(onError);
    }

    @Override
    public StorageRemoveOperation<?> remove(StoragePath path, Consumer<StorageRemoveResult> onSuccess,
                                            Consumer<StorageException> onError) {
        return refuse(onError);
    }

    @Override
    public StorageRemoveOperation<?> remove(String key, StorageRemoveOptions options,
                                            Consumer<StorageRemoveResult> onSuccess, Consumer<StorageException> onError) {
        return refuse(onError);
    }

    @Override
    public StorageRemoveOperation<?> remove(StoragePath path, StorageRemoveOptions options,
                                            Consumer<StorageRemoveResult> onSuccess, Consumer<StorageException> onError) {
        return refuse(onError);
    }

    @Override
    public StorageListOperation<?> list(String path, Consumer<StorageListResult> onSuccess,
                                        Consumer<StorageException> onError) {
        return refuse(onError);
    }

    @Override
    public StorageListOperation<?> list(String path, StorageListOptions options,
                                        Consumer<StorageListResult> onSuccess, Consumer<StorageException> onError) {
        return refuse(onError);
    }

    @Override
    public StorageListOperation<?> list(String path, StoragePagedListOptions options,
                                        Consumer<StorageListResult> onSuccess, Consumer<StorageException> onError) {
        return refuse(onError);
    }

    @Override
    public StorageListOperation<?> list(StoragePath path, StoragePagedListOptions options,
                                        Consumer<StorageListResult> onSuccess, Consumer<StorageException> onError) {
        return refuse(onError);
    }
}

/*
 * Captures camera preview frames with the legacy android.hardware.Camera API and passes each one
 * either to a Java callback or to a native method. initialize reduces the camera id modulo 2,
 * opens that camera, sets continuous focus, a 1280x720 preview size and NV21 format when the
 * camera lists them, and records the display orientation. startCapture then attaches an offscreen
 * SurfaceTexture and registers this object as the preview callback. Each frame is reposted to a
 * Handler, copied under the shared lock, and sent on only while mRunning is true. stopCapture
 * releases the camera, so initialize must run again before the next startCapture, which is the
 * cycle switchCamera performs.
 */
package com.calverex.smart.camera.bean;

import android.content.Context;
import android.graphics.ImageFormat;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.os.Build;
import android.os.Handler;
import android.view.Surface;
import android.view.WindowManager;

import com.calverex.smart.camera.ThingCameraSDKManager;
import com.calverex.smart.camera.Utils.ThingAutoReleaseLock;

import java.nio.ByteBuffer;
import java.util.List;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

public class ThingVideoCaptureImpl implements Camera.PreviewCallback {
    private String TAG = "ThingVideoCaptureJavaImpl";

    private Camera mCameraInstance;
    private final Context mContext;

    private final VideoCaptureCallback videoCaptureCallback;
    private SurfaceTexture mSurfaceTexture = null;
    private int mFrameRate;
    private int mFrameWidth;
    private int mFrameHeight;
    private int mOrientation;

    private boolean mRunning;
    private int mCameraId;
    /**
     * Shared by start, stop and every posted frame runnable, so a frame never reads mRunning or
     * the camera while stopCapture is releasing them.
     */
    private Lock lock = new ReentrantLock();

    private void initialize_() {
        ThingCameraSDKManager.Builder().getILog().i(TAG,"initialize_ ...");
        String brandName = Build.BRAND;
        ThingCameraSDKManager.Builder().getILog().i(TAG,"ThingVideoCaptureImpl::initialize mobile brand:" + brandName);

        // Camera.open throws a RuntimeException when the camera cannot be opened; it is not caught
        // here and reaches the caller of initialize or switchCamera.
        mCameraInstance = Camera.open(mCameraId);

        Camera.Parameters parameters = mCameraInstance.getParameters();
        List<String> supportedFocusModes = parameters.getSupportedFocusModes();
        if (supportedFocusModes.contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {
            parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
        }
        List<Camera.Size> capturesizes = parameters.getSupportedPreviewSizes();
        for (Camera.Size size : capturesizes){
            ThingCameraSDKManager.Builder().getILog().i(TAG,"Capture size supported! width:" + size.width + " height:" + size.height);
        }
        for (Camera.Size size : capturesizes){
            // Only an exact 1280x720 entry is chosen; if none is listed, the camera keeps its
            // default preview size.
            if (size.width == 1280 && size.height ==720 ){
                parameters.setPreviewSize(size.width, size.height);
                break;
            }
        }
        List<Integer> capturefmts = mCameraInstance.getParameters().getSupportedPreviewFormats();
        for (int fmt: capturefmts){
            ThingCameraSDKManager.Builder().getILog().i(TAG,"Format supported:" + fmt);
        }
        // If NV21 is not listed, the camera's default preview format stays in effect.
        for (int fmt: capturefmts){
            if(fmt == ImageFormat.NV21){
                parameters.setPreviewFormat(fmt);
                break;
            }
        }
        mCameraInstance.setParameters(parameters);
        // Computed once per initialization, so a later screen rotation is not reflected until the
        // camera is initialized again.
        mOrientation = getCameraDisplayOrientation();


    }
    public int deInitialize() {
        ThingCameraSDKManager.Builder().getILog().i(TAG,"deInitialize ...");
        return stopCapture();
    }

    public int initialize(int width, int height, int frameRate, int cameraId) {
        ThingCameraSDKManager.Builder().getILog().i(TAG,"initialize " + "size:" + width + "x" + height + " frameRate:" + frameRate +
                    " CameraId:" + cameraId);
        mFrameRate = frameRate;
        mFrameWidth = width;
        mFrameHeight = height;
        // only two cameras (ids 0 and 1) are used
        mCameraId = cameraId%2;
        // For example, cameraId 3 becomes 1; a negative id keeps its sign under Java's %, so -1
        // stays -1 when it reaches Camera.open.
        initialize_();
        return 0;
    }

    public int startCapture() {
        ThingCameraSDKManager.Builder().getILog().i(TAG,"startCapture ...");

        // If initialize has not run, mCameraInstance is null and the resulting exception makes
        // this return -1.
        try(ThingAutoReleaseLock autoReleaseLock = new ThingAutoReleaseLock(lock)) {
            mRunning = true;
            // The legacy API needs a preview target before startPreview delivers frames, and this
            // texture serves as that target without being shown on screen.
            mSurfaceTexture =new SurfaceTexture(0);
            mCameraInstance.setPreviewTexture(mSurfaceTexture);
            mCameraInstance.setPreviewCallback(this);
            mCameraInstance.startPreview();
        } catch (Exception e) {
            e.printStackTrace();
            return -1;
        }
        // Returns 0 once the preview has started.
        return 0;
    }
    public int stopCapture() {
        ThingCameraSDKManager.Builder().getILog().i(TAG,"stopCapture ...");

        // Both fields are nulled after release, so a repeated stopCapture skips release and still
        // returns 0; it also returns 0 when an exception was caught.
        try(ThingAutoReleaseLock autoReleaseLock = new ThingAutoReleaseLock(lock)){
            mRunning = false;
            if (mCameraInstance != null) {
                mCameraInstance.stopPreview();
                mCameraInstance.setPreviewCallback(null);
                mCameraInstance.setPreviewTexture(null);
                mCameraInstance.release();
                mCameraInstance = null;
            }
            if (mSurfaceTexture != null) {
                mSurfaceTexture.release();
                mSurfaceTexture = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    public void switchCamera(){
        ThingCameraSDKManager.Builder().getILog().i(TAG,"switchCamera ...");
        stopCapture();
        // Toggles between the two ids, 1 to 0 and 0 to 1, then reopens and restarts with the new
        // camera.
        mCameraId = ((mCameraId+1)%2);
        initialize_();
        startCapture();
    }
    /**
     * Frames from this instance go to the native method together with the given handle, because
     * videoCaptureCallback stays null; the back-facing or front-facing choice starts at camera id
     * 1.
     */
    public ThingVideoCaptureImpl(long handle) {
        videoCaptureCallback = null;
        nativeHandle = handle;
        mContext = ThingCameraSDKManager.appContext;
        mCameraId = 1;
    }
    /**
     * A non-null callback here takes precedence over the native path in onPreviewFrame.
     */
    public ThingVideoCaptureImpl(VideoCaptureCallback videoCaptureCallback) {
        this.nativeHandle = 0;
        this.videoCaptureCallback = videoCaptureCallback;
        mContext = ThingCameraSDKManager.appContext;
        mCameraId = 1;
    }
    private final long nativeHandle;
    public native void onVideoCaptureFrameRecv(ByteBuffer data, int format, int width, int height,
            int stride_y, int stride_uv, int rotation, int orientation, long timestamp_sntp_ms, long nativePointer);

    public interface VideoCaptureCallback {
        void onFrame(ByteBuffer data, int format, int width, int height, int stride_y,
                     int stride_uv, int rotation, int orientation, long timestamp_sntp_ms);
    }

    /**
     * For a front camera with sensor orientation 270 and display rotation 90 the result is (270 +
     * 90) % 360 = 0; for a back camera with 90 and rotation 90 it is (90 - 90 + 360) % 360 = 0,
     * where the added 360 keeps the value non-negative. An unmatched rotation leaves degrees at 0.
     */
    public int getCameraDisplayOrientation() {
        WindowManager wm = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
        int rotation = wm.getDefaultDisplay().getRotation();
        int degrees = 0;
        switch (rotation) {
            case Surface.ROTATION_0: degrees = 0; break;
            case Surface.ROTATION_90: degrees = 90; break;
            case Surface.ROTATION_180: degrees = 180; break;
            case Surface.ROTATION_270: degrees = 270; break;
        }
        Camera.CameraInfo info = new Camera.CameraInfo();
        Camera.getCameraInfo(mCameraId, info);

        int result;
        if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
            result = (info.orientation + degrees);
        } else {
            result = (info.orientation - degrees + 360);
        }
        //take degrees to orientation
        result = result % 360;
        return result;
    }

    @Override
    public void onPreviewFrame(byte[] data, Camera camera) {
        // new Handler() binds to the current thread's Looper, so the work runs later on that
        // thread; by then stopCapture may have run, which is why mRunning is checked again under
        // the lock.
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                try(ThingAutoReleaseLock autoReleaseLock = new ThingAutoReleaseLock(lock)){
                    if (!mRunning){
                        return;
                    }
                    Camera.Parameters parameters = camera.getParameters();
                    Camera.Size size = parameters.getPreviewSize();
                    int format = camera.getParameters().getPreviewFormat();
                    // Copied into a direct buffer, which can be read from native code.
                    ByteBuffer bytesBuffer = ByteBuffer.allocateDirect(data.length);
                    bytesBuffer.put(data);
                    if (videoCaptureCallback != null){
                        // Both stride arguments are the frame width, rotation is passed as 0, and
                        // the timestamp is the wall-clock time in milliseconds at delivery, not at
                        // capture.
                        videoCaptureCallback.onFrame(bytesBuffer, format, size.width, size.height, size.width,size.width,0,mOrientation,System.currentTimeMillis());
                    }else{
                        onVideoCaptureFrameRecv(bytesBuffer, format, size.width, size.height, size.width,size.width,0,mOrientation,System.currentTimeMillis(),nativeHandle);
                    }
                    ThingCameraSDKManager.Builder().getILog().i(TAG,"onPreviewFrame w:" + size.width + " h:" + size.height + " format:" + format + " length:" + data.length);
                    SurfaceTexture surfaceTexture = mSurfaceTexture;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }
}

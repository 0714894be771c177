/*
 * Wraps the legacy android.hardware.Camera API. It opens the front or back camera, sets up a
 * 640x480 NV21 preview with focus, flash and rotation settings, and streams frames to the given
 * PreviewCallback while drawing into a SurfaceTexture. openPreview opens and then configures,
 * stopPreview detaches the callback and releases the camera, and changeCamera runs the two in turn
 * after flipping the facing flag. setDefaultRote sets the rotation used the next time the preview
 * is configured.
 */
package com.galsania.avlib.utils;

import android.content.Context;
import android.content.pm.FeatureInfo;
import android.content.pm.PackageManager;
import android.graphics.ImageFormat;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.hardware.Camera.Parameters;

import java.util.List;

public class CameraUtils {

    public static final int DEFAULT_VIDEO_WIDTH = 640;

    public static final int DEFAULT_VIDEO_HEIGHT = 480;

    /**
     * 摄像头前后标记
     */
    private boolean isFontCamera = false;

    /**
     * 是否进行自动聚焦
     */
    private boolean isAutoFocus = true;

    /**
     * 翻转角度
     */
    private int defaultRote = 0;

    /**
     * 是否在预览中
     */
    private boolean isPreviewing = false;

    private Context context;

    private Camera camera;
    private Camera.PreviewCallback callback;

    public CameraUtils(Context context, Camera.PreviewCallback callback) {
        this.context = context;
        this.callback = callback;
    }


    public void openPreview(SurfaceTexture surfaceHolder) {
        // If opening throws, camera keeps its earlier value, which is null after stopPreview, so
        // the setup step returns early.
        openCamera(isFontCamera ? Camera.CameraInfo.CAMERA_FACING_FRONT : Camera.CameraInfo.CAMERA_FACING_BACK);
        prviewCameraSet(surfaceHolder);
    }

    public void stopPreview() {
        if (null != camera) {
            // The callback is cleared before stopping so no frame reaches a camera that is about
            // to be released; nulling the handle lets every other method treat the camera as
            // closed.
            camera.setPreviewCallback(null);
            camera.stopPreview();
            camera.release();
            camera = null;
            isPreviewing = false;
        }
    }

    /**
     * Failures such as the camera being busy are only logged, never rethrown.
     */
    private void openCamera(int index) {
        try {
            camera = Camera.open(index);
        } catch (Exception e) {
            LogUtils.exception(e);
        }
    }

    /**
     * The current handle is released before the other facing is opened, and the same texture is
     * reused.
     */
    public void changeCamera(SurfaceTexture surfaceHolder) {
        //先关闭
        stopPreview();
        isFontCamera = !isFontCamera;
        //重新打开预览
        openPreview(surfaceHolder);
    }

    /**
     * Does nothing without an open camera. Flash mode is changed only when the system lists
     * FEATURE_CAMERA_FLASH, but the parameters are written back either way.
     */
    public void setFlashLight(boolean isOpen) {
        if (camera != null) {
            Parameters parameters = camera.getParameters();
            PackageManager pm = context.getPackageManager();
            final FeatureInfo[] features = pm.getSystemAvailableFeatures();
            for (FeatureInfo f : features) {
                if (PackageManager.FEATURE_CAMERA_FLASH.equals(f.name)) { //判断设备是否支持闪光灯
                    if (isOpen) {
                        parameters.setFlashMode(Parameters.FLASH_MODE_TORCH);
                    } else {
                        parameters.setFlashMode(Parameters.FLASH_MODE_OFF);
                    }
                }
            }
            camera.setParameters(parameters);
        }
    }

    /**
     * Last computed display angle in degrees, 0 to 359. setCameraDisplayOrientation writes it and
     * prviewCameraSet reads it, so the first must run before the second.
     */
    private int result = 0;

    /**
     * 方法是根据每个手机的摄像头的状态调整摄像头的翻转角度
     *
     * @param cameraId
     */
    private void setCameraDisplayOrientation(int cameraId) {
        Camera.CameraInfo info = new Camera.CameraInfo();
        Camera.getCameraInfo(cameraId, info);
        int rotation = 0;
        // Values 1 to 3 map to 90, 180 and 270 degrees; any other value counts as 0.
        switch (defaultRote) {
            case 1:
                rotation = 90;
                break;
            case 2:
                rotation = 180;
                break;
            case 3:
                rotation = 270;
                break;
        }

        // Example: front camera with orientation 270 and rotation 90 gives (270 + 90) % 360 = 0,
        // then (360 - 0) % 360 = 0. Back camera with orientation 90 and rotation 0 gives 90.
        if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
            //前置
            result = (info.orientation + rotation) % 360;
            result = (360 - result) % 360;
        } else {
            //后置
            result = (info.orientation - rotation + 360) % 360;
        }
        camera.setDisplayOrientation(result);
    }

    private void prviewCameraSet(SurfaceTexture surfaceHolder) {
        if (null == camera) {
            return;
        }
        // A running preview is stopped before it is reconfigured; the flag is set up front and
        // stays true even if starting fails below.
        if (isPreviewing) {
            camera.stopPreview();
        }
        isPreviewing = true;
        Camera.Parameters parameters = camera.getParameters();
        List<Camera.Size> sizes = parameters.getSupportedPreviewSizes();
        sizes = parameters.getSupportedPictureSizes();
        List<String> focusModes = parameters.getSupportedFocusModes();
        //这设置宽高和格式
        parameters.setPreviewSize(DEFAULT_VIDEO_WIDTH, DEFAULT_VIDEO_HEIGHT);
        parameters.setPreviewFormat(ImageFormat.NV21);
        parameters.setPictureFormat(ImageFormat.JPEG);
        parameters.setFlashMode(Camera.Parameters.FLASH_MODE_OFF);

        //对焦
        String focusMode = parameters.getFocusMode();
        // The front camera prefers fixed focus. The back camera uses continuous-picture focus when
        // auto focus is on and the mode is supported, and auto focus otherwise.
        if (isFontCamera) {
            if (focusModes.contains(Camera.Parameters.FOCUS_MODE_FIXED)) {
                parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_FIXED);
            } else {
                parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_AUTO);
            }
        } else {
            if (isAutoFocus) {
                if (focusModes.contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {
                    parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
                } else {
                    parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_AUTO);
                }
            } else {
                parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_AUTO);
            }
        }
        // Must come before the two rotation lines below, which read the result it stores.
        setCameraDisplayOrientation(isFontCamera ? Camera.CameraInfo.CAMERA_FACING_FRONT : Camera.CameraInfo.CAMERA_FACING_BACK);
        //判断手机翻转角度 注意后置摄像头
        parameters.set("rotation", result);
        parameters.setRotation(result);
        // The callback and texture are attached before the parameters are applied and the preview
        // starts; any failure is only logged.
        try {
            camera.setPreviewCallback(callback);
            camera.setPreviewTexture(surfaceHolder);
            camera.setParameters(parameters);
            camera.startPreview();
        } catch (Exception e) {
            LogUtils.exception(e);
        }
    }

    public boolean isFontCamera() {
        return isFontCamera;
    }

    /**
     * Takes a value from 0 to 3 and applies it at the next preview setup, not to a running
     * preview.
     */
    public void setDefaultRote(int rote) {
        this.defaultRote = rote;
    }

}

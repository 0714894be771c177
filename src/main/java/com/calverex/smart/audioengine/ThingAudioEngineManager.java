/*
 * Gives static access to the audio engine: a lazily created engine instance, one shared Builder
 * holding the audio source, library loader and log, and init methods that load the native
 * libraries. Configure the Builder before init() or build(), because loading reads its loader at
 * that moment. After one successful load, later calls skip loading.
 */
package com.calverex.smart.audioengine;

import android.content.Context;

import com.calverex.smart.audioengine.api.ThingAudioEngineInterface;
import com.calverex.smart.audioengine.toolkit.api.ILibLoader;
import com.calverex.smart.audioengine.toolkit.api.ILog;

public class ThingAudioEngineManager {

    private final static String TAG = "AudioEngineManager";

    /**
     * Stays false after a failed load, so the next init call tries again.
     */
    private volatile static boolean mIsLibLoaded = false;

    private static volatile Builder builder;

    public static Context context;

    public static ThingAudioEngineInterface getInstance() {
        if (AudioEngineImpl.instance == null) {
            AudioEngineImpl.instance = new AudioEngineImpl();
        }
        return AudioEngineImpl.instance;
    }

    /**
     * 加载 ThingAudioEngineSDK 相关的 .so
     * <p>
     * ！！！ 如果需要使用自定义的 ILibLoader，那千万注意加载 .so 文件的顺序 ！！！
     * [ 正确的加载顺序：ThingAvLogSDK -> ThingAudioEngineSDK ]
     */
    private static void loadLibraries() {

        AudioLogHolder.getLog().i(TAG, "loadLibrary ThingAudioEngineSDK libs");
        if (!mIsLibLoaded) {
            try {
                ILibLoader libLoader = Builder().getILibLoader();
                if (null == libLoader) {
                    libLoader = new DefaultLibLoader();
                }
                libLoader.loadLibrary("ThingAvLogSDK");
                libLoader.loadLibrary("ThingAudioEngineSDK");
                mIsLibLoaded = true;
            } catch (Exception e) {
                AudioLogHolder.getLog().e(TAG, "loadLibrary failed :" + e.getMessage());
                mIsLibLoaded = false;
            }
        }

    }

    /**
     * Double-checked locking on the volatile field gives one shared Builder, from which
     * AudioLogHolder and loadLibraries read their settings.
     */
    public static Builder Builder() {
        if (builder == null) {
            synchronized (ThingAudioEngineManager.class) {
                if (builder == null) {
                    builder = new Builder();
                }
            }
        }
        return builder;
    }

    public static void init() {
        loadLibraries();
    }

    public static void init(Context ctx) {
        context = ctx;
        loadLibraries();
    }

    public static class Builder {

        /**
         * Stays -1 until setAudioSource is called.
         */
        private int mAudioSource = -1;
        private ILibLoader mILibLoader;
        private ILog mILog;

        public Builder() {

        }

        public Builder setAudioSource(int audioSource) {
            mAudioSource = audioSource;
            return this;
        }

        public Builder setILibLoader(ILibLoader loader) {
            mILibLoader = loader;
            return this;
        }


        public Builder setILog(ILog ilog) {
            mILog = ilog;
            return this;
        }

        public int getAudioSource() {
            return mAudioSource;
        }

        public ILibLoader getILibLoader() {
            return mILibLoader;
        }

        public ILog getILog() {
            return mILog;
        }


        public void buildWithoutInit() {

        }

        /**
         * Loads through the shared Builder's loader, which is this object only when it was
         * obtained from ThingAudioEngineManager.Builder().
         */
        public void build() {
            ThingAudioEngineManager.init();
        }

    }

}

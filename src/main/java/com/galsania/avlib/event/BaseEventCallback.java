/*
 * Queues EventMessage objects onto the main thread's Looper and fans each one out to every
 * registered OnEventListener. sendEventMessage wraps the event in a Message with what = 1 for
 * MessageHandler, whose handleMessage calls sendAllMessage. Listeners therefore run later on the
 * main thread, in registration order, and never inside the sending call. parseXMLElement lets
 * subclasses read single tag values out of event XML.
 */
package com.galsania.avlib.event;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.galsania.avlib.bean.EventMessage;
import com.galsania.avlib.utils.LogUtils;
import com.galsania.avlib.utils.XmlReader;

import org.xmlpull.v1.XmlPullParser;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public abstract class BaseEventCallback {

    /**
     * Delivers queued event messages on the main looper; only messages with what == EVENT_MESSAGE
     * and a non-null obj are forwarded, and any others are dropped.
     */
    private static class MessageHandler extends Handler {
        private final static int EVENT_MESSAGE = 1;

        WeakReference<BaseEventCallback> weakReference;
        BaseEventCallback baseEventCallback;

        MessageHandler(Looper mainLooper, BaseEventCallback baseEventCallback) {
            super(mainLooper);
            weakReference = new WeakReference<>(baseEventCallback);
            this.baseEventCallback = weakReference.get();
        }

        @SuppressWarnings("rawtypes")
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == EVENT_MESSAGE && msg.obj != null && baseEventCallback != null) {
                baseEventCallback.sendAllMessage((EventMessage) msg.obj);
            }
        }
    }

    public interface OnEventListener {
        void onEventMessage(EventMessage eventMessage);
    }

    private final List<OnEventListener> list = new ArrayList<OnEventListener>();
    private final MessageHandler messageHandler = new MessageHandler(Looper.getMainLooper(), this);

    /**
     * Returns the text after the first start tag named label, scanning tags in document order,
     * e.g. label "play_id" in <e><play_id>7</play_id></e> gives "7"; a missing tag or any parse
     * exception (which is logged) yields the empty string.
     */
    String parseXMLElement(String string, String label) {

        String value = "";
        try {
            XmlReader xmlReader = new XmlReader();
            xmlReader.setXML(string);

            int event = xmlReader.getEventType();

            while (event != XmlPullParser.END_DOCUMENT) {
                switch (event) {
                    case XmlPullParser.START_TAG:
                        if (label.equals(xmlReader.getName())) {
                            value = xmlReader.getNextText();
                            return value;
                        }
                        break;
                }
                event = xmlReader.getNextEvent();
            }
        } catch (Exception e) {
            LogUtils.exception(e);
        }
        return value;
    }

    /**
     * 发送事件
     *
     * @param message 事件message
     */
    public void sendEventMessage(EventMessage message) {
        Message msg = Message.obtain();
        // Must equal MessageHandler.EVENT_MESSAGE, or handleMessage ignores the message.
        msg.what = 1;
        msg.obj = message;
        messageHandler.sendMessage(msg);
    }

    /**
     * 回调 接口
     *
     * @param onGetEvent 事件回调接口
     */
    public void addCallbackListener(OnEventListener onGetEvent) {
        // Null and already-registered listeners are skipped, so each listener is called once per
        // event.
        if (onGetEvent != null) {
            if (!list.contains(onGetEvent)) {
                list.add(onGetEvent);
            }
        }
    }

    /**
     * Returns true only when the listener was registered and has now been removed.
     */
    public boolean removeListener(OnEventListener onGetEvent) {
        if (!list.isEmpty()) {
            if (onGetEvent != null) {
                return list.remove(onGetEvent);
            }
        }
        return false;
    }

    public void removeAllListener() {
        if (!list.isEmpty()) {
            list.clear();
        }
    }

    @SuppressWarnings("rawtypes")
    private void sendAllMessage(EventMessage eventMessage) {
        // Iterating a copy lets a listener add or remove listeners during dispatch without a
        // ConcurrentModificationException; such changes take effect from the next event.
        List<OnEventListener> snapshot = new ArrayList<>(list);
        for (int i = 0; i < snapshot.size(); i++) {
            OnEventListener listener = snapshot.get(i);
            if (listener != null) {
                listener.onEventMessage(eventMessage);
            }
        }
    }


}

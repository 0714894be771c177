// Stand-in for the push side of Google Play services and the push servers behind it (device
// registration for pushes, message delivery, and the fan-out of an SNS topic's messages to the device
// endpoints subscribed to it). The app's messaging library (firebase-messaging) runs for real: it asks
// for a registration token with the broadcast "com.google.iid.TOKEN_REQUEST" to Play services, which
// registration() answers (a run registers it for that action), and it receives messages as the
// ordered broadcast "com.google.android.c2dm.intent.RECEIVE" that send() makes.
package pushstub;

import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;

import com.amazonaws.services.sns.AmazonSNSClient;

import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public final class PushServer {
    /** Token to the package of the app that holds it. */
    private static final Map<String, String> TOKENS = new ConcurrentHashMap<>();
    /** "package/app id/sender" to the token handed out for it, so that a repeated request gets the same token. */
    private static final Map<String, String> ISSUED = new ConcurrentHashMap<>();

    private PushServer() {
    }

    /**
     * Play services' registration receiver: a request carries the app (a PendingIntent made by it),
     * its fields ("appid", "sender", ...), its request id ("kid") and a Messenger; the answer to that
     * Messenger is a "com.google.android.c2dm.intent.REGISTRATION" intent whose "registration_id" is
     * the request id followed by the token.
     */
    public static BroadcastReceiver registration() {
        return new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent request) {
                PendingIntent app = request.getParcelableExtra("app");
                Messenger client = request.getParcelableExtra("google.messenger");
                String kid = request.getStringExtra("kid");
                if (app == null || client == null || kid == null) {
                    return;
                }
                String pkg = app.getCreatorPackage();
                String token = ISSUED.computeIfAbsent(pkg + "/" + request.getStringExtra("appid") + "/" + request.getStringExtra("sender"),
                        key -> UUID.randomUUID().toString().replace("-", ""));
                TOKENS.put(token, pkg);
                Message answer = Message.obtain();
                answer.obj = new Intent("com.google.android.c2dm.intent.REGISTRATION").putExtra("registration_id", kid + token);
                try {
                    client.send(answer);
                } catch (RemoteException e) {
                    // the app has gone: nothing to answer
                }
            }
        };
    }

    /** Delivers a data message to the app that holds the token; false for an unknown token. */
    public static boolean send(Context context, String token, Map<String, String> data) {
        String pkg = TOKENS.get(token);
        if (pkg == null) {
            return false;
        }
        Intent message = new Intent("com.google.android.c2dm.intent.RECEIVE").setPackage(pkg)
                .addFlags(Intent.FLAG_RECEIVER_FOREGROUND);
        for (Map.Entry<String, String> entry : data.entrySet()) {
            message.putExtra(entry.getKey(), entry.getValue());
        }
        message.putExtra("google.message_id", "0:" + UUID.randomUUID());
        message.putExtra("from", "push-stand-in");
        context.sendOrderedBroadcast(message, "com.google.android.c2dm.permission.SEND");
        return true;
    }

    /**
     * Publishes to an SNS topic: each enabled endpoint subscribed to it gets the message under
     * "default", as SNS sends a plain message to a push platform. Returns how many were sent.
     */
    public static int publish(Context context, String topicArn, String message) {
        int sent = 0;
        for (String token : AmazonSNSClient.tokensSubscribedTo(topicArn)) {
            if (send(context, token, Map.of("default", message))) {
                sent++;
            }
        }
        return sent;
    }
}

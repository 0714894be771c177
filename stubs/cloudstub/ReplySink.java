// Stand-in plumbing for the cloud: where the device replies that the cloud stand-in produces go.
// The app receives them through its Amplify API subscription (model appDeviceReply, ON_UPDATE by
// mac); the API stand-in joins here with ReplySink.set(...) and delivers each reply to the
// subscribers of that mac.
package cloudstub;

public interface ReplySink {
    /** reply is the appDeviceReply document as JSON, e.g. {"id":"...","mac":"...","tReply":"1"}. */
    void deliver(String mac, String reply);

    final class Holder {
        static volatile ReplySink sink;
    }

    static void set(ReplySink sink) {
        Holder.sink = sink;
    }

    /** The single call site of the cloud stand-in; replies are dropped while nothing is joined. */
    static void send(String mac, String reply) {
        ReplySink s = Holder.sink;
        if (s != null) s.deliver(mac, reply);
    }
}

package com.cylevan.trolmasterapp;

import com.amplifyframework.api.aws.AWSApiPlugin;
import com.amplifyframework.datastore.generated.model.appDeviceReply;
import com.galsania.avlib.devicestub.CameraStandIn;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import cloudstub.CloudServer;
import cloudstub.ReplySink;

import java.io.File;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.util.Collections;

/**
 * Starts, once a JVM, what the app talks to: the cloud stand-in (HTTPS on loopback, its device
 * replies joined to the API stand-in's subscriptions), Debian's mosquitto on loopback port 1883
 * (unless a broker already listens there) and the camera stand-in on it.
 */
public final class TestServices {
    private static boolean started;
    private static CameraStandIn camera;

    private TestServices() {
    }

    public static synchronized void start() {
        if (started) {
            return;
        }
        started = true;
        try {
            ReplySink.set((mac, reply) -> {
                JsonObject json = JsonParser.parseString(reply).getAsJsonObject();
                AWSApiPlugin.deliver(appDeviceReply.builder().mac(mac)
                        .tReply(json.get("tReply").getAsString()).id(json.get("id").getAsString()).build());
            });
            // A test in a sandbox of its own (another class loader) may already serve the cloud in this JVM.
            if (!listening(Integer.getInteger("cloudstub.port", 443))) {
                CloudServer.start();
            }
            if (!listening(1883)) {
                String broker = new File("/usr/sbin/mosquitto").exists() ? "/usr/sbin/mosquitto" : "mosquitto";
                Process process = new ProcessBuilder(broker, "-p", "1883").redirectErrorStream(true)
                        .redirectOutput(ProcessBuilder.Redirect.DISCARD).start();
                Runtime.getRuntime().addShutdownHook(new Thread(process::destroy));
                for (int i = 0; i < 50 && !listening(1883); i++) {
                    Thread.sleep(100);
                }
            }
            camera = new CameraStandIn("tcp://127.0.0.1:1883", Collections.emptyList(), 3);
            camera.start();
        } catch (Exception e) {
            throw new IllegalStateException("could not start the stand-ins", e);
        }
    }

    /** The camera stand-in, for tests that play a part the camera plays (e.g. hearing a sound wave). */
    public static CameraStandIn camera() {
        return camera;
    }

    private static boolean listening(int port) {
        try (Socket socket = new Socket()) {
            socket.connect(new InetSocketAddress("127.0.0.1", port), 200);
            return true;
        } catch (IOException e) {
            return false;
        }
    }
}

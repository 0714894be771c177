// Stand-in for the camera set-up library's socket client (com.galsania.sdlib.ap.util.SocketClient),
// which the first commit lacks: a TCP connection to a camera's access point that sends text and hands
// each text received to its listener, on threads of its own.
package com.galsania.sdlib.ap.util;

import java.io.IOException;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.nio.charset.StandardCharsets;

public class SocketClient {
    private ConnectListener listener;
    private volatile Socket socket;
    private volatile boolean connected;

    public void setOnConnectListener(ConnectListener listener) {
        this.listener = listener;
    }

    public boolean getIsConnected() {
        return connected;
    }

    public void creatConnect(String host, int port) {
        new Thread(() -> {
            listener.onConnectionLoading(1);
            Socket s = new Socket();
            try {
                s.connect(new InetSocketAddress(host, port), 5000);
            } catch (IOException e) {
                listener.onConnectError();
                return;
            }
            socket = s;
            connected = true;
            listener.onConnectionSucceeded(host + ":" + port);
            byte[] buffer = new byte[1024];
            try (InputStream in = s.getInputStream()) {
                for (int n; (n = in.read(buffer)) > 0; ) {
                    listener.onReceiveData(new String(buffer, 0, n, StandardCharsets.UTF_8));
                }
            } catch (IOException e) {
                // closed while reading
            }
            connected = false;
            listener.onDisconnect();
        }, "SocketClient").start();
    }

    public void send(String data) {
        Socket s = socket;
        new Thread(() -> {
            try {
                s.getOutputStream().write(data.getBytes(StandardCharsets.UTF_8));
                s.getOutputStream().flush();
            } catch (IOException | NullPointerException e) {
                listener.onBrokenPipe();
            }
        }, "SocketClient-send").start();
    }

    public void disconnect() {
        connected = false;
        try {
            if (socket != null) {
                socket.close();
            }
        } catch (IOException e) {
            // already closed
        }
    }

    public interface ConnectListener {
        void onConnectionLoading(int count);

        void onConnectionSucceeded(String arg);

        void onReceiveData(String data);

        void onConnectError();

        void onBrokenPipe();

        void onDisconnect();
    }
}

/*
 * Holds the endpoints a client connects to: a broker host and port, a TURN host and port, an auth
 * URL and a base server URL. DEFAULT is the only constant and its fields are mutable, so
 * changeServer rewrites the values that every holder of Server.DEFAULT sees.
 */
package com.galsania.avlib.bean;

import android.text.TextUtils;

public enum Server {

    DEFAULT("wmq.vendor.example", 1883, "turn.vendor.example", 3478,
            "https://iot.vendor.example/api/v2/client/auth",
            "https://iot.vendor.example"
    );

    private String server;
    private int serverPort;
    private String turnServer;
    private int turnServerPort;
    private String autServerUrl;
    private String serverUrl;

    Server(String server, int serverPort, String turnServer, int turnServerPort, String autServerUrl, String serverUrl) {
        this.server = server;
        this.serverPort = serverPort;
        this.turnServer = turnServer;
        this.turnServerPort = turnServerPort;
        this.autServerUrl = autServerUrl;
        this.serverUrl = serverUrl;
    }

    /**
     * Null or empty strings are stored as "", the TURN port is taken as given, and serverPort is
     * left unchanged; it returns the same constant for chaining.
     */
    public Server changeServer(String server, String turnServer, int turnServerPort, String autServerUrl, String serverUrl) {
        this.server = TextUtils.isEmpty(server) ? "" : server;
        this.turnServer = TextUtils.isEmpty(turnServer) ? "" : turnServer;
        this.turnServerPort = turnServerPort;
        this.autServerUrl = TextUtils.isEmpty(autServerUrl) ? "" : autServerUrl;
        this.serverUrl = TextUtils.isEmpty(serverUrl) ? "" : serverUrl;
        return this;
    }

    public String getServer() {
        return server;
    }

    public int getServerPort() {
        return serverPort;
    }

    public String getTurnServer() {
        return turnServer;
    }

    public int getTurnServerPort() {
        return turnServerPort;
    }

    public String getAutServerUrl() {
        return autServerUrl;
    }

    public String getServerUrl() {
        return serverUrl;
    }
}

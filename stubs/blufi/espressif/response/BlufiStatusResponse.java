// Stand-in for the BluFi library's device status (blufi.espressif, not served by any registry):
// whether the device joined the router.
package blufi.espressif.response;

public class BlufiStatusResponse {
    private final boolean staConnected;
    private final String ssid;

    public BlufiStatusResponse(boolean staConnected, String ssid) {
        this.staConnected = staConnected;
        this.ssid = ssid;
    }

    public boolean isStaConnectWifi() {
        return staConnected;
    }

    public String generateValidInfo() {
        return "station connected: " + staConnected + ", ssid: " + ssid;
    }
}

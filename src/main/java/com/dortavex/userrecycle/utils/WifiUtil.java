package com.dortavex.userrecycle.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.provider.Settings;
import android.text.TextUtils;

import com.orhanobut.logger.Logger;

import java.net.NetworkInterface;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

/**
 * Wi-Fi and network state for the screens that join the station's Wi-Fi and watch the network.
 */
@SuppressWarnings("deprecation")
public class WifiUtil {
    public static final int NET_NONE = 0;
    public static final int NET_WIFI = 1;
    public static final int NET_CONNECTING = 2;
    public static final int NET_OTHER = 3;

    /**
     * @return NET_WIFI when online through Wi-Fi, NET_OTHER when online another way (mobile data,
     * ethernet), NET_CONNECTING while a network is still being joined, NET_NONE when offline; so
     * 1 and 3 mean online
     */
    public static int obtainNetState(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getApplicationContext()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        if (info == null) {
            return NET_NONE;
        }
        if (!info.isConnected()) {
            return info.isConnectedOrConnecting() ? NET_CONNECTING : NET_NONE;
        }
        return info.getType() == ConnectivityManager.TYPE_WIFI ? NET_WIFI : NET_OTHER;
    }

    /**
     * @return 0 when offline, otherwise the state obtainNetState gives
     */
    public static int connectNetType2(Context context) {
        return obtainNetState(context);
    }

    private static WifiManager wifiManager(Context context) {
        return (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
    }

    public static boolean isWifiEnabled(Context context) {
        WifiManager wm = wifiManager(context);
        return wm != null && wm.isWifiEnabled();
    }

    public static boolean isConnectToWiFiAlready(Context context) {
        return obtainNetState(context) == NET_WIFI;
    }

    /**
     * @return the SSID of the joined Wi-Fi without quotes, or "" when none
     */
    public static String getConnectWifiSsid(Context context) {
        WifiManager wm = wifiManager(context);
        WifiInfo info = wm == null ? null : wm.getConnectionInfo();
        if (info == null || info.getSSID() == null || WifiManager.UNKNOWN_SSID.equals(info.getSSID())
                || !isConnectToWiFiAlready(context)) {
            return "";
        }
        String ssid = info.getSSID();
        if (ssid.length() > 1 && ssid.startsWith("\"") && ssid.endsWith("\"")) {
            ssid = ssid.substring(1, ssid.length() - 1);
        }
        return ssid;
    }

    /**
     * @return the Wi-Fi IPv4 address as text, or Constants.WIFI_ADDRESS when none
     */
    public static String obtainWifiIpAddress(Context context) {
        WifiManager wm = wifiManager(context);
        WifiInfo info = wm == null ? null : wm.getConnectionInfo();
        int ip = info == null ? 0 : info.getIpAddress();
        if (ip == 0) {
            return Constants.WIFI_ADDRESS;
        }
        return String.format(Locale.US, "%d.%d.%d.%d", ip & 0xff, (ip >> 8) & 0xff, (ip >> 16) & 0xff,
                (ip >> 24) & 0xff);
    }

    /**
     * @return the MAC address of the Wi-Fi interface (wlan0) as "aa:bb:…", or "" when unknown
     */
    public static String obtainLocalMacAddressFromIp() {
        try {
            List<NetworkInterface> interfaces = Collections.list(NetworkInterface.getNetworkInterfaces());
            for (NetworkInterface networkInterface : interfaces) {
                if (!"wlan0".equalsIgnoreCase(networkInterface.getName())) {
                    continue;
                }
                byte[] mac = networkInterface.getHardwareAddress();
                if (mac == null) {
                    return "";
                }
                StringBuilder sb = new StringBuilder();
                for (byte b : mac) {
                    if (sb.length() > 0) {
                        sb.append(':');
                    }
                    sb.append(String.format(Locale.US, "%02x", b));
                }
                return sb.toString();
            }
        } catch (Exception e) {
            Logger.d("WifiUtil--obtainLocalMacAddressFromIp--" + e);
        }
        return "";
    }

    /**
     * Leaves the joined Wi-Fi network.
     */
    public static void disableWifiConnection(Context context) {
        WifiManager wm = wifiManager(context);
        if (wm == null) {
            return;
        }
        WifiInfo info = wm.getConnectionInfo();
        if (info != null && info.getNetworkId() != -1) {
            wm.disableNetwork(info.getNetworkId());
        }
        wm.disconnect();
    }

    public static boolean connectToWifi(Context context, String ssid, String password) {
        return connectToWifi3(context, ssid, password, true, false);
    }

    /**
     * Joins the Wi-Fi network ssid (WPA with password, open without one).
     *
     * @param enableWifi     switch Wi-Fi on first when it is off
     * @param replaceSaved   forget a saved network of the same name first, so the password given
     *                       here is used
     * @return whether the join was started
     */
    public static boolean connectToWifi3(Context context, String ssid, String password, boolean enableWifi,
                                         boolean replaceSaved) {
        WifiManager wm = wifiManager(context);
        if (wm == null || TextUtils.isEmpty(ssid)) {
            return false;
        }
        if (!wm.isWifiEnabled()) {
            if (!enableWifi) {
                return false;
            }
            wm.setWifiEnabled(true);
        }
        String quoted = "\"" + ssid + "\"";
        List<WifiConfiguration> saved = wm.getConfiguredNetworks();
        int networkId = -1;
        if (saved != null) {
            for (WifiConfiguration config : saved) {
                if (quoted.equals(config.SSID)) {
                    if (replaceSaved) {
                        wm.removeNetwork(config.networkId);
                    } else {
                        networkId = config.networkId;
                    }
                }
            }
        }
        if (networkId == -1) {
            WifiConfiguration config = new WifiConfiguration();
            config.SSID = quoted;
            if (TextUtils.isEmpty(password)) {
                config.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.NONE);
            } else {
                config.preSharedKey = "\"" + password + "\"";
                config.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.WPA_PSK);
            }
            networkId = wm.addNetwork(config);
        }
        Logger.d("WifiUtil--connectToWifi--" + ssid + ",networkId=" + networkId);
        return networkId != -1 && wm.enableNetwork(networkId, true) && wm.reconnect();
    }

    public static void gotoWifiSettings(Activity activity) {
        activity.startActivity(new Intent(Settings.ACTION_WIFI_SETTINGS));
    }
}

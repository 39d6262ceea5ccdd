package com.zl.newenergy.utils;

import android.text.TextUtils;

/**
 * The zl servers and the pages served from them. switchServer picks one (the login screen's
 * server popup: 0 online, 1 local, 2 sea, 3 sun, 4 dev, 5 test). The system property "zl.server"
 * (a base URL ending in "/") stands in for every entry: runs and tests set it to point the app at
 * the stand-in server.
 */
public class ApiConfig {
    /** Path prefix of every service call; the method name follows it. */
    public static final String SERVICE = "service?method=net.pelmerix.app.";

    private static final String[] SERVERS = {
            "https://api.charge.example/",
            "http://local.charge.example/",
            "https://sea.charge.example/",
            "https://sun.charge.example/",
            "https://dev.charge.example/",
            "https://test.charge.example/"
    };

    /** Ends with "/". */
    public static String baseUrl;
    public static String SHARE_URL;
    public static String INVITE_FRIEND_URL;
    public static String MORE_BENEFIT_URL;
    public static String aboutUrl;
    public static String contractUrl;

    static {
        switchServer(0);
    }

    public static void switchServer(int index) {
        String server = System.getProperty("zl.server");
        baseUrl = TextUtils.isEmpty(server) ? SERVERS[index] : server;
        SHARE_URL = baseUrl + "h5/share";
        INVITE_FRIEND_URL = baseUrl + "h5/inviteFriend";
        MORE_BENEFIT_URL = baseUrl + "h5/moreBenefit";
        aboutUrl = baseUrl + "h5/about";
        contractUrl = baseUrl + "h5/contract";
    }

    /** A picture path as the server gives it: full URLs stay, relative ones are put under baseUrl. */
    public static String getImageUrl(String path) {
        if (TextUtils.isEmpty(path) || path.startsWith("http")) {
            return path;
        }
        return baseUrl + (path.startsWith("/") ? path.substring(1) : path);
    }
}

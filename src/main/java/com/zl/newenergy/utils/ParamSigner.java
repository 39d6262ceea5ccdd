package com.zl.newenergy.utils;

import java.security.SecureRandom;
import java.util.Map;

/**
 * Helpers of the request signature: sign = MD5("secret=" + secret + "&" + toQueryString(params)
 * + "&secret=" + secret), with params accessToken and timestamp in that order.
 */
public class ParamSigner {
    private static final String CODE_CHARS = "0123456789ABCDEFGHJKLMNPQRSTUVWXYZ";
    private static final SecureRandom RANDOM = new SecureRandom();

    /** "k=v&k=v" in the map's order, values as they print. */
    public static String toQueryString(Map<String, ?> params) {
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, ?> entry : params.entrySet()) {
            if (sb.length() > 0) {
                sb.append('&');
            }
            sb.append(entry.getKey()).append('=').append(entry.getValue());
        }
        return sb.toString();
    }

    /** n random characters from digits and capital letters (no I or O). */
    public static String randomCode(int n) {
        StringBuilder sb = new StringBuilder(n);
        for (int i = 0; i < n; i++) {
            sb.append(CODE_CHARS.charAt(RANDOM.nextInt(CODE_CHARS.length())));
        }
        return sb.toString();
    }
}

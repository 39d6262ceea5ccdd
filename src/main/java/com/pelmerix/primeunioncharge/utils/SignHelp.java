/*
 * Builds the string to be signed by walking the map once and appending each non-null entry.
 */
package com.pelmerix.primeunioncharge.utils;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 签名串：参数按放入顺序拼成 key=value，以 & 连接；值为 null 的参数不参与（Gson 也不发送它）。
 * 调用方对结果取 MD5 后作为 "sign" 放入请求体，服务端按同一规则校验。
 */
public class SignHelp {

    public static String getSign(LinkedHashMap<String, Object> params) {
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, Object> entry : params.entrySet()) {
            if (entry.getValue() == null) {
                continue;
            }
            // The separator goes before every entry but the first, so no leading or trailing &
            // appears.
            if (sb.length() > 0) {
                sb.append('&');
            }
            // Values use their toString form. For example, a=1, b=null, c="x" gives "a=1&c=x", and
            // an empty map gives an empty string.
            sb.append(entry.getKey()).append('=').append(entry.getValue());
        }
        return sb.toString();
    }
}

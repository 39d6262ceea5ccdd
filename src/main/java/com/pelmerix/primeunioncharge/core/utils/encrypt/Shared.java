package com.pelmerix.primeunioncharge.core.utils.encrypt;

/**
 * Base64 加 解密的 秘钥
 *   不要修改 可以 加密字符串
 */

class Shared {
    static String chars = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/";

    static char pad = '=';
}

/*
 * Keeps the cache directory path for the whole process in a static field that setSysCachePath
 * sets.
 */
package com.pelmerix.primeunioncharge.core.common;

/**
 * 应用缓存目录
 */
public class CacheManager {

    private static String sysCachePath;

    public static void setSysCachePath(String path) {
        sysCachePath = path;
    }
}

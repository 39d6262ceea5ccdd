/*
 * Keeps one process-wide Android LruCache from String keys to any object, created lazily on the
 * first getInstance call. Every other method passes straight to that cache, which drops the least
 * recently used entry when a put goes past the limit, so get can return null for a key stored
 * earlier.
 */
package com.pelmerix.primeunioncharge.core.common;

import android.util.LruCache;

/**
 * 缓存管理器
 */

public class LruCacheManager {

    /**
     * volatile lets the double-checked null test in getInstance see a fully built instance without
     * taking the lock on every call.
     */
    private static volatile LruCacheManager instance;

    private LruCache<String, Object> lruCache;

    /**
     * LruCache counts each entry as size 1 unless sizeOf is overridden, so this limit is 50
     * entries, not bytes.
     */
    private final int CACHE_SIZE = 50;   //缓存大小

    private LruCacheManager() {
        lruCache = new LruCache<>(CACHE_SIZE);
    }

    public static LruCacheManager getInstance() {
        if (instance == null) {
            synchronized (LruCacheManager.class) {
                if (instance == null) {
                    instance = new LruCacheManager();
                }
            }
        }
        return instance;
    }

    public void put(String key, Object value) {
        lruCache.put(key, value);
    }

    public Object get(String key) {
        return lruCache.get(key);
    }

    public Object remove(String key) {
        return lruCache.remove(key);
    }

    public void evictAll() {
        lruCache.evictAll();
    }

    public int maxSize() {
        return lruCache.maxSize();
    }

    public int size() {
        return lruCache.size();
    }

    public void trimToSize(int maxSize) {
        lruCache.trimToSize(maxSize);
    }
}

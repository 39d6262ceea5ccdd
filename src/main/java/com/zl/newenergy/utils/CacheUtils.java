/*
 * Measures and empties the internal and external cache directories by walking them recursively,
 * and deletes a named database through Context.
 */
package com.zl.newenergy.utils;

import android.content.Context;

import java.io.File;
import java.util.Locale;

/**
 * Size and removal of the app's cache folders, and removal of a database (settings screen).
 */
public class CacheUtils {

    /** Internal plus external cache, e.g. "0.00 B", "12.50 KB", "3.20 MB" (the settings screen
     * takes "0.00 B" for an empty cache). */
    public static String getCacheSize(Context context) {
        // Either directory may be null, for example when external storage is unavailable; sizeOf
        // counts that as 0.
        long size = sizeOf(context.getCacheDir()) + sizeOf(context.getExternalCacheDir());
        // The units are binary, 1024 per step: 1536 bytes gives "1.50 KB" and 3355443 bytes gives
        // "3.20 MB".
        if (size < 1024) {
            return String.format(Locale.CHINA, "%.2f B", (float) size);
        }
        if (size < 1024 * 1024) {
            return String.format(Locale.CHINA, "%.2f KB", size / 1024f);
        }
        return String.format(Locale.CHINA, "%.2f MB", size / 1024f / 1024f);
    }

    public static void clearCache(Context context) {
        deleteContents(context.getCacheDir());
        deleteContents(context.getExternalCacheDir());
    }

    public static void clearDatabase(Context context, String name) {
        // Context.deleteDatabase removes the database file together with its journal files.
        context.deleteDatabase(name);
    }

    private static long sizeOf(File file) {
        if (file == null || !file.exists()) {
            return 0;
        }
        if (file.isFile()) {
            return file.length();
        }
        long size = 0;
        // listFiles returns null for an unreadable directory or on an I/O error, and such a
        // directory counts as empty.
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                size += sizeOf(child);
            }
        }
        return size;
    }

    private static void deleteContents(File dir) {
        // Only the contents are deleted; the cache directories themselves stay in place.
        File[] children = dir == null ? null : dir.listFiles();
        if (children == null) {
            return;
        }
        for (File child : children) {
            // A directory is emptied first because File.delete fails on a non-empty directory; a
            // failed delete is ignored.
            deleteContents(child);
            child.delete();
        }
    }
}

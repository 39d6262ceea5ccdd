/*
 * Recursively empties the internal and external cache directories, leaving the directories
 * themselves in place.
 */
package com.sollevia.fastlib.cache;

import android.content.Context;

import java.io.File;

/**
 * Deletes everything under the app's internal and external cache directories.
 */
public final class CacheCleaner {
    private CacheCleaner() {
    }

    public static void clear(Context context) {
        deleteChildren(context.getCacheDir());
        deleteChildren(context.getExternalCacheDir());
    }

    private static void deleteChildren(File dir) {
        // A null directory (e.g. no external storage) or one that cannot be listed yields null and
        // is skipped.
        File[] files = dir == null ? null : dir.listFiles();
        if (files == null) return;
        for (File file : files) {
            // Contents go first because File.delete fails on a non-empty directory.
            if (file.isDirectory()) deleteChildren(file);
            file.delete();
        }
    }
}

package com.sollevia.fastlib.storage;

import android.content.Context;
import android.webkit.WebStorage;

/**
 * Clears what the app's web pages keep in local storage (Web Storage and Web SQL data of all
 * origins).
 */
public final class LocalStorage {
    private LocalStorage() {
    }

    public static void clear(Context context) {
        WebStorage.getInstance().deleteAllData();
    }
}

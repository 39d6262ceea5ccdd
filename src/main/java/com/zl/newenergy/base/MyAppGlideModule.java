/*
 * Declares an AppGlideModule with no overrides, so Glide's default options stay unchanged.
 */
package com.zl.newenergy.base;

import com.bumptech.glide.module.AppGlideModule;

public class MyAppGlideModule extends AppGlideModule {
}

/*
 * Stand-in for Fresco's UriUtil (com.facebook.common.util): the URI scheme of an app resource
 * ("res", e.g. res:2131230890 for a drawable id).
 */
package com.facebook.common.util;

public class UriUtil {
    public static final String LOCAL_RESOURCE_SCHEME = "res";
}

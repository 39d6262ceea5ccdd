/*
 * Holds the JPush message permission name as a compile-time string constant so code can refer to
 * it by name.
 */
package com.pelmerix.primeunioncharge;

public final class Manifest {
  public static final class permission {
    public static final String JPUSH_MESSAGE = "com.pelmerix.primeunioncharge.permission.JPUSH_MESSAGE";
  }
}

/*
 * Holds the custom broadcast permission name as a compile-time string constant.
 */
package com.landarix.zqlgcad;

public final class Manifest {
  public static final class permission {
    public static final String KW_SDK_BROADCAST="com.landarix.zqlgcad.permission.KW_SDK_BROADCAST";
  }
}

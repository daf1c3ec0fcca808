package com.zalvitec.newtificationspro;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class Manifest {
  public static final class permission {
    /**
     * Built from APPLICATION_ID, so changing the package ID changes this string.
     */
    public static final String C2D_MESSAGE = "com.zalvitec.newtificationspro.permission.C2D_MESSAGE";
  }
}

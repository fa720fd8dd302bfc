package com.valbetia.RealPool3DFree;

/** Automatically generated file. DO NOT MODIFY */
public final class Manifest {
  public static final class permission {
    /**
     * The permission name is prefixed with the application ID, not this package.
     */
    public static final String TT_PANGOLIN = "com.adriver.jdtqds.mi.openadsdk.permission.TT_PANGOLIN";
  }
}

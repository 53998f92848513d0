package com.quanevel;

/**
 * Custom permission name for receiving cloud push messages. It must match the permission declared
 * in the app manifest.
 */
public final class Manifest {
  public static final class permission {
    /**
     * Permission to receive remote notifications from Google Cloud Messaging.
     */
    public static final String C2D_MESSAGE = "com.earn_daily.permission.C2D_MESSAGE";
  }
}

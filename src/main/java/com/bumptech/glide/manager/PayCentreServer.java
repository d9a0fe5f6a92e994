package com.bumptech.glide.manager;

/** The pay centre's scheme, host and port (a setting: the app points it at its server). */
public final class PayCentreServer {
    public static String scheme = "http";
    public static String host = "localhost";
    public static int port = 80;
}

package com.bumptech.glide.manager;

/** The pay centre's scheme, host and port (a setting: the app points it at its server). */
public final class f_2 {
    public static String b = "http";
    public static String c = "localhost";
    public static int d = 80;
}

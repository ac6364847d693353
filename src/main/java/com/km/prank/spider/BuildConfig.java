package com.km.prank.spider;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}

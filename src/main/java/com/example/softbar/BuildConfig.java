package com.example.softbar;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}

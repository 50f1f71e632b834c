package com.lanlalor.herbal_medicine;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}

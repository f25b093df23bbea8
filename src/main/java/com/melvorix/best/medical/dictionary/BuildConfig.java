package com.melvorix.best.medical.dictionary;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}

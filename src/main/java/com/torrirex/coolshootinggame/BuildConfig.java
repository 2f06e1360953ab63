package com.torrirex.coolshootinggame;

public final class BuildConfig {
    public static final boolean DEBUG = true;
}

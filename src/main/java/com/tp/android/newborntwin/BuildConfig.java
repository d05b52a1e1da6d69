package com.tp.android.newborntwin;

public final class BuildConfig {
  public final static boolean DEBUG = false;
}

package com.daltalix.fhrinstruments;

public final class BuildConfig {
  public static final boolean DEBUG = true;
}

package com.brivinor.pirates;

public final class BuildConfig {
  public final static boolean DEBUG = true;
}

/*
 * Fixed integer ids for data-binding property names, with 0 for _all;
 * DataBinderMapperImpl.BrIdLookup maps the same numbers back to these names.
 */
package com.welbemex.bootstrap;

public class BR {
  public static final int _all = 0;

  public static final int activityInForeground = 1;

  public static final int communicateSessionData = 2;

  public static final int currentActivity = 3;

  public static final int hasConnectivity = 4;

  public static final int runningActivityCount = 5;

  public static final int viewModel = 6;
}

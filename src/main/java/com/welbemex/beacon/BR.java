/*
 * Integer ids 0 to 6 for bindable properties; DataBinderMapperImpl maps these same numbers back to
 * their names.
 */
package com.welbemex.beacon;

public class BR {
  public static final int _all = 0;

  public static final int activityInForeground = 1;

  public static final int communicateSessionData = 2;

  public static final int currentActivity = 3;

  public static final int hasConnectivity = 4;

  public static final int runningActivityCount = 5;

  public static final int viewModel = 6;
}

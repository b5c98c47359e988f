/*
 * Sets a required network request on a JobInfo builder through one static call.
 */
package com.welbemex.beacon.framework;

import android.app.job.JobInfo;
import android.net.NetworkRequest;

public final class JobBuilderHelper {
   public static void setRequiredNetwork(JobInfo.Builder builder, NetworkRequest request) {
      builder.setRequiredNetwork(request);
   }
}

/*
 * Watches the page cache and, on each emission while the service holder is stopped, asks the
 * system JobScheduler to start ProximityPluginService almost at once. Emissions while the service
 * is in any other state are ignored.
 */
package com.welbemex.beacon.dependencies

import android.app.job.JobInfo
import android.app.job.JobScheduler
import android.content.ComponentName
import androidx.core.content.ContextCompat
import com.welbemex.beacon.BeaconIds
import com.welbemex.beacon.ProximityPluginService
import com.welbemex.beacon.ProximityServiceHolder
import com.welbemex.beacon.ServiceState
import com.welbemex.beacon.framework.ProximityFramework

internal suspend fun ProximityComponent.collectState(holder: ProximityServiceHolder) {
  pageCache.collect {
    if (holder.state == ServiceState.STOPPED) {
      scheduleProximityServiceJob(holder.framework.value)
    }
  }
}

private fun scheduleProximityServiceJob(framework: ProximityFramework) {
  val jobId = BeaconIds.proximity_service_job_scheduler_id
  val context = framework.appContext
  val scheduler = ContextCompat.getSystemService(context, JobScheduler::class.java)
  if (scheduler != null) {
    // A one millisecond minimum latency and override deadline make the job run right away. Because
    // it is not persisted, it is dropped on reboot.
    val jobInfo =
        JobInfo.Builder(jobId, ComponentName(context, ProximityPluginService::class.java))
            .setPersisted(false)
            .setMinimumLatency(1L)
            .setOverrideDeadline(1L)
            .build()
    framework.i("Scheduling job")
    scheduler.schedule(jobInfo)
  } else {
    framework.i("Unable to get JobScheduler")
  }
}

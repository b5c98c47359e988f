/*
 * When invoked, starts the campaign rules, marks the dependencies active and then finishes the
 * captured activity.
 */
package com.welbemex.beacon;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ProximityActivityCloser extends Lambda implements Function0 {
  public final ProximityActivity activity;

  public ProximityActivityCloser(ProximityActivity activity) {
    super(0);
    this.activity = activity;
  }

  @Override
  public final Object invoke() {
    // This runs the same order as the granted branch of
    // ProximityPluginService.startCampaignIfNeeded: the rules start first and the active flag is
    // set after.
    this.activity.getDependencies().getCampaignRules().start();
    this.activity.getDependencies().setActive(true);

    this.activity.finish();
    return Unit.INSTANCE;
  }
}

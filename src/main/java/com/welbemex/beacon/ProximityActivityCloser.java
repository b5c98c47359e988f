package com.welbemex.beacon;

public final class ProximityActivityCloser extends s9.l_2 implements r9.a_2 {
  public final ProximityActivity activity;

  public ProximityActivityCloser(ProximityActivity activity) {
    super(0);
    this.activity = activity;
  }

  @Override
  public final Object b() {
    // Campaign rules are restarted before the activity closes, undoing the pause made while the
    // permission dialog was open.
    this.activity.getDependencies().getCampaignRules().start();
    this.activity.getDependencies().setActive(true);

    this.activity.finish();
    return g9.m_2.a;
  }
}

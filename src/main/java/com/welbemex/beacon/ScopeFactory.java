package com.welbemex.beacon;

import ca.e2_2;
import ca.h0_2;
import ca.t1_2;
import ca.v0_2;

import ha.r_2;

/**
 * Each call builds a new scope whose job is not tied to a parent.
 */
public final class ScopeFactory extends s9.l_2 implements r9.a_2 {

  public static final ScopeFactory INSTANCE = new ScopeFactory(0);


  @Override
  public final Object b() {
    t1_2 job = new e2_2((t1_2)null);
    ja.c_2 dispatcher = v0_2.a;
    return h0_2.a(job.R(r_2.a));
  }

  public ScopeFactory(int arity) {
    super(arity);
  }

}

/*
 * Shared zero-argument factory that builds a coroutine scope from a fresh SupervisorJob on the
 * main dispatcher. UpdateMessagesService uses it for its scope.
 */
package com.welbemex.beacon;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.SupervisorKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ScopeFactory extends Lambda implements Function0 {

  public static final ScopeFactory INSTANCE = new ScopeFactory(0);


  @Override
  public final Object invoke() {
    // With a SupervisorJob, a failing child does not cancel its siblings or the scope. Each invoke
    // makes a new job, so the scopes it returns are independent of each other.
    Job job = SupervisorKt.SupervisorJob((Job)null);
    CoroutineDispatcher dispatcher = Dispatchers.getDefault();
    return CoroutineScopeKt.CoroutineScope(job.plus(Dispatchers.getMain()));
  }

  public ScopeFactory(int arity) {
    super(arity);
  }

}

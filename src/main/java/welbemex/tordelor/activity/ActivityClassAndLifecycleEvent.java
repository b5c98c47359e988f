/*
 * Pairs an activity class with a lifecycle event as an immutable value whose equality, hash and
 * text all come from both fields, so two instances built from the same class and event can stand
 * in for each other as map keys or set members.
 */
package welbemex.tordelor.activity;

import android.app.Activity;

import androidx.lifecycle.Lifecycle;

import kotlin.jvm.internal.Intrinsics;

public final class ActivityClassAndLifecycleEvent {
  public final Class<Activity> activityClass;
  public final Lifecycle.Event lifecycleEvent;

  public ActivityClassAndLifecycleEvent(Class<Activity> activityClass, Lifecycle.Event lifecycleEvent) {
    Intrinsics.checkNotNullParameter(lifecycleEvent, "lifecycleEvent");
    this.activityClass = activityClass;
    this.lifecycleEvent = lifecycleEvent;
  }

  @Override
  public final boolean equals(Object other) {
    if (this == other) {
      return true;
    } else  if (!(other instanceof ActivityClassAndLifecycleEvent)) {
      return false;
    } else {
      ActivityClassAndLifecycleEvent that = (ActivityClassAndLifecycleEvent) other;
      if (!Intrinsics.areEqual(this.activityClass, that.activityClass)) {
        return false;
      } else {
        // Lifecycle.Event is an enum, so an identity check is enough; the class check above goes
        // through areEqual, which also treats two nulls as equal.
        return this.lifecycleEvent == that.lifecycleEvent;
      }
    }
  }

  @Override
  public final int hashCode() {
    // The hash is the class hash times 31 plus the event hash, built from the same two fields that
    // equals compares.
    int result = this.activityClass.hashCode();
    return result * 31 + this.lifecycleEvent.hashCode();
  }

  @Override
  public final String toString() {
    return "ActivityClassAndLifecycleEvent(activityClass=" + this.activityClass  + ", lifecycleEvent=" + this.lifecycleEvent  + ')';
  }
}

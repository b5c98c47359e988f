package welbemex.tordelor.activity;

import android.content.Intent;

import kotlin.jvm.internal.Intrinsics;

/**
 * Payload of an activity result event.
 * @param requestCode The request code for this result
 * @param resultCode The result code from the calling activity
 * @param data The extra data from the activity
 */

public final class ActivityResultEventPayload {
  public final int requestCode;
  public final int resultCode;
  public final Intent data;

  public ActivityResultEventPayload(final int requestCode, final int resultCode, final Intent data) {
    this.requestCode = requestCode;
    this.resultCode = resultCode;
    this.data = data;
  }

  @Override
  public final int hashCode() {
    // Follows the same hash recipe as ActivityResult, so equal field values hash alike in both
    // classes.
    int requestCodeHash = Integer.hashCode(this.requestCode) * 31;
    int hash = HashUtil.combineHash(this.resultCode, requestCodeHash, 31);
    Intent data = this.data;
    return hash + (data == null ? 0 : data.hashCode());
  }

  @Override
  public final boolean equals(final Object other) {
    if (this == other) {
      return true;
    } else if (!(other instanceof ActivityResultEventPayload)) {
      return false;
    } else {
      ActivityResultEventPayload that = (ActivityResultEventPayload)other;
      if (this.requestCode != that.requestCode) {
        return false;
      } else if (this.resultCode != that.resultCode) {
        return false;
      } else {
        // A null data intent is equal only to another null.
        return Intrinsics.areEqual(this.data, that.data);
      }
    }
  }

  @Override
  public final String toString() {
    return "ActivityResultEventPayload(requestCode=" + this.requestCode + ", resultCode=" + this.resultCode + ", data=" + this.data + ')';
  }
}

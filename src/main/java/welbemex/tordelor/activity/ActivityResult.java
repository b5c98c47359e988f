/*
 * Equality, hashing and text for this result value all cover its three fields, and the Intent is
 * compared through areEqual, so two null data fields match.
 */
package welbemex.tordelor.activity;

import android.content.Intent;

import kotlin.jvm.internal.Intrinsics;

/**
 * Holds the request code, result code and data of an activity result.
 */


public final class ActivityResult {
  public final int requestCode;
  public final int resultCode;
  public final Intent data;

  public ActivityResult(final int requestCode, final int resultCode, final Intent data) {
    this.requestCode = requestCode;
    this.resultCode = resultCode;
    this.data = data;
  }

  @Override
  public final int hashCode() {
    int requestCodeHash = Integer.hashCode(this.requestCode) * 31;
    // combineHash adds resultCode to the running hash and multiplies by 31. For requestCode 1,
    // resultCode 2 and null data the result is (31 + 2) * 31 = 1023.
    int hash = HashUtil.combineHash(this.resultCode, requestCodeHash, 31);
    Intent data = this.data;
    // Null data adds nothing; otherwise the Intent's own hashCode is added last.
    return hash + (data == null ? 0 : data.hashCode());
  }

  @Override
  public final boolean equals(final Object other) {
    if (this == other) {
      return true;
    } else if (!(other instanceof ActivityResult)) {
      return false;
    } else {
      ActivityResult that = (ActivityResult)other;
      if (this.requestCode != that.requestCode) {
        return false;
      } else if (this.resultCode != that.resultCode) {
        return false;
      } else {
        return Intrinsics.areEqual(this.data, that.data);
      }
    }
  }

  @Override
  public final String toString() {
    return "ActivityResult(requestCode=" + this.requestCode + ", resultCode=" + this.resultCode + ", data=" + this.data + ')';
  }
}

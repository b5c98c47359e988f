/*
 * Carries the outcome of a location request as one of two nested variants: Error wraps a
 * LocationError and Success wraps a Location. Both constructors reject null, so equals, hashCode
 * and toString use the wrapped value without null checks. Two results are equal only when they are
 * the same variant and hold equal values.
 */
package welbemex.tordelor.location;

import android.location.Location;

import kotlin.jvm.internal.Intrinsics;

public abstract class LocationResult2 {
    public static final class Error extends LocationResult2 {
        public final LocationError error;

        public Error(LocationError error) {
            super();
            Intrinsics.checkNotNullParameter(error, "error");
            this.error = error;
        }

        @Override
        public final boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            // The instanceof test on the exact subclass means an Error never equals a Success,
            // even when both are compared through the base type.
            if (!(other instanceof LocationResult2.Error)) {
                return false;
            }
            LocationResult2.Error error = (LocationResult2.Error) other;
            return Intrinsics.areEqual(this.error, error.error);
        }

        @Override
        public final int hashCode() {
            return this.error.hashCode();
        }

        @Override
        public final String toString() {
            return "Error(error=" + this.error + ")";
        }
    }

    public static final class Success extends LocationResult2 {
        public final android.location.Location location;

        public Success(android.location.Location location) {
            super();
            Intrinsics.checkNotNullParameter(location, "location");
            this.location = location;
        }

        @Override
        public final boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof LocationResult2.Success)) {
                return false;
            }
            android.location.Location location = ((LocationResult2.Success) other).location;
            return Intrinsics.areEqual(this.location, location);
        }

        @Override
        public final int hashCode() {
            return this.location.hashCode();
        }

        @Override
        public final String toString() {
            // Prints the wrapped Location's own string, so the text of a success follows
            // android.location.Location.toString.
            return "Success(location=" + this.location + ")";
        }
    }
}

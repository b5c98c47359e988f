/*
 * Declares a LocationStream typed over Location that also accepts a LocationUpdateListener. Its
 * nested Config fixes the request parameters at a 60000 ms interval, a 10000 ms fastest interval
 * and a 500 m minimum distance, so every Config instance is equal to every other.
 */
package welbemex.tordelor.location;

import android.location.Location;

public interface LocationStream extends pb.a_2<Location> {
    final class Config {
        public final long intervalMillis = 60000L;
        public final long fastestIntervalMillis = 10000L;
        public final float minimumDistanceMeters = 500.0F;

        @Override
        public final boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof Config)) {
                return false;
            }
            Config config = (Config) other;
            if (this.intervalMillis != config.intervalMillis) {
                return false;
            }
            if (this.fastestIntervalMillis != config.fastestIntervalMillis) {
                return false;
            }
            // Float.compare treats NaN as equal to itself and 0.0 as different from -0.0, unlike
            // the == used for the long fields.
            return Float.compare(this.minimumDistanceMeters, config.minimumDistanceMeters) == 0;
        }

        @Override
        public final int hashCode() {
            // For the fixed values the long parts give (60000*31 + 10000)*31 = 57970000 before the
            // float hash of 500 is added.
            return Float.hashCode(this.minimumDistanceMeters) + ((Long.hashCode(this.fastestIntervalMillis) + (Long.hashCode(this.intervalMillis) * 31)) * 31);
        }

        @Override
        public final String toString() {
            return "Config(interval=" + this.intervalMillis + ", fastestInterval=" + this.fastestIntervalMillis + ", minimumDistance=" + this.minimumDistanceMeters + ")";
        }
    }

    void registerListener(LocationUpdateListener listener);
}

/*
 * An immutable latitude and longitude pair that compares by value. equals compares each field with
 * Double.compare, so NaN equals NaN but 0.0 differs from -0.0.
 */
package app.api;

/**
 * A location fix as the API requests use it: latitude and longitude in degrees (sent as lat and
 * lon).
 */
public final class Coordinates {
    public final double latitude;
    public final double longitude;

    public Coordinates(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Coordinates)) {
            return false;
        }
        Coordinates that = (Coordinates) other;
        return Double.compare(this.latitude, that.latitude) == 0 && Double.compare(this.longitude, that.longitude) == 0;
    }

    @Override
    public final int hashCode() {
        // Uses the same Double hashes that Double.compare agrees with, so two fixes that are equal
        // always hash alike.
        return Double.hashCode(this.latitude) * 31 + Double.hashCode(this.longitude);
    }

    @Override
    public final String toString() {
        return "Coordinates(latitude=" + this.latitude + ", longitude=" + this.longitude + ")";
    }
}

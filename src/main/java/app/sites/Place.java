package app.sites;

import java.util.Objects;

/**
 * A site group of the sites reply: id (its key in "sitegroups"), title and an optional location.
 */
public final class Place {
    public final String id;
    public final String title;
    public final Location2 location;

    public Place(String id, String title, Location2 location) {
        this.id = id;
        this.title = title;
        this.location = location;
    }

    /** A site group's position: lat, lon and an optional altitude. */
    public static final class Location2 {
        public final double latitude;
        public final double longitude;
        public final Float altitude;

        public Location2(double latitude, double longitude, Float altitude) {
            this.latitude = latitude;
            this.longitude = longitude;
            this.altitude = altitude;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) return true;
            if (!(other instanceof Location2)) return false;
            Location2 that = (Location2) other;
            return Double.compare(latitude, that.latitude) == 0 && Double.compare(longitude, that.longitude) == 0
                    && Objects.equals(altitude, that.altitude);
        }

        @Override
        public int hashCode() {
            return Objects.hash(latitude, longitude, altitude);
        }

        @Override
        public String toString() {
            return "Location2(latitude=" + latitude + ", longitude=" + longitude + ", altitude=" + altitude + ")";
        }
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof Place)) return false;
        Place that = (Place) other;
        return Objects.equals(id, that.id) && Objects.equals(title, that.title) && Objects.equals(location, that.location);
    }

    @Override
    public int hashCode() {
        return Objects.hash(id, title, location);
    }

    @Override
    public String toString() {
        return "Place(id=" + id + ", title=" + title + ", location=" + location + ")";
    }
}

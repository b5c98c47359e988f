/*
 * Holds a latitude-longitude point and parses one from a JSON node that has a coordinates array.
 * The parser writes each array element back to text with the given ObjectMapper, parses that text
 * as a double, and then swaps the longitude-first order into latitude-first fields.
 */
package com.welbemex.beacon.common.geojson;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;

import kotlin.collections.CollectionsKt;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

import kotlin.ranges.IntRange;
import kotlin.ranges.RangesKt;
import kotlin.collections.IntIterator;

public final /* data */ class Coordinates {
    /**
     * Companion holds an instance, but parse is static, so it can also be called on the class
     * itself.
     */
    public static final CoordinatesParser Companion = new CoordinatesParser();
    public final double latitude;
    public final double longitude;

    public Coordinates(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (!(other instanceof Coordinates)) {
                return false;
            }
            Coordinates that = (Coordinates)other;
            if (Double.compare(this.latitude, that.latitude) != 0) {
                return false;
            } else if (Double.compare(this.longitude, that.longitude) != 0) {
                return false;
            }
        }

        return true;
    }

    @Override
    public int hashCode() {
        return Double.hashCode(this.latitude) * 31 + Double.hashCode(this.longitude);
    }

    @Override
    public String toString() {
        return "Coordinates(latitude=" + this.latitude + ", longitude=" + this.longitude + ")";
    }

    public static final class CoordinatesParser {
        public static Coordinates parse(JsonNode node, ObjectMapper mapper) throws JsonProcessingException {
            // A node with no coordinates field yields null here, and the check on the next line
            // throws.
            JsonNode coordinatesNode = node.get("coordinates");
            Intrinsics.checkNotNullExpressionValue(coordinatesNode, "get(...)");
            // size() is the array length; for a node that is not a container it is 0, which leaves
            // the list empty.
            IntRange indices = RangesKt.until(0, coordinatesNode.size());
            ArrayList values = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(indices, 10));
            IntIterator iterator = indices.iterator();

            while (iterator.hasNext()) {
                // Each element is written back as JSON text, so a bare number such as 13.4 parses,
                // while a quoted string keeps its quotes and makes parseDouble throw
                // NumberFormatException.
                String text = mapper.writeValueAsString(coordinatesNode.get(iterator.nextInt()));
                Intrinsics.checkNotNullExpressionValue(text, "writeValueAsString(...)");
                values.add(Double.valueOf(Double.parseDouble(text)));
            }

            // The coordinate array lists longitude first, then latitude
            double longitude = ((Number)values.get(0)).doubleValue();
            // For [13.4, 52.5] this gives longitude 13.4 and latitude 52.5; a third element is
            // parsed but dropped, and fewer than two elements throws IndexOutOfBoundsException.
            double latitude = ((Number)values.get(1)).doubleValue();
            return new Coordinates(latitude, longitude);
        }
    }
}

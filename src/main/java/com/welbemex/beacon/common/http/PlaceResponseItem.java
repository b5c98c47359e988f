/*
 * Parses one place entry from a meta list into its id and type, and keeps its "attributes" object
 * as JSON text instead of mapping it to fields. fromJson does the parse, and equals, hashCode and
 * toString work on the three strings.
 */
package com.welbemex.beacon.common.http;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;

import kotlin.jvm.internal.Intrinsics;

public final class PlaceResponseItem {
    public static final PlaceResponseItemCompanion Companion = new PlaceResponseItemCompanion();

    public final String id;
    public final String type;
    /**
     * Compact JSON text of the "attributes" object, so two items compare equal only when their
     * texts match, key order included.
     */
    public final String attributesJson;

    public PlaceResponseItem(String id, String type, String attributesJson) {
        this.id = id;
        this.type = type;
        this.attributesJson = attributesJson;
    }

    @Override
    public String toString() {
        return "PlaceResponseItem(id=" + this.id + ", type=" + this.type + ", attributesJson=" + this.attributesJson + ")";
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof PlaceResponseItem)) {
            return false;
        }
        final PlaceResponseItem castOther = (PlaceResponseItem) other;
        if (!Intrinsics.areEqual(this.id, castOther.id)) {
            return false;
        } else if (!Intrinsics.areEqual(this.type, castOther.type)) {
            return false;
        } else if (!Intrinsics.areEqual(this.attributesJson, castOther.attributesJson)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // id is hashed without a guard; type and attributesJson add 0 when null.
        int result = this.id.hashCode();
        result = result * 31 + (this.type == null ? 0 : this.type.hashCode());
        result = result * 31 + (this.attributesJson == null ? 0 : this.attributesJson.hashCode());
        return result;
    }

    public static final class PlaceResponseItemCompanion {
        /**
         * id, type and attributes are all required; a missing key gives a null node, and the call
         * on it throws.
         */
        public static PlaceResponseItem fromJson(String json) throws JsonProcessingException {
            JsonNode rootNode = new ObjectMapper().readTree(json);
            String id = rootNode.get("id").asText();
            String type = rootNode.get("type").asText();
            // toString on a JsonNode gives compact JSON, so {"a": 1} comes back as {"a":1} with
            // the whitespace dropped.
            String attributesJson = rootNode.get("attributes").toString();
            return new PlaceResponseItem(id, type, attributesJson);
        }
    }
}

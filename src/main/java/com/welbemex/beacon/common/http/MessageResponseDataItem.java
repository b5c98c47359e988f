/*
 * Turns one message object, given as JSON text, into a tree of value classes: attributes with
 * display content and an optional image, relationship lists of id/type pairs for beacons and
 * geofences, and meta lists of place items. MessageResponseDataItemCompanion.fromJson drives the
 * parse with Jackson: it reads the root, then for each nested object writes that node back to a
 * string and parses the string again with a new ObjectMapper. It hands the relationship pieces to
 * Relationship.RelationshipCompanion.fromJson and each meta list element to
 * PlaceResponseItem.PlaceResponseItemCompanion.fromJson. Required keys are read with get(...) and
 * no null check, so a missing one ends in a NullPointerException, while optional attribute fields
 * become null when absent or JSON null. Each nested class has field-by-field equals, hashCode and
 * toString, and the empty companion classes hold no state.
 */
package com.welbemex.beacon.common.http;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class MessageResponseDataItem {
    /**
     * Shared static instance of a companion class that has no fields or methods.
     */
    public static final MessageResponseDataItemCompanion Companion = new MessageResponseDataItemCompanion();

    public final String id;
    public final String type;
    public final Attributes attributes;
    public final Relationships relationships;
    public final Meta meta;

    /**
     * Stores the arguments as given, with no checks; hashCode later dereferences id, attributes,
     * relationships and meta, so only type may be null here without breaking hashing.
     */
    public MessageResponseDataItem(String id, String type, Attributes attributes, Relationships relationships, Meta meta) {
        this.id = id;
        this.type = type;
        this.attributes = attributes;
        this.relationships = relationships;
        this.meta = meta;
    }

    /**
     * Parses one message object of the response's "data" array; see
     * MessageResponseDataItemCompanion.fromJson.
     */
    public static MessageResponseDataItem fromJson(String json) throws JsonProcessingException {
        // Static entry point; the companion method does all the work and passes on
        // JsonProcessingException when the text is not valid JSON.
        return MessageResponseDataItemCompanion.fromJson(json);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof MessageResponseDataItem)) {
            return false;
        }
        final MessageResponseDataItem castOther = (MessageResponseDataItem) other;
        // Intrinsics.areEqual counts two nulls as equal and otherwise calls equals, so the
        // comparison recurses by value through every nested class down to the place items.
        if (!Intrinsics.areEqual(this.id, castOther.id)) {
            return false;
        } else if (!Intrinsics.areEqual(this.type, castOther.type)) {
            return false;
        } else if (!Intrinsics.areEqual(this.attributes, castOther.attributes)) {
            return false;
        } else if (!Intrinsics.areEqual(this.relationships, castOther.relationships)) {
            return false;
        } else if (!Intrinsics.areEqual(this.meta, castOther.meta)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Polynomial hash: each step multiplies the running value by 31 and adds the next field's
        // hash. Only type is null-guarded (a null adds 0); a null id, attributes, relationships or
        // meta throws NullPointerException.
        int result = this.id.hashCode();
        result = result * 31 + (this.type == null ? 0 : this.type.hashCode());
        result = result * 31 + this.attributes.hashCode();
        result = result * 31 + this.relationships.hashCode();
        result = result * 31 + this.meta.hashCode();
        return result;
    }

    @Override
    public String toString() {
        return "MessageResponseDataItem(id=" + this.id + ", type=" + this.type + ", attributes=" + this.attributes
                + ", relationships=" + this.relationships + ", meta=" + this.meta + ")";
    }

    /**
     * Values read from the message's "attributes" object; every field except content is optional
     * and may be null.
     */
    public static final class Attributes {
        public static final AttributesCompanion Companion = new AttributesCompanion();

        /**
         * Raw text of "start_at"; no date parsing is done here.
         */
        public final String startDateTime;
        /**
         * Raw text of "end_at", kept as text like startDateTime.
         */
        public final String endDateTime;
        /**
         * From "foreground_only" through asBoolean, so the string "true" also yields true and
         * other non-boolean strings yield false.
         */
        public final Boolean isForegroundOnly;
        /**
         * Raw text of "trigger_when".
         */
        public final String triggerWhen;
        /**
         * From "trigger_distance_in_meters" through floatValue, which is 0.0 for a non-numeric
         * node such as the string "5".
         */
        public final Float triggerDistanceMeters;
        /**
         * From "minimum_recurring_seconds" through asLong, which also parses numeric text (for
         * example "60" gives 60) and falls back to 0 when it can't.
         */
        public final Long minimumRecurringSeconds;
        /**
         * Required: the parser always builds it and hashCode dereferences it.
         */
        public final Content content;

        public Attributes(String startDateTime, String endDateTime, Boolean isForegroundOnly, String triggerWhen,
                          Float triggerDistanceMeters, Long minimumRecurringSeconds, Content content) {
            this.startDateTime = startDateTime;
            this.endDateTime = endDateTime;
            this.isForegroundOnly = isForegroundOnly;
            this.triggerWhen = triggerWhen;
            this.triggerDistanceMeters = triggerDistanceMeters;
            this.minimumRecurringSeconds = minimumRecurringSeconds;
            this.content = content;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            } else if (!(other instanceof Attributes)) {
                return false;
            }
            final Attributes castOther = (Attributes) other;
            if (!Intrinsics.areEqual(this.startDateTime, castOther.startDateTime)) {
                return false;
            } else if (!Intrinsics.areEqual(this.endDateTime, castOther.endDateTime)) {
                return false;
            } else if (!Intrinsics.areEqual(this.isForegroundOnly, castOther.isForegroundOnly)) {
                return false;
            } else if (!Intrinsics.areEqual(this.triggerWhen, castOther.triggerWhen)) {
                return false;
            } else if (!Intrinsics.areEqual(this.triggerDistanceMeters, castOther.triggerDistanceMeters)) {
                return false;
            } else if (!Intrinsics.areEqual(this.minimumRecurringSeconds, castOther.minimumRecurringSeconds)) {
                return false;
            } else if (!Intrinsics.areEqual(this.content, castOther.content)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = this.startDateTime == null ? 0 : this.startDateTime.hashCode();
            result = result * 31 + (this.endDateTime == null ? 0 : this.endDateTime.hashCode());
            result = result * 31 + (this.isForegroundOnly == null ? 0 : this.isForegroundOnly.hashCode());
            result = result * 31 + (this.triggerWhen == null ? 0 : this.triggerWhen.hashCode());
            result = result * 31 + (this.triggerDistanceMeters == null ? 0 : this.triggerDistanceMeters.hashCode());
            result = result * 31 + (this.minimumRecurringSeconds == null ? 0 : this.minimumRecurringSeconds.hashCode());
            // content is the one field not null-guarded, matching the parser, which always sets
            // it.
            result = result * 31 + this.content.hashCode();
            return result;
        }

        @Override
        public String toString() {
            return "Attributes(startDateTime=" + this.startDateTime + ", endDateTime=" + this.endDateTime
                    + ", isForegroundOnly=" + this.isForegroundOnly + ", triggerWhen=" + this.triggerWhen
                    + ", triggerDistanceMeters=" + this.triggerDistanceMeters + ", minimumRecurringSeconds="
                    + this.minimumRecurringSeconds + ", content=" + this.content + ")";
        }

        public static final class AttributesCompanion {
        }

        /**
         * Display content from the "content" object; title is required, while body, link and image
         * may be null.
         */
        public static final class Content {
            public static final ContentCompanion Companion = new ContentCompanion();

            public final String title;
            public final String body;
            public final String link;
            public final Image image;

            public Content(String title, String body, String link, Image image) {
                this.title = title;
                this.body = body;
                this.link = link;
                this.image = image;
            }

            @Override
            public boolean equals(Object other) {
                if (this == other) {
                    return true;
                } else if (!(other instanceof Content)) {
                    return false;
                }
                final Content castOther = (Content) other;
                if (!Intrinsics.areEqual(this.title, castOther.title)) {
                    return false;
                } else if (!Intrinsics.areEqual(this.body, castOther.body)) {
                    return false;
                } else if (!Intrinsics.areEqual(this.link, castOther.link)) {
                    return false;
                } else if (!Intrinsics.areEqual(this.image, castOther.image)) {
                    return false;
                }
                return true;
            }

            @Override
            public int hashCode() {
                // title is dereferenced without a guard; the parser always sets it because a
                // missing "title" key already fails during parsing.
                int result = this.title.hashCode();
                result = result * 31 + (this.body == null ? 0 : this.body.hashCode());
                result = result * 31 + (this.link == null ? 0 : this.link.hashCode());
                result = result * 31 + (this.image == null ? 0 : this.image.hashCode());
                return result;
            }

            @Override
            public String toString() {
                return "Content(title=" + this.title + ", body=" + this.body + ", link=" + this.link + ", image="
                        + this.image + ")";
            }

            public static final class ContentCompanion {
            }

            /**
             * Optional picture from "content.image"; url is required whenever an image is present.
             */
            public static final class Image {
                public static final ImageCompanion Companion = new ImageCompanion();

                public final String url;
                public final String altText;

                public Image(String url, String altText) {
                    this.url = url;
                    this.altText = altText;
                }

                @Override
                public boolean equals(Object other) {
                    if (this == other) {
                        return true;
                    } else if (!(other instanceof Image)) {
                        return false;
                    }
                    final Image castOther = (Image) other;
                    if (!Intrinsics.areEqual(this.url, castOther.url)) {
                        return false;
                    } else if (!Intrinsics.areEqual(this.altText, castOther.altText)) {
                        return false;
                    }
                    return true;
                }

                @Override
                public int hashCode() {
                    // url is hashed without a null guard; altText adds 0 when null.
                    int result = this.url.hashCode();
                    result = result * 31 + (this.altText == null ? 0 : this.altText.hashCode());
                    return result;
                }

                @Override
                public String toString() {
                    // Labels the field alt_text, after the JSON key rather than the Java field
                    // name.
                    return "Image(url=" + this.url + ", alt_text=" + this.altText + ")";
                }

                public static final class ImageCompanion {
                }
            }
        }
    }

    /**
     * Place items listed under "meta.beacons.data", kept in array order.
     */
    public static final class Beacons {
        public static final BeaconsCompanion Companion = new BeaconsCompanion();

        public final List<PlaceResponseItem> data;

        /**
         * Keeps the caller's list reference and does not copy it, so later changes to that list
         * show through data.
         */
        public Beacons(ArrayList<PlaceResponseItem> data) {
            this.data = data;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            } else if (!(other instanceof Beacons)) {
                return false;
            }
            final Beacons castOther = (Beacons) other;
            if (!Intrinsics.areEqual(this.data, castOther.data)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            return this.data.hashCode();
        }

        @Override
        public String toString() {
            return "Beacons(data=" + this.data + ")";
        }

        public static final class BeaconsCompanion {
        }
    }

    /**
     * Holds the one parser that builds the whole message tree in a single pass.
     */
    public static final class MessageResponseDataItemCompanion {
        public static MessageResponseDataItem fromJson(String json) throws JsonProcessingException {
            // This mapper reads the root and writes its direct children back to strings; each
            // child gets its own mapper below.
            ObjectMapper om = new ObjectMapper();
            JsonNode rootNode = om.readTree(json);
            // id and type are required: a missing key gives a null node and asText then throws,
            // while a JSON null gives the text "null" instead of a Java null.
            String id = rootNode.get("id").asText();
            String type = rootNode.get("type").asText();

            // Each nested object is re-serialized and parsed again with its own mapper.
            String attributesJson = om.writeValueAsString(rootNode.get("attributes"));
            ObjectMapper attributesMapper = new ObjectMapper();
            JsonNode attributesNode = attributesMapper.readTree(attributesJson);
            JsonNode startNode = attributesNode.get("start_at");
            // Optional fields share one rule: an absent key or JSON null gives null, and any other
            // node goes through asText, so a number 5 becomes "5".
            String startDateTime = startNode != null && !startNode.isNull() ? startNode.asText() : null;
            JsonNode endNode = attributesNode.get("end_at");
            String endDateTime = endNode != null && !endNode.isNull() ? endNode.asText() : null;
            JsonNode foregroundNode = attributesNode.get("foreground_only");
            Boolean isForegroundOnly = foregroundNode != null && !foregroundNode.isNull() ? Boolean.valueOf(foregroundNode.asBoolean()) : null;
            JsonNode triggerWhenNode = attributesNode.get("trigger_when");
            String triggerWhen = triggerWhenNode != null && !triggerWhenNode.isNull() ? triggerWhenNode.asText() : null;
            JsonNode distanceNode = attributesNode.get("trigger_distance_in_meters");
            // floatValue is used instead of asDouble, so large or precise values are narrowed to
            // float.
            Float triggerDistanceMeters = distanceNode != null && !distanceNode.isNull() ? Float.valueOf(distanceNode.floatValue()) : null;
            JsonNode recurringNode = attributesNode.get("minimum_recurring_seconds");
            Long minimumRecurringSeconds = recurringNode != null && !recurringNode.isNull() ? Long.valueOf(recurringNode.asLong()) : null;

            // The content node is written back out and parsed again; a missing "content" key leads
            // to a failure at the title lookup below.
            String contentJson = attributesMapper.writeValueAsString(attributesNode.get("content"));
            ObjectMapper contentMapper = new ObjectMapper();
            JsonNode contentNode = contentMapper.readTree(contentJson);
            // title is required and has no null check, unlike body, link and image.
            String title = contentNode.get("title").asText();
            JsonNode bodyNode = contentNode.get("body");
            String body;
            // body and link follow the same rule as the attribute fields: an absent key and JSON
            // null both give null.
            if (bodyNode != null && !bodyNode.isNull()) {
                body = bodyNode.asText();
            } else {
                body = null;
            }
            JsonNode linkNode = contentNode.get("link");
            String link;
            if (linkNode != null && !linkNode.isNull()) {
                link = linkNode.asText();
            } else {
                link = null;
            }
            JsonNode imageNode = contentNode.get("image");
            Attributes.Content.Image image;
            // The image is optional, and an absent key leaves it null. An explicit JSON null is
            // treated the same as an absent key.
            if (imageNode != null && !imageNode.isNull()) {
                // Only a present, non-null image is written back out and parsed again; its url is
                // then required and alt_text is optional.
                String imageJson = contentMapper.writeValueAsString(imageNode);
                JsonNode imageTree = new ObjectMapper().readTree(imageJson);
                String url = imageTree.get("url").asText();
                JsonNode altTextNode = imageTree.get("alt_text");
                String altText = altTextNode != null && !altTextNode.isNull() ? altTextNode.asText() : null;
                image = new Attributes.Content.Image(url, altText);
            } else {
                image = null;
            }
            Attributes.Content content = new Attributes.Content(title, body, link, image);
            // Built after content because the Attributes constructor takes the finished Content.
            Attributes attributes = new Attributes(startDateTime, endDateTime, isForegroundOnly, triggerWhen,
                    triggerDistanceMeters, minimumRecurringSeconds, content);

            // "relationships" must hold both a "beacons" and a "geofences" entry, each with a
            // "data" array; Relationship.RelationshipCompanion.fromJson reads that array.
            String relationshipsJson = om.writeValueAsString(rootNode.get("relationships"));
            ObjectMapper relationshipsMapper = new ObjectMapper();
            JsonNode relationshipsNode = relationshipsMapper.readTree(relationshipsJson);
            String beaconRelationshipJson = relationshipsMapper.writeValueAsString(relationshipsNode.get("beacons"));
            // Each entry is passed on as text, so the relationship parser starts again from its
            // own string.
            Relationship beaconRelationship = Relationship.RelationshipCompanion.fromJson(beaconRelationshipJson);
            String geofenceRelationshipJson = relationshipsMapper.writeValueAsString(relationshipsNode.get("geofences"));
            Relationship geofenceRelationship = Relationship.RelationshipCompanion.fromJson(geofenceRelationshipJson);
            Relationships relationships = new Relationships(beaconRelationship, geofenceRelationship);

            // "meta" mirrors "relationships", but each entry's "data" elements are full place
            // objects rather than id/type pairs.
            String metaJson = om.writeValueAsString(rootNode.get("meta"));
            ObjectMapper metaMapper = new ObjectMapper();
            JsonNode metaNode = metaMapper.readTree(metaJson);

            String beaconsJson = metaMapper.writeValueAsString(metaNode.get("beacons"));
            ObjectMapper beaconsMapper = new ObjectMapper();
            // A missing "data" key leaves beaconNodes null, and size() then throws; an empty array
            // gives an empty list.
            JsonNode beaconNodes = beaconsMapper.readTree(beaconsJson).get("data");
            ArrayList<PlaceResponseItem> beaconItems = new ArrayList<>();
            // Walking by index keeps the items in their JSON order, which equals depends on
            // because list equality is ordered.
            for (int i = 0; i < beaconNodes.size(); i++) {
                String itemJson = beaconsMapper.writeValueAsString(beaconNodes.get(i));
                // Each element is written back to text and parsed by PlaceResponseItem, which
                // keeps its "attributes" as raw JSON.
                beaconItems.add(PlaceResponseItem.PlaceResponseItemCompanion.fromJson(itemJson));
            }
            Beacons beacons = new Beacons(beaconItems);

            String geofencesJson = metaMapper.writeValueAsString(metaNode.get("geofences"));
            ObjectMapper geofencesMapper = new ObjectMapper();
            // Same shape as the beacon list: "meta.geofences.data" is required and may be empty.
            JsonNode geofenceNodes = geofencesMapper.readTree(geofencesJson).get("data");
            ArrayList<PlaceResponseItem> geofenceItems = new ArrayList<>();
            for (int i = 0; i < geofenceNodes.size(); i++) {
                String itemJson = geofencesMapper.writeValueAsString(geofenceNodes.get(i));
                geofenceItems.add(PlaceResponseItem.PlaceResponseItemCompanion.fromJson(itemJson));
            }
            Geofences geofences = new Geofences(geofenceItems);
            // Meta is assembled only after both lists are complete, and the whole item is returned
            // at once, so a failure anywhere yields no partial object.
            Meta meta = new Meta(beacons, geofences);

            return new MessageResponseDataItem(id, type, attributes, relationships, meta);
        }
    }

    /**
     * Place items listed under "meta.geofences.data", built the same way as Beacons.
     */
    public static final class Geofences {
        public static final GeofencesCompanion Companion = new GeofencesCompanion();

        /**
         * Holds the list passed to the constructor, not a copy.
         */
        public final List<PlaceResponseItem> data;

        public Geofences(ArrayList<PlaceResponseItem> data) {
            this.data = data;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            } else if (!(other instanceof Geofences)) {
                return false;
            }
            final Geofences castOther = (Geofences) other;
            if (!Intrinsics.areEqual(this.data, castOther.data)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            return this.data.hashCode();
        }

        @Override
        public String toString() {
            return "Geofences(data=" + this.data + ")";
        }

        public static final class GeofencesCompanion {
        }
    }

    /**
     * Both place lists from the message's "meta" object.
     */
    public static final class Meta {
        public static final MetaCompanion Companion = new MetaCompanion();

        public final Beacons beacons;
        public final Geofences geofences;

        public Meta(Beacons beacons, Geofences geofences) {
            this.beacons = beacons;
            this.geofences = geofences;
        }

        @Override
        public int hashCode() {
            // Hashes the inner lists directly; since Beacons and Geofences hash as their data
            // lists, this stays consistent with equals, which compares the wrappers.
            int result = this.beacons.data.hashCode();
            result = result * 31 + this.geofences.data.hashCode();
            return result;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            } else if (!(other instanceof Meta)) {
                return false;
            }
            final Meta castOther = (Meta) other;
            if (!Intrinsics.areEqual(this.beacons, castOther.beacons)) {
                return false;
            } else if (!Intrinsics.areEqual(this.geofences, castOther.geofences)) {
                return false;
            }
            return true;
        }

        @Override
        public String toString() {
            return "Meta(beacons=" + this.beacons + ", geofences=" + this.geofences + ")";
        }

        public static final class MetaCompanion {
        }
    }

    /**
     * An ordered list of id/type pairs from one relationship's "data" array.
     */
    public static final class Relationship {
        public static final RelationshipCompanion Companion = new RelationshipCompanion();

        public final List<RelationshipItem> data;

        public Relationship(ArrayList<RelationshipItem> data) {
            this.data = data;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            } else if (!(other instanceof Relationship)) {
                return false;
            }
            final Relationship castOther = (Relationship) other;
            if (!Intrinsics.areEqual(this.data, castOther.data)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            return this.data.hashCode();
        }

        @Override
        public String toString() {
            return "Relationship(data=" + this.data + ")";
        }

        public static final class RelationshipCompanion {
            /**
             * Reads the "data" array of the given relationship JSON; an empty array gives an empty
             * list, and a missing "data" key makes size() throw.
             */
            public static Relationship fromJson(String json) throws JsonProcessingException {
                ObjectMapper om = new ObjectMapper();
                JsonNode dataNodes = om.readTree(json).get("data");
                ArrayList<RelationshipItem> value = new ArrayList<>();
                for (int i = 0; i < dataNodes.size(); i++) {
                    String itemJson = om.writeValueAsString(dataNodes.get(i));
                    // Each element is written back to text and parsed with a new mapper before id
                    // and type are read.
                    JsonNode itemNode = new ObjectMapper().readTree(itemJson);
                    // Both keys are required; a JSON null in either yields the text "null".
                    String id = itemNode.get("id").asText();
                    String type = itemNode.get("type").asText();
                    value.add(new RelationshipItem(id, type));
                }
                return new Relationship(value);
            }
        }
    }

    /**
     * One related record's id and type; hashCode dereferences both, so neither may be null.
     */
    public static final class RelationshipItem {
        public static final RelationshipItemCompanion Companion = new RelationshipItemCompanion();

        public final String id;
        public final String type;

        public RelationshipItem(String id, String type) {
            this.id = id;
            this.type = type;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            } else if (!(other instanceof RelationshipItem)) {
                return false;
            }
            final RelationshipItem castOther = (RelationshipItem) other;
            if (!Intrinsics.areEqual(this.id, castOther.id)) {
                return false;
            } else if (!Intrinsics.areEqual(this.type, castOther.type)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // Neither field is null-guarded here, unlike the outer type's hashCode, which guards
            // type.
            int result = this.id.hashCode();
            result = result * 31 + this.type.hashCode();
            return result;
        }

        @Override
        public String toString() {
            return "RelationshipItem(id=" + this.id + ", type=" + this.type + ")";
        }

        public static final class RelationshipItemCompanion {
        }
    }

    /**
     * The "beacons" and "geofences" relationship lists of one message.
     */
    public static final class Relationships {
        public static final RelationshipsCompanion Companion = new RelationshipsCompanion();

        public final Relationship beacons;
        public final Relationship geofences;

        public Relationships(Relationship beacons, Relationship geofences) {
            this.beacons = beacons;
            this.geofences = geofences;
        }

        @Override
        public int hashCode() {
            // Hashes the inner data lists directly, which matches Relationship.hashCode, so equal
            // Relationships values hash alike.
            int result = this.beacons.data.hashCode();
            result = result * 31 + this.geofences.data.hashCode();
            return result;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            } else if (!(other instanceof Relationships)) {
                return false;
            }
            final Relationships castOther = (Relationships) other;
            if (!Intrinsics.areEqual(this.beacons, castOther.beacons)) {
                return false;
            } else if (!Intrinsics.areEqual(this.geofences, castOther.geofences)) {
                return false;
            }
            return true;
        }

        @Override
        public String toString() {
            return "Relationships(beacons=" + this.beacons + ", geofences=" + this.geofences + ")";
        }

        public static final class RelationshipsCompanion {
        }
    }
}

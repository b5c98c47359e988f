/*
 * Describes the identity behind a location request: uid, pid, attribution tag, optional tag and
 * instance id, a version, a list of string entries and an optional parent of the same type. The
 * constructor copies the entries into an immutable list. writeToParcel stores everything as fields
 * 1 to 8, with the parent nested recursively. equals compares all fields, hashCode uses a subset,
 * and toString gives a compact uid/attribution form.
 */
package location.internal;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;
import java.util.List;

import misc.StringUtils;
import safeparcel.AbstractSafeParcelable;
import support.ChannelFlowAdapter;

public final class RequestInfo extends AbstractSafeParcelable {
    public static final Parcelable.Creator<RequestInfo> CREATOR = new RequestInfoCreator();
    public final int uid;
    public final int pid;
    public final String attributionTag;
    public final String tag;
    public final String instanceId;
    public final int version;
    public final ImmutableList entries;
    /**
     * May be null. equals compares parents recursively, so chains are compared link by link.
     */
    public final RequestInfo parent;

    public RequestInfo(int uid, int pid, String attributionTag, String tag, String instanceId, int version, List list, RequestInfo parent) {
        super();
        this.uid = uid;
        this.pid = pid;
        this.attributionTag = attributionTag;
        this.tag = tag;
        this.instanceId = instanceId;
        this.version = version;
        ImmutableListIterator emptyIterator = ImmutableList.EMPTY_ITERATOR;
        // copy into an immutable list, rejecting null elements
        ImmutableList copy;
        // An immutable input is reused through asList. It is copied into a fresh array only when
        // it reports itself as a partial view, and an empty copy becomes the shared EMPTY list.
        if (list instanceof ImmutableCollection) {
            copy = ((ImmutableCollection) list).asList();
            if (copy.isPartialView()) {
                Object[] array = copy.toArray(ImmutableCollection.EMPTY_ARRAY);
                int length = array.length;
                if (length == 0) {
                    copy = RegularImmutableList.EMPTY;
                } else {
                    copy = new RegularImmutableList(length, array);
                }
            }
        } else {
            // Other lists are copied through toArray and scanned for nulls. For example, [a, null]
            // throws with the message "at index 1", and an empty list maps to the shared EMPTY
            // instance.
            Object[] array = list.toArray();
            int length = array.length;
            for (int index = 0; index < length; index++) {
                if (array[index] == null) {
                    throw new NullPointerException(StringUtils.concat("at index ", index));
                }
            }
            if (length == 0) {
                copy = RegularImmutableList.EMPTY;
            } else {
                copy = new RegularImmutableList(length, array);
            }
        }
        this.entries = copy;
        this.parent = parent;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int header = ChannelFlowAdapter.beginObjectHeader(parcel, 20293);
        ChannelFlowAdapter.writeFieldHeader(parcel, 1, 4);
        parcel.writeInt(this.uid);
        ChannelFlowAdapter.writeFieldHeader(parcel, 2, 4);
        parcel.writeInt(this.pid);
        ChannelFlowAdapter.writeStringField(parcel, 3, this.attributionTag);
        ChannelFlowAdapter.writeStringField(parcel, 4, this.tag);
        // The version is written as field 5, ahead of instanceId as field 6. Ids, not declaration
        // order, define the layout a reader must match.
        ChannelFlowAdapter.writeFieldHeader(parcel, 5, 4);
        parcel.writeInt(this.version);
        ChannelFlowAdapter.writeStringField(parcel, 6, this.instanceId);
        ChannelFlowAdapter.writeParcelableField(parcel, 7, this.parent, flags);
        ChannelFlowAdapter.writeStringListField(parcel, 8, this.entries);
        ChannelFlowAdapter.endObjectHeader(parcel, header);
    }

    @Override
    public final boolean equals(Object other) {
        if (other instanceof RequestInfo) {
            RequestInfo that = (RequestInfo) other;
            // attributionTag is compared with equals directly, so it must be non-null. The tag,
            // instance id and parent may be null.
            return this.uid == that.uid && this.pid == that.pid && this.version == that.version && this.attributionTag.equals(that.attributionTag) && ObjectUtils.equal(this.tag, that.tag) && ObjectUtils.equal(this.instanceId, that.instanceId) && ObjectUtils.equal(this.parent, that.parent) && this.entries.equals(that.entries);
        } else {
            return false;
        }
    }

    @Override
    public final int hashCode() {
        // Only uid, attributionTag, tag and instanceId are hashed. All four are also compared in
        // equals, so equal objects always hash alike.
        return Arrays.hashCode(new Object[] {this.uid, this.attributionTag, this.tag, this.instanceId});
    }

    @Override
    public final String toString() {
        // The 18 is only a starting capacity for the builder; the text may grow past it.
        int capacity = this.attributionTag.length() + 18;
        String value = this.tag;
        if (value != null) {
            capacity += value.length();
        }

        StringBuilder builder = new StringBuilder(capacity);
        builder.append(this.uid);
        builder.append("/").append(this.attributionTag);
        if (this.tag != null) {
            builder.append("[");
            value = this.tag;
            // A tag starting with the attribution tag is printed without that prefix. For example,
            // uid 1000, attribution "app" and tag "app.sync" give "1000/app[.sync]".
            if (value.startsWith(this.attributionTag)) {
                builder.append(value, this.attributionTag.length(), value.length());
            } else {
                builder.append(value);
            }

            builder.append("]");
        }

        value = this.instanceId;
        if (value != null) {
            builder.append("/");
            // The instance id is shown as the hex hash code of the string, not as the string
            // itself.
            builder.append(Integer.toHexString(value.hashCode()));
        }

        return builder.toString();
    }

    static {
        android.os.Process.myUid();
        android.os.Process.myPid();
    }
}

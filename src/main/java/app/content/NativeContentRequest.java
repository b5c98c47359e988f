/*
 * Content request with no navigation action and no handler: both getters return null, and the
 * superclass is built with two nulls.
 */
package app.content;

import kotlin.jvm.internal.Intrinsics;
import renvitro.RenviTro;

public final class NativeContentRequest extends ContentRequestHolder {
    @Override
    public final NavigationAction getAction() {
        return null;
    }

    @Override
    public final RenviTro getHandler() {
        return null;
    }

    @Override
    public final boolean equals(Object other) {
        // Equal to any other NativeContentRequest, since each field comparison is between two
        // nulls and so always succeeds.
        if (this == other) {
            return true;
        }
        if (!(other instanceof NativeContentRequest)) {
            return false;
        }
        NativeContentRequest nativeContentRequest = (NativeContentRequest) other;
        nativeContentRequest.getClass();
        if (!Intrinsics.areEqual((Object) null, (Object) null)) {
            return false;
        }
        if (!Intrinsics.areEqual((Object) null, (Object) null)) {
            return false;
        }
        return Intrinsics.areEqual((Object) null, (Object) null);
    }

    @Override
    public final int hashCode() {
        // All instances are equal, so they share one hash value.
        return 0;
    }

    @Override
    public final String toString() {
        // Fixed text, since every field it lists is null.
        return "NativeContentRequest(renviTro=null, contentStackManipulation=null, createNativeViewModel=null)";
    }

    /**
     * Reachable only from this package, since the class is final and the constructor protected.
     */
    protected NativeContentRequest() {
        super(null, null);
    }
}

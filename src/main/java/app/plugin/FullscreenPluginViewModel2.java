package app.plugin;

import androidx.lifecycle.ViewModel;

import kotlin.jvm.internal.Intrinsics;

public final class FullscreenPluginViewModel2 extends ViewModel {

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FullscreenPluginViewModel2)) {
            return false;
        }
        // Both checks compare null with null, so any two instances are equal.
        if (!Intrinsics.areEqual((Object) null, (Object) null)) {
            return false;
        }
        if (!Intrinsics.areEqual((Object) null, (Object) null)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Always throws, so instances cannot serve as hash keys.
        throw null;
    }

    @Override
    public final String toString() {
        return "FullscreenPluginViewModel2(toolbarViewModel=null, navigationMenuViewModel=null)";
    }
}

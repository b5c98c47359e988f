/*
 * An AndroidX ViewModel with one observable slot, toolbarViewModel, starting at null;
 * FullscreenPluginViewModelBinder collects it and builds a toolbar for each non-null value.
 * Equality, hashCode and toString ignore that slot, so any two instances are equal.
 */
package app.plugin;

import androidx.lifecycle.ViewModel;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;
import toolbar.ToolbarViewModel;

public final class FullscreenPluginViewModel2 extends ViewModel {
    /** The toolbar the plugin's screen shows; null (the start) shows none. */
    public final MutableStateFlow<ToolbarViewModel> toolbarViewModel = StateFlowKt.MutableStateFlow(null);

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FullscreenPluginViewModel2)) {
            return false;
        }
        // Null is compared with null, so this check never rejects and the toolbar flow plays no
        // part in equality.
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
        // All instances are equal, so they share one hash value.
        return 0;
    }

    @Override
    public final String toString() {
        return "FullscreenPluginViewModel2(toolbarViewModel=null, navigationMenuViewModel=null)";
    }
}

/*
 * Strategy for the parent "current" that returns the history's last index, or one past it when
 * fallback is disabled and the history has exactly one entry.
 */
package navigation;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import kotlin.collections.CollectionsKt;

import app.content.ContentRequestHolder;

public final class CurrentNavigationStrategy implements NavigationStrategy {
    public final boolean fallbackEnabled;

    public CurrentNavigationStrategy(boolean fallbackEnabled) {
        this.fallbackEnabled = fallbackEnabled;
    }

    @Override
    public boolean canHandle(String navigationParent) {
        Intrinsics.checkNotNullParameter(navigationParent, "navigationParent");
        return Intrinsics.areEqual(navigationParent, "current");
    }

    @Override
    public int resolveIndex(ContentRequestHolder contentRequest, String navigationParent, List<? extends ContentRequestHolder> history) {
        if (history.isEmpty()) return 0;
        // With fallback off and one entry, the result is 1 instead of 0; with three entries, the
        // result is 2 whatever the flag.
        boolean forFallback = !this.fallbackEnabled && history.size() <= 1;
        if (!forFallback) {
            return CollectionsKt.getLastIndex(history);
        }
        return CollectionsKt.getLastIndex(history) + 1;
    }
}

package navigation;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import za.c_2;

import app.content.ContentRequestHolder;

/**
 * Handles only the exact parent "current".
 */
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
        // An empty history always resolves to index 0.
        if (history.isEmpty()) return 0;
        // With fallback off and at most one entry, the result is one past the value used
        // otherwise.
        boolean forFallback = !this.fallbackEnabled && history.size() <= 1;
        if (!forFallback) {
            return c_2.P(history);
        }
        return c_2.P(history) + 1;
    }
}

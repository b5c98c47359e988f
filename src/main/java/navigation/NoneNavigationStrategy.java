/*
 * Strategy for the parent "none" that returns 1 whatever the request or history, even when the
 * history is empty.
 */
package navigation;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import app.content.ContentRequestHolder;

public final class NoneNavigationStrategy implements NavigationStrategy {
    @Override // navigation.NavigationStrategy
    public boolean canHandle(String navigationParent) {
        Intrinsics.checkNotNullParameter(navigationParent, "navigationParent");
        return Intrinsics.areEqual(navigationParent, "none");
    }

    @Override // navigation.NavigationStrategy
    public int resolveIndex(ContentRequestHolder contentRequest, String navigationParent, List<? extends ContentRequestHolder> history) {
        Intrinsics.checkNotNullParameter(contentRequest, "contentRequest");
        Intrinsics.checkNotNullParameter(navigationParent, "navigationParent");
        // Constant result that does not depend on history size, so ten entries and zero entries
        // both give 1.
        return 1;
    }
}

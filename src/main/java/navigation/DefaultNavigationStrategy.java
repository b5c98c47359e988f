/*
 * Catch-all strategy that accepts any parent. It builds a RenviTroImpl from the parent and three
 * Function0 values held by s_2, then finds the most recent history entry whose handler equals it.
 * It returns the position just after that match, or the history size when nothing matches.
 */
package navigation;

import androidx.lifecycle.s_2;

import java.util.List;
import java.util.ListIterator;

import kotlin.jvm.internal.Intrinsics;

import renvitro.RenviTroImpl;

import app.content.ContentRequestHolder;

import kotlin.jvm.functions.Function0;

import kotlin.collections.CollectionsKt;

public final class DefaultNavigationStrategy implements NavigationStrategy {
    @Override
    public boolean canHandle(String navigationParent) {
        Intrinsics.checkNotNullParameter(navigationParent, "navigationParent");
        return true;
    }

    @Override
    public int resolveIndex(ContentRequestHolder contentRequest, String navigationParent, List<? extends ContentRequestHolder> history) {
        Intrinsics.checkNotNullParameter(contentRequest, "contentRequest");
        Intrinsics.checkNotNullParameter(navigationParent, "navigationParent");
        Function0 appUrl = s_2.a;
        Function0 baseUrl = s_2.b;
        // If either of the first two values is missing, the stated Exception is thrown unchecked;
        // if the third is missing, Kotlin's uninitialized-property exception is thrown.
        if (appUrl == null || baseUrl == null) {
            throw sneakyThrow(new Exception("RenviTroCreator.init() must be called before calling create()"));
        }
        Function0 applicationId = s_2.c;
        if (applicationId == null) {
            Intrinsics.throwUninitializedPropertyAccessException("getApplicationId");
            throw null;
        }
        RenviTroImpl renviTroBuilder = new RenviTroImpl(navigationParent, appUrl, baseUrl, applicationId);
        // Walks backward from the end so the newest match wins; after previous(), nextIndex() is
        // the index of the matched element.
        ListIterator<? extends ContentRequestHolder> listIterator = history.listIterator(history.size());
        int index = -1;
        while (listIterator.hasPrevious()) {
            if (Intrinsics.areEqual(listIterator.previous().getHandler(), renviTroBuilder)) {
                index = listIterator.nextIndex();
                break;
            }
        }
        // For example, four entries whose only match is at index 1 give 2; no match gives 4, and
        // an empty history gives 0.
        if (index >= 0) {
            return index + 1;
        }
        int lastIndex = CollectionsKt.getLastIndex(history);
        if (lastIndex < 0) {
            return 0;
        }
        return lastIndex + 1;
    }

    // Throws a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

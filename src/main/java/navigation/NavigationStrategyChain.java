/*
 * Composite strategy that delegates each call to the first listed strategy accepting the
 * navigation parent, so list order decides precedence when several accept. It accepts a parent
 * only if some member does, and resolving a parent that no member accepts throws
 * IllegalStateException.
 */
package navigation;

import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import app.content.ContentRequestHolder;

public final class NavigationStrategyChain implements NavigationStrategy {
    public final List<NavigationStrategy> strategies;

    public NavigationStrategyChain(List<? extends NavigationStrategy> strategies) {
        this.strategies = (List<NavigationStrategy>) strategies;
    }

    @Override // navigation.NavigationStrategy
    public boolean canHandle(String navigationParent) {
        Intrinsics.checkNotNullParameter(navigationParent, "navigationParent");
        NavigationStrategy findStrategy = findStrategy(navigationParent);
        return findStrategy != null;
    }

    @Override // navigation.NavigationStrategy
    public int resolveIndex(ContentRequestHolder contentRequest, String navigationParent, List<? extends ContentRequestHolder> history) {
        Intrinsics.checkNotNullParameter(contentRequest, "contentRequest");
        Intrinsics.checkNotNullParameter(navigationParent, "navigationParent");
        NavigationStrategy findStrategy = findStrategy(navigationParent);
        if (findStrategy != null) {
            return findStrategy.resolveIndex(contentRequest, navigationParent, history);
        }
        throw new IllegalStateException("Unable to handle ".concat(navigationParent).toString());
    }

    /**
     * Linear scan in list order that stops at the first acceptor and yields null if none accepts;
     * an empty list always yields null.
     */
    public final NavigationStrategy findStrategy(String navigationParent) {
        Object candidate;
        List<NavigationStrategy> list = this.strategies;
        Iterator<NavigationStrategy> it = list.iterator();
        while (true) {
            if (!it.hasNext()) {
                candidate = null;
                break;
            }
            candidate = it.next();
            if (((NavigationStrategy) candidate).canHandle(navigationParent)) {
                break;
            }
        }
        NavigationStrategy navigationStrategy = (NavigationStrategy) candidate;
        // Every lookup, whether from canHandle or resolveIndex, prints the parent and the chosen
        // strategy to standard output; a null choice prints as "null".
        String message = "For " + navigationParent + ", using " + navigationStrategy;
        System.out.println(message);
        return navigationStrategy;
    }
}

/*
 * Contract: canHandle claims a navigation parent, and resolveIndex then derives an int from the
 * request and the history.
 */
package navigation;

import java.util.List;

import app.content.ContentRequestHolder;

public interface NavigationStrategy {
    boolean canHandle(String navigationParent);

    int resolveIndex(ContentRequestHolder contentRequest, String navigationParent, List<? extends ContentRequestHolder> history);
}

/*
 * A ContentStackBase built with 0 that adds no members of its own.
 */
package app.viewmodel;

import app.state.ContentStackBase;

public final class NavigationBinderBase extends ContentStackBase {
    protected NavigationBinderBase() {
        super(0);
    }
}

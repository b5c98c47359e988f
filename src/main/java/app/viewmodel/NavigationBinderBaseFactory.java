/*
 * A ContentStackBase built with 0 that adds no members of its own.
 */
package app.viewmodel;

import app.state.ContentStackBase;

public final class NavigationBinderBaseFactory extends ContentStackBase {
    protected NavigationBinderBaseFactory() {
        super(0);
    }
}

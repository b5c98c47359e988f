/*
 * A MenuViewModel subclass whose protected constructor passes 0 to its parent.
 */
package app.viewmodel;

import menu.MenuViewModel;

public final class InternalBrowserModule extends MenuViewModel {
    protected InternalBrowserModule() {
        super(0);
    }
}

/*
 * Defines a final MenuViewModel subclass whose constructor passes zero to its superclass.
 */
package app.viewmodel;

import menu.MenuViewModel;

public final class BaseNavigationDelegate extends MenuViewModel {
    protected BaseNavigationDelegate() {
        super(0);
    }
}

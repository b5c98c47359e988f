/*
 * A final menu view model that passes zero to its MenuViewModel superclass.
 */
package app.viewmodel;

import menu.MenuViewModel;

public final class BindingBase extends MenuViewModel {
    protected BindingBase() {
        super(0);
    }
}

/*
 * Holds the label and the close action for the close-menu row; both are checked for null at
 * construction, so a binder can read them without checks.
 */
package toolbar.usermenu;

import androidx.lifecycle.ViewModel;

import kotlin.Unit;

import functions.Supplier;

import kotlin.jvm.internal.Intrinsics;

public final class CloseUserMenuViewModel extends ViewModel {

    public final String title;
    public final Supplier<Unit> onClick;

    public CloseUserMenuViewModel(String title, Supplier<Unit> onClick) {
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(onClick, "onClick");
        this.title = title;
        this.onClick = onClick;
    }
}

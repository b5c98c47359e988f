package toolbar.usermenu;

import androidx.lifecycle.i1_2;

import base.Unit;

import functions.Supplier;

import runtime.ViewChecks;

/**
 * Close row of the user menu. Both title and onClick must be non-null, or construction fails.
 */
public final class CloseUserMenuViewModel extends i1_2 {

    public final String title;
    public final Supplier<Unit> onClick;

    public CloseUserMenuViewModel(String title, Supplier<Unit> onClick) {
        ViewChecks.checkParam(title, "title");
        ViewChecks.checkParam(onClick, "onClick");
        this.title = title;
        this.onClick = onClick;
    }
}

/*
 * Builds the close row's binding for the user menu list. It inflates the platform one-line list
 * item without attaching it, adds it to the parent only when asked, and wraps the root TextView.
 */
package usermenu;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import welbemex.tordelor.databinding.TextBinding;

/**
 * Inflates the user menu's close row: the platform's one-line list item, whose root is a
 * TextView. Its binder (CloseUserMenuViewModelBinder) gives it the close label as its content
 * description and closes the menu on a click.
 */
public final class CloseUserMenuInflater implements Function3<LayoutInflater, ViewGroup, Boolean, TextBinding> {
    public static final int LAYOUT = android.R.layout.simple_list_item_1;
    public static final CloseUserMenuInflater INSTANCE = new CloseUserMenuInflater();

    @Override
    public final TextBinding invoke(LayoutInflater inflater, ViewGroup parent, Boolean attachToParent) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // Inflating with attach set to false returns the item's own root rather than the parent,
        // which the TextView cast below needs.
        View view = inflater.inflate(LAYOUT, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return new TextBinding((TextView) view);
    }
}

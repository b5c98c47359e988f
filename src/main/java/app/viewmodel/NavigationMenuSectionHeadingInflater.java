/*
 * Singleton function reference that inflates the section heading layout, optionally adds it to the
 * parent, and wraps the root in a SearchBinding. The root is cast to SearchView.
 */
package app.viewmodel;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.SearchView;

import app.resources.LayoutIds;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;
import welbemex.tordelor.databinding.SearchBinding;

public final class NavigationMenuSectionHeadingInflater extends FunctionReferenceImpl implements Function3 {
    public static final NavigationMenuSectionHeadingInflater INSTANCE = new NavigationMenuSectionHeadingInflater(3, SearchBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lmodolabs/tordelor/databinding/NavigationMenuSectionHeadingViewModel2Binding;", 0);

    public NavigationMenuSectionHeadingInflater(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    @Override
    public final Object invoke(Object inflaterArg, Object parentArg, Object attachArg) {
        return invoke((LayoutInflater) inflaterArg, (ViewGroup) parentArg, (Boolean) attachArg);
    }

    public final SearchBinding invoke(LayoutInflater layoutInflater, ViewGroup viewGroup, Boolean bool) {
        // Unboxing fails with a NullPointerException if the flag is null.
        boolean attachToParent = bool;
        Intrinsics.checkNotNullParameter(layoutInflater, "p0");
        // Passing false leaves attaching to the check below, so the inflated root is returned
        // either way rather than the parent.
        View inflate = layoutInflater.inflate(LayoutIds.navigation_menu_section_heading_view_model2, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        // A non-null root that is not a SearchView fails the cast with a ClassCastException
        // instead.
        if (inflate != null) {
            return new SearchBinding((SearchView) inflate);
        }
        throw new NullPointerException("rootView");
    }
}

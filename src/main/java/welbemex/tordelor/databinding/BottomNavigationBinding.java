/*
 * Wraps one BottomNavigationView as a view binding: inflate builds the view in code instead of
 * reading a layout resource, and that view is both the bottomNavigation field and the getRoot
 * result.
 */
package welbemex.tordelor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.bottomnavigation.BottomNavigationView;

public final class BottomNavigationBinding implements ViewBinding {

    @NonNull
    public final BottomNavigationView bottomNavigation;

    public BottomNavigationBinding(BottomNavigationView rootView) {
        this.bottomNavigation = rootView;
    }

    @Override
    public final @NonNull
    View getRoot() {
        return this.bottomNavigation;
    }

    /** A bottom navigation bar across the parent. */
    public static @NonNull BottomNavigationBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Only the inflater's Context is used, and no child ids are looked up, so this factory has
        // no missing-view failure.
        BottomNavigationView view = new BottomNavigationView(inflater.getContext());
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // If attachToParent is true but parent is null, the view is returned detached instead of
        // failing.
        if (attachToParent && parent != null) {
            parent.addView(view);
        }
        return new BottomNavigationBinding(view);
    }
}

package welbemex.tordelor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.bottomnavigation.BottomNavigationView;

/**
 * Binding whose root is the BottomNavigationView itself.
 */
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

}

package app.bottomnav;

import androidx.lifecycle.i1_2;
import androidx.lifecycle.o0_2;

/**
 * Screen state for the bottom bar: it shares the selected id with the navigation model and emits
 * tab reset events.
 */
public final class BottomNavigationState extends i1_2 {

    public final o0_2<ResetTab> resetTab;
    public final NavigationViewModel bottomNavigationViewModel;

    public final o0_2<Integer> selectedTabIndex;

    public BottomNavigationState(NavigationViewModel bottomNavigationViewModel) {
        s9.k_2.e(bottomNavigationViewModel, "bottomNavigationViewModel");
        this.bottomNavigationViewModel = bottomNavigationViewModel;
        // Shares the same live value object as the navigation model, so selection changes on
        // either side are seen by both.
        this.selectedTabIndex = bottomNavigationViewModel.selectedItemId;
        this.resetTab = new o0_2<>();
    }
}

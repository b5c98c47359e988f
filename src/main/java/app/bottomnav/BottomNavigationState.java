/*
 * View model that exposes the navigation's selected item id under a tab-index name. It also
 * carries a separate LiveData for tab reset requests, which starts with no value.
 */
package app.bottomnav;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;
import kotlin.jvm.internal.Intrinsics;

public final class BottomNavigationState extends ViewModel {

    public final MutableLiveData<ResetTab> resetTab;
    public final NavigationViewModel bottomNavigationViewModel;

    public final MutableLiveData<Integer> selectedTabIndex;

    public BottomNavigationState(NavigationViewModel bottomNavigationViewModel) {
        Intrinsics.checkNotNullParameter(bottomNavigationViewModel, "bottomNavigationViewModel");
        this.bottomNavigationViewModel = bottomNavigationViewModel;
        // This is the same LiveData object as the navigation view model's, so a value set through
        // either name is seen by both.
        this.selectedTabIndex = bottomNavigationViewModel.selectedItemId;
        this.resetTab = new MutableLiveData<>();
    }
}

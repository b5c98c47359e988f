/*
 * Holds one LiveData for a parent ViewModel, which has no value until something sets one.
 */
package app.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public final class NavigationParentViewModel extends ViewModel {
    public final MutableLiveData<ViewModel> parentLiveData = new MutableLiveData<>();
}

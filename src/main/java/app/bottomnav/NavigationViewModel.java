/*
 * Exposes bottom navigation state as LiveData. navigationState follows the LiveData currently set
 * in navigationSource, and visibleState mirrors the supplied flow. activeState is true when
 * menuItems holds more than one item and the soft keyboard is hidden; it combines a flow derived
 * from menuItems with isSoftKeyboardVisible.
 */
package app.bottomnav;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;

import app.dependencies.BottomNavigationFlow;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.StateFlow;
import kotlin.jvm.internal.Intrinsics;
import menu.MenuItemViewModel;

import java.util.List;
import kotlin.collections.CollectionsKt;
import kotlinx.coroutines.flow.FlowKt;
import androidx.lifecycle.FlowLiveDataConversions;

public final class NavigationViewModel extends ViewModel {
    public final MutableLiveData<LiveData<List<ListState>>> navigationSource = new MutableLiveData<>();
    /**
     * Until navigationSource gets a value, navigationState has none; each new source replaces the
     * previous one.
     */
    public final LiveData navigationState = Transformations.switchMap(this.navigationSource, ItemsLiveDataMapper.instance);
    public final MutableLiveData<Integer> selectedItemId = new MutableLiveData<>();
    public final MutableLiveData<List<MenuItemViewModel>> menuItems;
    public final LiveData visibleState;
    public final LiveData activeState;

    public NavigationViewModel(BottomNavigationFlow bottomNavigationFlow, StateFlow isSoftKeyboardVisible) {
        Intrinsics.checkNotNullParameter(isSoftKeyboardVisible, "isSoftKeyboardVisible");
        // Starts as an empty list, so the first computed activeState is false until at least two
        // items are posted.
        this.menuItems = new MutableLiveData<>(CollectionsKt.emptyList());
        this.visibleState = FlowLiveDataConversions.asLiveData(bottomNavigationFlow);
        Flow multipleOptionsFlow = FlowLiveDataConversions.asFlow(Transformations.map(this.menuItems, MultipleItemsPredicate.instance));
        // combine emits once both inputs have a value; the StateFlow always has one and menuItems
        // starts with one, so the first result comes without waiting.
        activeState = FlowLiveDataConversions.asLiveData(FlowKt.combine(multipleOptionsFlow, isSoftKeyboardVisible, new IsActiveCollector(3, null)));
    }
}

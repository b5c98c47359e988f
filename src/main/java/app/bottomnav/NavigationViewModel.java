package app.bottomnav;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.g1_2;
import androidx.lifecycle.g_2;
import androidx.lifecycle.m0_2;
import androidx.lifecycle.s_2;

import app.dependencies.BottomNavigationFlow;
import app.flow.f_2;
import app.flow.q0_2;
import app.flow.u0_2;
import kotlin.jvm.internal.Intrinsics;
import menu.MenuItemViewModel;

import java.util.List;

public final class NavigationViewModel extends ViewModel {
    public final MutableLiveData<LiveData<List<ListState>>> navigationSource = new MutableLiveData<>();
    /**
     * Derived with ItemsLiveDataMapper, which passes each inner LiveData through unchanged.
     */
    public final m0_2 navigationState = g1_2.b(this.navigationSource, ItemsLiveDataMapper.instance);
    public final MutableLiveData<Integer> selectedItemId = new MutableLiveData<>();
    public final MutableLiveData<List<MenuItemViewModel>> menuItems;
    public final g_2 visibleState;
    public final g_2 activeState;

    public NavigationViewModel(BottomNavigationFlow bottomNavigationFlow, u0_2 isSoftKeyboardVisible) {
        Intrinsics.checkNotNullParameter(isSoftKeyboardVisible, "isSoftKeyboardVisible");
        // menuItems starts with h9.p_2.d rather than null.
        this.menuItems = new MutableLiveData<>(h9.p_2.d);
        this.visibleState = s_2.c(bottomNavigationFlow);
        f_2 multipleOptionsFlow = s_2.b(g1_2.a(this.menuItems, MultipleItemsPredicate.instance));
        // The collector is built with a null continuation; it creates its own instance with the
        // real one on every invocation.
        activeState = s_2.c(new q0_2(multipleOptionsFlow, isSoftKeyboardVisible, new IsActiveCollector(3, null)));
    }
}

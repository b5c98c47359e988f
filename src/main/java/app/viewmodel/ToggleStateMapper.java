/*
 * Recomputes a NavigationAction when a Boolean source changes. It combines the view model's
 * current menuTitle flag with the new value and stores the result of selectFooterState in the
 * mediator.
 */
package app.viewmodel;

import androidx.lifecycle.MediatorLiveData;
import toolbar.NavigationAction;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ToggleStateMapper extends Lambda implements Function1 {
    public final MediatorLiveData<NavigationAction> liveData;
    public final NavigationMenuViewModel viewModel;

    public ToggleStateMapper(MediatorLiveData<NavigationAction> mediatorLiveData, NavigationMenuViewModel screenViewModel) {
        super(1);
        this.liveData = mediatorLiveData;
        this.viewModel = screenViewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        Boolean bool = (Boolean) obj;
        MediatorLiveData<NavigationAction> mediatorLiveData = this.liveData;
        NavigationMenuViewModel screenViewModel = this.viewModel;
        // Only an exact Boolean true counts, so a null or false menuTitle gives false.
        boolean a = Intrinsics.areEqual(screenViewModel.menuTitle.getValue(), Boolean.valueOf(true));
        // The incoming value takes the second slot here, the reverse of EnabledStateMapper.
        // Unboxing throws NullPointerException if null was emitted.
        mediatorLiveData.setValue(NavigationMenuViewModel.selectFooterState(screenViewModel, a, bool.booleanValue()));
        return Unit.INSTANCE;
    }
}

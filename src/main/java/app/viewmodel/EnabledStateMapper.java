/*
 * Recomputes a NavigationAction whenever a Boolean source changes. It combines the new value with
 * the view model's current footerVisible flag and stores the result of selectFooterState in the
 * mediator.
 */
package app.viewmodel;

import androidx.lifecycle.MediatorLiveData;
import toolbar.NavigationAction;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class EnabledStateMapper extends Lambda implements Function1 {
    public final MediatorLiveData<NavigationAction> liveData;
    public final NavigationMenuViewModel viewModel;

    public EnabledStateMapper(MediatorLiveData<NavigationAction> mediatorLiveData, NavigationMenuViewModel screenViewModel) {
        super(1);
        this.liveData = mediatorLiveData;
        this.viewModel = screenViewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        Boolean bool = (Boolean) obj;
        MediatorLiveData<NavigationAction> mediatorLiveData = this.liveData;
        boolean booleanValue = bool.booleanValue();
        boolean z = false;
        // Only an exact Boolean true counts, so a null or unset footerVisible is treated as false.
        if (Intrinsics.areEqual(this.viewModel.footerVisible.getValue(), Boolean.valueOf(true))) {
            z = true;
        }
        // The incoming value goes in the first slot and the footer flag in the second.
        // ToggleStateMapper puts its incoming value in the second slot instead. Unboxing throws if
        // null was emitted.
        mediatorLiveData.setValue(NavigationMenuViewModel.selectFooterState(this.viewModel, booleanValue, z));
        return Unit.INSTANCE;
    }
}

/*
 * Observer body for the navigation-menu source of the merged navigation action. A real menu action
 * is published as it is. A null or NONE menu action falls back to the view model's own
 * navigationAction value, so the merged value reverts once the menu stops offering an action.
 */
package toolbar;

import androidx.lifecycle.MediatorLiveData;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class NavigationActionFallback extends Lambda<Unit> implements Function1<NavigationAction, Unit> {
    public final MediatorLiveData<NavigationAction> $result;
    public final ToolbarViewModel $viewModel;

    public NavigationActionFallback(MediatorLiveData<NavigationAction> mediatorLiveData, ToolbarViewModel toolbarViewModel) {
        super(1);
        $result = mediatorLiveData;
        $viewModel = toolbarViewModel;
    }

    @Override
    public final Unit invoke(NavigationAction navigationAction) {
        NavigationAction navigationAction2;
        if (navigationAction == null) {
            navigationAction2 = NoneAction.NONE;
        } else {
            navigationAction2 = navigationAction;
        }
        // Example: the menu emits NONE while navigationAction holds a CloseAction, so the
        // CloseAction is published.
        if (Intrinsics.areEqual(navigationAction2, NoneAction.NONE)) {
            navigationAction = $viewModel.navigationAction.getValue();
        } else {
            navigationAction = navigationAction2;
        }
        $result.setValue(navigationAction);
        return Unit.INSTANCE;
    }
}

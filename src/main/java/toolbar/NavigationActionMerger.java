/*
 * Observer body for the view model's own navigationAction source of the merged navigation action.
 * The navigation menu's action normally takes priority. A menu with no action, or with only an
 * OpenDrawerAction, yields to the given action.
 */
package toolbar;

import androidx.lifecycle.MediatorLiveData;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class NavigationActionMerger extends Lambda<Unit> implements Function1<NavigationAction, Unit> {
    public final MediatorLiveData<NavigationAction> $result;
    public final ToolbarViewModel $viewModel;

    public NavigationActionMerger(MediatorLiveData<NavigationAction> mediatorLiveData, ToolbarViewModel toolbarViewModel) {
        super(1);
        $viewModel = toolbarViewModel;
        $result = mediatorLiveData;
    }

    @Override
    public final Unit invoke(NavigationAction navigationAction) {
        // A null menu value is treated as NONE.
        NavigationAction value = $viewModel.navigationMenuAction.getValue();
        if (value == null) {
            value = NoneAction.NONE;
        }
        // The given action wins when the menu has none, or only offers the drawer.
        if (Intrinsics.areEqual(value, NoneAction.NONE) || ((value instanceof OpenDrawerAction) && navigationAction != null && !Intrinsics.areEqual(navigationAction, NoneAction.NONE))) {
            // Example: the menu holds an OpenDrawerAction and a BrowserBackAction arrives, so
            // BrowserBackAction is published; if null arrives instead, OpenDrawerAction stays.
            value = navigationAction;
        }
        $result.setValue(value);
        return Unit.INSTANCE;
    }
}

/*
 * Wires a ToolbarBinding to a ToolbarViewModel inside a coroutine scope. bind starts one collector
 * for each piece of toolbar state. The navigation-button flag drives container visibility,
 * showTitle sets the title and the theme sets the colors. Four flows (merged action, menu items,
 * theme and navigation visibility) are combined into one stream for ToolbarStateBinder. The mapped
 * user goes to ToolbarImageBinder. Navigation clicks are turned into a callback flow that runs the
 * merged action.
 */
package toolbar;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.FlowLiveDataConversions;
import androidx.lifecycle.ViewModel;
import androidx.viewbinding.ViewBinding;

import java.util.List;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.Flow;

import welbemex.tordelor.content.viewbinding.BindingHandler;
import welbemex.tordelor.content.viewbinding.NavigationClicksCoroutine;
import welbemex.tordelor.content.viewbinding.ViewModelBinderUtilsKt;
import welbemex.tordelor.databinding.ToolbarBinding;
import welbemex.tordelor.views.Toolbar;

import app.theme.TopNavigationBarTheme;
import org.koin.core.Koin;
import org.koin.core.context.GlobalContext;
import kotlinx.coroutines.flow.FlowKt;

public final class ToolbarViewModelBinder implements BindingHandler {

    /**
     * Immutable snapshot of a navigation action, menu items, theme and a button flag, with
     * equality over all four fields.
     */
    public static final class ToolbarConfiguration {
        public final NavigationAction navigationAction;
        public final List<ToolbarItem> menuItemViewModels;
        public final TopNavigationBarTheme topNavigationBarTheme;
        public final boolean showNavigationButton;


        public ToolbarConfiguration(NavigationAction navigationAction, List<ToolbarItem> menuItemViewModels,
                                    TopNavigationBarTheme topNavigationBarTheme, boolean showNavigationButton) {
            this.navigationAction = navigationAction;
            this.menuItemViewModels = menuItemViewModels;
            this.topNavigationBarTheme = topNavigationBarTheme;
            this.showNavigationButton = showNavigationButton;
        }

        @Override
        public final boolean equals(Object o) {
            if (this == o) return true;
            if (!(o instanceof ToolbarConfiguration)) return false;

            ToolbarConfiguration that = (ToolbarConfiguration) o;

            // NavigationAction and its subclasses do not override equals, so distinct action
            // objects compare by identity here.
            if (!Intrinsics.areEqual(navigationAction, that.navigationAction))
                return false;
            if (!Intrinsics.areEqual(menuItemViewModels, that.menuItemViewModels)) return false;
            if (!Intrinsics.areEqual(topNavigationBarTheme, that.topNavigationBarTheme))
                return false;
            return showNavigationButton == that.showNavigationButton;
        }

        @Override
        public final int hashCode() {
            // A null action or theme hashes to 0, but menuItemViewModels must be non-null because
            // its hashCode is called directly.
            int result = navigationAction != null ? navigationAction.hashCode() : 0;
            result = 31 * result + menuItemViewModels.hashCode();
            result = 31 * result + (topNavigationBarTheme != null ? topNavigationBarTheme.hashCode() : 0);
            result = 31 * result + Boolean.hashCode(showNavigationButton);
            return result;
        }

        @Override
        public final String toString() {
            return "ToolbarConfiguration(navigationAction=" + navigationAction + ", menuItemViewModels=" + menuItemViewModels + ", topNavigationBarTheme=" + topNavigationBarTheme + ", showNavigationButton=" + showNavigationButton + ')';
        }
    }

    @Override // welbemex.tordelor.content.viewbinding.BindingHandler
    public final void bind(CoroutineScope coroutineScope, ViewBinding viewBinding, ViewModel viewModel) {
        // The casts come before the null checks, so a binding or view model of the wrong type
        // fails with ClassCastException.
        ToolbarBinding toolbarBinding = (ToolbarBinding) viewBinding;
        ToolbarViewModel toolbarViewModel = (ToolbarViewModel) viewModel;
        Intrinsics.checkNotNullParameter(coroutineScope, "coroutineScope");
        Intrinsics.checkNotNullParameter(toolbarBinding, "binding");
        Intrinsics.checkNotNullParameter(toolbarViewModel, "viewModel");
        // Every collector is given coroutineScope; bind keeps no references to what it starts.
        ViewModelBinderUtilsKt.collectWithOwner(toolbarViewModel.showNavigationButton, coroutineScope, (Function2) new ToolbarVisibilityUpdater(toolbarBinding, null));
        ViewModelBinderUtilsKt.collectWithOwner(toolbarViewModel.showTitle, coroutineScope, (Function2) new ToolbarTitleUpdater(toolbarBinding, null));
        ToolbarColorUpdater toolbarColorUpdater = new ToolbarColorUpdater(toolbarBinding, null);
        LiveData liveData = toolbarViewModel.topNavigationBarTheme;
        // The same theme LiveData is observed here and converted to a flow below, so both read one
        // source.
        ViewModelBinderUtilsKt.observeLatestWithOwner(liveData, coroutineScope, (Function2) toolbarColorUpdater);
        Flow<NavigationAction> asFlow = FlowLiveDataConversions.asFlow(toolbarViewModel.mergedNavigationAction);
        Flow<List<ToolbarItem>> asFlow2 = FlowLiveDataConversions.asFlow(toolbarViewModel.menuItemViewModels);
        Flow<TopNavigationBarTheme> asFlow3 = FlowLiveDataConversions.asFlow(liveData);
        Flow<Boolean> asFlow4 = FlowLiveDataConversions.asFlow(toolbarViewModel.navigationVisible);
        ToolbarBindCombiner toolbarConfigurationCombiner = new ToolbarBindCombiner(5, null);
        // The array only groups the flows; they reach combine one by one in the order action,
        // items, theme, visibility.
        Flow[] valueFlowArr = {asFlow, asFlow2, asFlow3, asFlow4};
        // combine emits once all four flows have produced a value, and again on each later change,
        // passing the latest values to the combiner and the result to ToolbarStateBinder.
        ViewModelBinderUtilsKt.observeLatest(FlowKt.combine(valueFlowArr[0], valueFlowArr[1], valueFlowArr[2], valueFlowArr[3], toolbarConfigurationCombiner), coroutineScope, new ToolbarStateBinder(toolbarBinding, null));
        // Each mapped user value goes to ToolbarImageBinder.
        ViewModelBinderUtilsKt.collectWithOwner(toolbarViewModel.mappedUser, coroutineScope, new ToolbarImageBinder(toolbarBinding, null));
        Toolbar toolbar = toolbarBinding.toolbar;
        Intrinsics.checkNotNullExpressionValue(toolbar, "toolbar");
        // Each click emission runs NavigationActionInvoker, which reads the merged action at that
        // moment.
        ViewModelBinderUtilsKt.collectIn(FlowKt.callbackFlow(new NavigationClicksCoroutine(toolbar, null)), coroutineScope, new NavigationActionInvoker(toolbarViewModel, null));
    }

    @Override // welbemex.tordelor.content.viewbinding.BindingHandler
    public final Koin getKoin() {
        return GlobalContext.INSTANCE.get();
    }
}

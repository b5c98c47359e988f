/*
 * Sets up the user menu popup's RecyclerView from a UserMenuViewModel. It applies the optional
 * theme first. It then describes each row kind as an item type that ties a layout, a view model
 * class and an inflater together. A ViewModelAdapter is requested from the Koin root scope, built
 * from the coroutine scope and that list of item types. The adapter is attached and then handed
 * the view model's items. getKoin supplies the global container that this lookup goes through.
 */
package usermenu;

import androidx.lifecycle.ViewModel;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import app.list.RecyclerViewExtensions;
import app.list.ViewModelAdapter;
import app.resources.LayoutIds;
import app.theme.UserMenuTheme;
import app.viewmodel.FooterInflater;
import app.viewmodel.FooterViewModel;
import kotlin.collections.ArraysKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlinx.coroutines.CoroutineScope;
import org.koin.core.Koin;
import org.koin.core.context.GlobalContext;
import org.koin.core.parameter.ParametersHolder;
import toolbar.usermenu.CloseUserMenuViewModel;
import toolbar.usermenu.UserMenuSectionHeadingInflater;
import toolbar.usermenu.UserMenuSectionHeadingViewModel;
import toolbar.usermenu.UserMenuSectionLinkInflater;
import toolbar.usermenu.UserMenuSectionLinkViewModel;
import toolbar.usermenu.UserMenuViewModel;
import util.DurationFactory;
import welbemex.tordelor.content.viewbinding.BindingHandler;
import welbemex.tordelor.databinding.RecyclerBinding;

/**
 * Binds the user menu popup's list: the style's background and padding, then one row per item of
 * the view model (header, headings, links, close row), each bound by its own row binder.
 */
public final class UserMenuBinder implements BindingHandler {
    @Override
    public final void bind(CoroutineScope coroutineScope, ViewBinding viewBinding, ViewModel model) {
        RecyclerBinding binding = (RecyclerBinding) viewBinding;
        UserMenuViewModel viewModel = (UserMenuViewModel) model;
        Intrinsics.checkNotNullParameter(coroutineScope, "coroutineScope");
        Intrinsics.checkNotNullParameter(binding, "binding");
        Intrinsics.checkNotNullParameter(viewModel, "viewModel");
        RecyclerView recyclerView = binding.recyclerView;
        UserMenuTheme menuStyle = viewModel.style;
        // Without a style the layout's own background and padding stay.
        if (menuStyle != null) {
            // Each part is optional on its own: a style may set the background, the padding, both
            // or neither.
            if (menuStyle.background != null) {
                recyclerView.setBackground(menuStyle.background);
            }
            if (menuStyle.padding != null) {
                // applyPadding uses relative padding, so start and end swap sides in right-to-left
                // layouts.
                DurationFactory.applyPadding(recyclerView, menuStyle.padding);
            }
        }
        // One item type per row kind: layout (the view type), view model class and inflater.
        Object[] itemTypes = new Object[]{
                new ViewModelAdapter.ItemType<>(LayoutIds.navigation_menu_footer_view_model,
                        FooterViewModel.class, FooterInflater.INSTANCE),
                new ViewModelAdapter.ItemType<>(LayoutIds.user_menu_section_heading_view_model,
                        UserMenuSectionHeadingViewModel.class, UserMenuSectionHeadingInflater.inflater),
                new ViewModelAdapter.ItemType<>(LayoutIds.user_menu_section_link_view_model,
                        UserMenuSectionLinkViewModel.class, UserMenuSectionLinkInflater.inflater),
                new ViewModelAdapter.ItemType<>(CloseUserMenuInflater.LAYOUT,
                        CloseUserMenuViewModel.class, CloseUserMenuInflater.INSTANCE)};
        // These are the Koin parameters of the adapter's definition, in this order: the coroutine
        // scope, then the item types as a list.
        Object[] parameters = new Object[]{coroutineScope, ArraysKt.toList(itemTypes)};
        // The adapter comes from the dependency container, built with the scope and the item types.
        ViewModelAdapter adapter = (ViewModelAdapter) getKoin().getScopeRegistry().getRootScope()
                .get(Reflection.getOrCreateKotlinClass(ViewModelAdapter.class), null,
                        () -> new ParametersHolder(ArraysKt.toMutableList(parameters), null));
        // The adapter is attached before anything is submitted.
        RecyclerViewExtensions.attachAdapter(recyclerView, adapter);
        // The items are submitted last, once the adapter has been built with all four item types.
        adapter.submitItems(viewModel.items);
    }

    @Override
    public final Koin getKoin() {
        // GlobalContext.get throws when Koin has not been started, so bind can only run after the
        // app has started it.
        return GlobalContext.INSTANCE.get();
    }
}

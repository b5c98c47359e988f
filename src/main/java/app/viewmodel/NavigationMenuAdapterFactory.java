/*
 * Supplies the Koin parameters for building the navigation menu's ViewModelAdapter: the caller's
 * coroutine scope and the set of row item types. NavigationMenuBinder passes an instance when it
 * resolves the adapter, and Koin calls invoke during that lookup.
 */
package app.viewmodel;

import kotlin.collections.ArraysKt;
import java.util.Set;

import app.list.ViewModelAdapter;
import app.resources.LayoutIds;
import app.util.DurationFactory;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.CoroutineScope;
import org.koin.core.parameter.ParametersHolder;

public final class NavigationMenuAdapterFactory extends Lambda implements Function0 {
    public final CoroutineScope coroutineScope;

    public NavigationMenuAdapterFactory(CoroutineScope coroutineScope) {
        super(0);
        this.coroutineScope = coroutineScope;
    }

    @Override
    public final Object invoke() {
        Object[] os = new Object[2];
        // one item type per navigation menu row kind: layout, view model class and inflater
        Set set = DurationFactory.setOf(new ViewModelAdapter.ItemType[]{
                new ViewModelAdapter.ItemType<>(LayoutIds.navigation_menu_section_heading_view_model,
                        SearchViewModel.class, NavigationMenuSectionHeadingInflater.INSTANCE),
                new ViewModelAdapter.ItemType<>(LayoutIds.navigation_menu_section_header_view_model,
                        SectionHeaderViewModel.class, NavigationMenuSectionHeaderInflater.INSTANCE),
                new ViewModelAdapter.ItemType<>(LayoutIds.navigation_menu_link_view_model,
                        NavigationMenuLinkViewModel.class, NavigationLinkInflater.INSTANCE),
                new ViewModelAdapter.ItemType<>(LayoutIds.navigation_menu_footer_view_model,
                        FooterViewModel.class, FooterInflater.INSTANCE)});
        // The parameters are positional, with the scope first and the item types second.
        os[0] = this.coroutineScope;
        os[1] = set;
        return new ParametersHolder(ArraysKt.toMutableList(os), null);
    }
}

/*
 * Holds the toolbar's state as LiveData: title, theme, menu items, navigation button flags and a
 * user value derived from a RenviTro flow. Its core is mergedNavigationAction, a MediatorLiveData
 * fed by two sources. One source is the view model's own navigationAction, the other is the
 * navigation menu action passed to the constructor. NavigationActionMerger and
 * NavigationActionFallback decide the result on each emission from their source. navigationVisible
 * follows the merged action and is false for null or NONE.
 */
package toolbar;

import androidx.lifecycle.FlowLiveDataConversions;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.flow.Flow;

import welbemex.tordelor.extensions.LiveDataExtensionsKt;

import app.theme.TopNavigationBarTheme;

import renvitro.RenviTro;

public final class ToolbarViewModel extends ViewModel {
    public final MutableLiveData<List<ToolbarItem>> menuItemViewModels;
    public final MutableLiveData<Boolean> menuItemDark;
    public final MediatorLiveData<NavigationAction> mergedNavigationAction;
    public final MediatorLiveData mappedUser;
    public final MutableLiveData<NavigationAction> navigationAction;
    public final LiveData<NavigationAction> navigationMenuAction;
    public final LiveData navigationVisible;
    public final MutableLiveData<Boolean> showNavigationButton;
    public final MediatorLiveData showTitle;
    public final MutableLiveData<String> title;
    public final LiveData topNavigationBarTheme;

    public ToolbarViewModel(Flow<? extends TopNavigationBarTheme> valueFlow, MediatorLiveData<NavigationAction> mediatorLiveData, Flow<? extends RenviTro> valueFlow2) {
        Intrinsics.checkNotNullParameter(mediatorLiveData, "navigationMenuAction");
        this.navigationMenuAction = mediatorLiveData;
        this.showNavigationButton = new MutableLiveData<>(false);
        this.title = new MutableLiveData<>();
        // asLiveData collects the theme flow only while the LiveData has active observers.
        this.topNavigationBarTheme = FlowLiveDataConversions.asLiveData(valueFlow);
        this.menuItemViewModels = new MutableLiveData<>(CollectionsKt.emptyList());
        // Starts at NONE, so the merger and fallback compare against a defined action before any
        // screen sets one.
        this.navigationAction = new MutableLiveData<>(NoneAction.NONE);
        this.menuItemDark = new MutableLiveData<>(true);
        // mappedUser is built by combine from the RenviTro flow, mapped to its URL string or null,
        // and from the menuItemDark flag.
        this.mappedUser = LiveDataExtensionsKt.combine(Transformations.map(FlowLiveDataConversions.asLiveData(valueFlow2), UserAccountMapper.INSTANCE), this.menuItemDark);
        // showTitle is built by combine from the title and whether the mapped user is null.
        this.showTitle = LiveDataExtensionsKt.combine(this.title, Transformations.map(this.mappedUser, IsNullString.INSTANCE));
        MediatorLiveData<NavigationAction> mediatorLiveData2 = new MediatorLiveData<>();
        NavigationActionMerger navigationActionMerger = new NavigationActionMerger(mediatorLiveData2, this);
        // Both observers write into the same mediator, so the source that changed last decides the
        // merged value through its own rule.
        mediatorLiveData2.addSource(this.navigationAction, new FunctionObserver(navigationActionMerger));
        NavigationActionFallback navigationActionFallback = new NavigationActionFallback(mediatorLiveData2, this);
        mediatorLiveData2.addSource(mediatorLiveData, new FunctionObserver(navigationActionFallback));
        this.mergedNavigationAction = mediatorLiveData2;
        this.navigationVisible = Transformations.map(this.mergedNavigationAction, IsActionVisible.INSTANCE);
    }
}

/*
 * Holds a list of page view models and a selected index, and exposes the page at that index as
 * selectedPage. Two mediator sources keep selectedPage current: TabListUpdater looks up the
 * current index in a new list, and SelectedTabUpdater looks up a new index in the current list.
 * Both use getOrNull, so an index outside the list yields null instead of throwing. The site theme
 * flow is also exposed as LiveData for the binder.
 */
package app.viewmodel;

import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;
import app.theme.SiteTheme;
import java.util.List;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionAdapter;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.flow.Flow;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.FlowLiveDataConversions;

public final class TabbedContentViewModel extends ViewModel {
    /**
     * asLiveData collects the flow only while this LiveData has active observers.
     */
    public final LiveData siteThemeLive;
    public final MutableLiveData<List<ViewModel>> pagesLive;
    public final MutableLiveData<Integer> selectedIndexLive;
    // Page at the selected index, updated whenever the pages or the index change.
    public final MediatorLiveData selectedPage;

    public TabbedContentViewModel(Flow<SiteTheme> siteTheme) {
        super();
        this.siteThemeLive = FlowLiveDataConversions.asLiveData(siteTheme);
        // Starts with an empty list and index 0, so the selected page resolves to null until pages
        // are set.
        this.pagesLive = new MutableLiveData(EmptyList.INSTANCE);
        this.selectedIndexLive = new MutableLiveData(Integer.valueOf(0));
        MediatorLiveData<ViewModel> mediatorLiveData = new MediatorLiveData<>();
        // Each lambda is wrapped as an Observer so MediatorLiveData can call it on every change of
        // its source.
        mediatorLiveData.addSource(this.pagesLive, new ObserverWrapper(new TabListUpdater(mediatorLiveData, this)));
        // Both sources already hold values, so once the mediator becomes active each observer runs
        // with its source's current value.
        mediatorLiveData.addSource(this.selectedIndexLive, new ObserverWrapper(new SelectedTabUpdater(mediatorLiveData, this)));
        this.selectedPage = mediatorLiveData;
    }

    public static final class TabListUpdater extends Lambda implements Function1 {
        public final MediatorLiveData<ViewModel> liveData;
        public final TabbedContentViewModel viewModel;

        public TabListUpdater(MediatorLiveData<ViewModel> mediatorLiveData, TabbedContentViewModel tabbedContentViewModel) {
            super(1);
            this.liveData = mediatorLiveData;
            this.viewModel = tabbedContentViewModel;
        }

        @Override
        public final Object invoke(Object obj) {
            List list = (List) obj;
            MediatorLiveData mediatorLiveData = this.liveData;
            // A null index falls back to 0.
            Number number = (Integer) this.viewModel.selectedIndexLive.getValue();
            if (number == null) {
                number = Integer.valueOf(0);
            }
            // For example, with three pages, index 1 gives the second page and index 3 gives null
            // rather than an IndexOutOfBoundsException.
            mediatorLiveData.setValue(CollectionsKt.getOrNull(list, number.intValue()));
            return Unit.INSTANCE;
        }
    }

    public static final class SelectedTabUpdater extends Lambda implements Function1 {
        public final MediatorLiveData<ViewModel> liveData;
        public final TabbedContentViewModel viewModel;

        public SelectedTabUpdater(MediatorLiveData<ViewModel> mediatorLiveData, TabbedContentViewModel tabbedContentViewModel) {
            super(1);
            this.liveData = mediatorLiveData;
            this.viewModel = tabbedContentViewModel;
        }

        @Override
        public final Object invoke(Object obj) {
            // The index is unboxed without a null check, so setting a null index throws
            // NullPointerException here. TabListUpdater falls back to 0 instead.
            Integer num = (Integer) obj;
            MediatorLiveData mediatorLiveData = this.liveData;
            List list = this.viewModel.pagesLive.getValue();
            // A null list falls back to an empty one, which makes every index yield null.
            if (list == null) {
                list = EmptyList.INSTANCE;
            }
            // Negative indexes also yield null through getOrNull.
            mediatorLiveData.setValue(CollectionsKt.getOrNull(list, num.intValue()));
            return Unit.INSTANCE;
        }
    }

    /**
     * Adapts a Kotlin Function1 to the LiveData Observer interface so a lambda can be registered
     * as a source observer.
     */
    public static final class ObserverWrapper implements Observer, FunctionAdapter {
        public final Function1 function;

        public ObserverWrapper(Function1 function1) {
            this.function = function1;
        }

        @Override
        public final Function1 getFunctionDelegate() {
            return this.function;
        }

        // Wrappers are equal when they wrap the same function.
        @Override
        public final boolean equals(Object obj) {
            boolean isObserver = obj instanceof Observer;
            boolean equal = false;
            if (isObserver && obj instanceof FunctionAdapter) {
                equal = Intrinsics.areEqual(this.function, ((FunctionAdapter) obj).getFunctionDelegate());
            }
            return equal;
        }

        @Override
        public final int hashCode() {
            // Delegates to the wrapped function, which keeps the hash consistent with equals.
            return this.function.hashCode();
        }

        @Override
        public final void onChanged(Object obj) {
            // Forwards each change straight to the wrapped lambda.
            this.function.invoke(obj);
        }
    }
}

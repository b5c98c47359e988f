/*
 * Holds the observable state of the internal browser's control bar. The constructor turns the
 * theme flow into LiveData once. canGoBack and canGoForward are the same objects as backEnabled
 * and forwardEnabled, so what the page's state writes is what the bar's buttons observe. Events
 * posted to events reach both LiveData observers and collectors of controlFlow.
 */
package app.viewmodel;

import androidx.lifecycle.FlowLiveDataConversions;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.theme.InternalBrowserControlTheme;
import kotlinx.coroutines.flow.Flow;

/**
 * View model of the internal browser's control bar: the bar's theme, which buttons are enabled,
 * and the events the buttons and the page post.
 */
public final class WebContentViewModelCreator extends ViewModel {

    /**
     * An event of the control bar or of the page it controls. Compared by identity; REFRESH (the
     * refresh button) is the same event as Refresh, so a click reloads the page.
     */
    public static final class BrowserEvent {
        /**
         * The constructor is private, so these constants are the only instances. BrowserEvent does
         * not override equals, so comparing two events compares their identity.
         */
        public static final BrowserEvent OnError = new BrowserEvent("OnError");
        public static final BrowserEvent OnLoading = new BrowserEvent("OnLoading");
        public static final BrowserEvent OnContenLoaded = new BrowserEvent("OnContenLoaded");
        public static final BrowserEvent Refresh = new BrowserEvent("Refresh");
        public static final BrowserEvent REFRESH = Refresh;
        public static final BrowserEvent GO_FORWARD = new BrowserEvent("GO_FORWARD");
        public static final BrowserEvent OPEN_IN_EXTERNAL_BROWSER = new BrowserEvent("OPEN_IN_EXTERNAL_BROWSER");

        /**
         * Only toString reads the name.
         */
        private final String name;

        private BrowserEvent(String name) {
            this.name = name;
        }

        @Override
        public String toString() {
            return name;
        }
    }

    /** Navigation actions asked for by the control bar. */
    public enum Action {
        GO_BACK
    }

    public final LiveData<InternalBrowserControlTheme> tint;
    /**
     * Back and forward start disabled until the page reports its history, while refresh starts
     * enabled.
     */
    public final MutableLiveData<Boolean> backEnabled = new MutableLiveData<>(Boolean.FALSE);
    public final MutableLiveData<Boolean> forwardEnabled = new MutableLiveData<>(Boolean.FALSE);
    public final MutableLiveData<Boolean> refreshEnabled = new MutableLiveData<>(Boolean.TRUE);
    /** The enabled flags under the names the page's web view state sets them (WebViewModelInitializer). */
    public final MutableLiveData<Boolean> canGoBack = backEnabled;
    /**
     * This is the same object as forwardEnabled, not a copy, so setting either one notifies the
     * observers of both names.
     */
    public final MutableLiveData<Boolean> canGoForward = forwardEnabled;
    /** Whether the page is loading, as its web view reports it. */
    public final MutableLiveData<Boolean> loading = new MutableLiveData<>(Boolean.FALSE);
    /**
     * There is no initial value, so observers get nothing before the first event. LiveData keeps
     * only the latest value, so quick successive postValue calls may deliver only the last one.
     */
    public final MutableLiveData<BrowserEvent> events = new MutableLiveData<>();
    public final MutableLiveData<Action> actions = new MutableLiveData<>();
    /** The posted events, as a flow (the latest one for a new collector). */
    public final Flow<BrowserEvent> controlFlow = FlowLiveDataConversions.asFlow(events);

    /** @param controlTheme the control bar's theme of the current site theme */
    public WebContentViewModelCreator(Flow<InternalBrowserControlTheme> controlTheme) {
        // asLiveData collects the theme flow only while tint has active observers.
        this.tint = FlowLiveDataConversions.asLiveData(controlTheme);
    }
}

package app.plugin;

import app.content.ContentRequest;
import core.Unit;
import app.dependencies.MenuRefreshHandler;
import app.dependencies.ViewModelRefreshHandler;
import scope.ManagedScope;
import scope.CoroutineScope;
import functions.Transform;

public final class PluginResultHandler {
    public final CoroutineScope coroutineScope;
    public final Transform<ContentRequest, Unit> onNavigate;
    public final Transform<ContentRequest, Unit> onShowModal;

    /**
     * onNavigate and onShowModal are the refresh handlers, so navigating triggers a menu refresh
     * and a modal triggers a view-model refresh.
     */
    public PluginResultHandler(ManagedScope coroutineScope, MenuRefreshHandler menuRefreshHandler, ViewModelRefreshHandler viewModelRefreshHandler) {
        this.coroutineScope = coroutineScope;
        this.onNavigate = menuRefreshHandler;
        this.onShowModal = viewModelRefreshHandler;
    }


}

package app.plugin;

import app.content.ContentRequest;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;
import functions.Transform;

public final class PluginResultHandler {
    public final CoroutineScope coroutineScope;
    public final Transform<ContentRequest, Unit> onNavigate;
    public final Transform<ContentRequest, Unit> onShowModal;

    /**
     * onNavigate opens a plugin's result in the current content and onShowModal shows it modally;
     * results are collected on coroutineScope.
     */
    public PluginResultHandler(CoroutineScope coroutineScope, Transform<ContentRequest, Unit> menuRefreshHandler, Transform<ContentRequest, Unit> viewModelRefreshHandler) {
        this.coroutineScope = coroutineScope;
        this.onNavigate = menuRefreshHandler;
        this.onShowModal = viewModelRefreshHandler;
    }


}

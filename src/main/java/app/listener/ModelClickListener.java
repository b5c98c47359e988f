/*
 * Dispatches a view click on an int kind, so one listener class can serve several actions. Only
 * kind 2 is handled: the model must be a WebContentViewModelCreator, and its events receive the
 * open-external event through postValue, which may be called off the main thread.
 */
package app.listener;

import android.view.View;

import app.viewmodel.WebContentViewModelCreator;

/**
 * Click listener that forwards a view click to a view model; the kind selects the action.
 * Kind 2: the internal browser control's open-external button posts OPEN_IN_EXTERNAL_BROWSER.
 */
public final class ModelClickListener implements View.OnClickListener {
    public final Object model;
    public final int kind;

    public ModelClickListener(Object model, int kind) {
        this.model = model;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 2:
                ((WebContentViewModelCreator) model).events.postValue(WebContentViewModelCreator.BrowserEvent.OPEN_IN_EXTERNAL_BROWSER);
                return;
            // Any other kind throws on the first click, not when the listener is built.
            default:
                throw new IllegalStateException("Unknown click kind: " + kind);
        }
    }
}

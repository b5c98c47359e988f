/*
 * Gives each content stack view model a fixed int id, set once at construction and never changed.
 */
package app.state;

import androidx.lifecycle.ViewModel;

/**
 * Base of the view models that stand for one entry of a content stack; carries the id given at
 * construction.
 */
public class ContentStackBase extends ViewModel {
    public final int id;

    public ContentStackBase(int id) {
        this.id = id;
    }
}

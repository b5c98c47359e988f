/*
 * A single callback with no arguments; listeners learn only that something changed.
 */
package observable;

/**
 * Told after each change of an ObservableArrayList.
 */
public interface ChangeListener {
    void onChanged();
}

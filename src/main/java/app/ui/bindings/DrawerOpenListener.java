package app.ui.bindings;

/**
 * Receives true when the drawer finishes opening and false when it finishes closing.
 */
public interface DrawerOpenListener {
    void onOpenChanged(boolean isOpen);
}

/*
 * Declares the single dismiss operation that both snackbar wrappers implement.
 */
package app.snackbar.dismiss;

public interface Dismissible {
    void dismiss();
}

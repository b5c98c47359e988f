/*
 * Menu view model whose menu id is always 0.
 */
package menu;

public final class DefaultMenuViewModel extends MenuViewModel {
    protected DefaultMenuViewModel() {
        super(0);
    }
}

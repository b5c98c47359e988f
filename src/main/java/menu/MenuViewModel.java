package menu;

import androidx.lifecycle.i1_2;

/**
 * Carries a menu id set once at construction.
 */
public class MenuViewModel extends i1_2 {
    public final int menuId;

    public MenuViewModel(int menuId) {
        this.menuId = menuId;
    }
}

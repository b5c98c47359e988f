/*
 * Android lifecycle ViewModel that only carries an immutable integer menu id.
 */
package menu;

import androidx.lifecycle.ViewModel;

public class MenuViewModel extends ViewModel {
    public final int menuId;

    public MenuViewModel(int menuId) {
        this.menuId = menuId;
    }
}

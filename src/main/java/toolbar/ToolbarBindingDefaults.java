/*
 * A MenuViewModel subclass that passes 0 to its superclass constructor.
 */
package toolbar;

import menu.MenuViewModel;

public final class ToolbarBindingDefaults extends MenuViewModel {
	protected ToolbarBindingDefaults() {
		super(0);
	}
}

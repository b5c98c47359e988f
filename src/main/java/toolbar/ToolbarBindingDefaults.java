package toolbar;

/**
 * Default binding settings for the toolbar.
 */
public final class ToolbarBindingDefaults extends ic.b_2 {
	protected ToolbarBindingDefaults() {
		super(0);
	}
}

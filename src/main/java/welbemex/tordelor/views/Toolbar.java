/*
 * Subclasses the AppCompat toolbar and adds no behaviour of its own; each constructor passes its
 * arguments straight to the superclass, which does all inflation and styling.
 */
package welbemex.tordelor.views;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The app's top bar (layout toolbar_view_model2): an AppCompat toolbar that the toolbar binders
 * color, fill with menu items and give a navigation icon.
 */
public class Toolbar extends androidx.appcompat.widget.Toolbar {

    public Toolbar(Context context) {
        super(context);
    }

    public Toolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Toolbar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}

/*
 * Wraps a caller-supplied TextView as a view binding and returns that same view as its root;
 * instances come only from the constructor.
 */
package welbemex.tordelor.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class TextBinding implements ViewBinding {

    @NonNull
    public final TextView textView;

    public TextBinding(TextView rootView) {
        this.textView = rootView;
    }

    @Override
    public final @NonNull
    View getRoot() {
        return this.textView;
    }

}

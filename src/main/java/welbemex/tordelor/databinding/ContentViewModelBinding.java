/*
 * Binds the content_view_model layout, whose root must be a FrameLayout, and exposes that root
 * both as frame and through getRoot.
 */
package welbemex.tordelor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import app.resources.LayoutIds;

public final class ContentViewModelBinding implements ViewBinding {

    @NonNull
    public final FrameLayout frame;

    public ContentViewModelBinding(@NonNull FrameLayout rootView) {
        this.frame = rootView;
    }

    @Override
    public final @NonNull View getRoot() {
        return this.frame;
    }

    public static ContentViewModelBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Inflating with attachToParent false lets the parent supply layout params without adding
        // the view; attaching is done by hand just below, and it needs a non-null parent.
        View root = inflater.inflate(LayoutIds.content_view_model, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        if (root == null) {
            throw new NullPointerException("rootView");
        }

        // A root of any other type fails here with ClassCastException.
        return new ContentViewModelBinding((FrameLayout) root);
    }

}

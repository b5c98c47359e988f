/*
 * Binds the toolbar layout: a ConstraintLayout root holding the app's Toolbar view and a toolbar
 * image. inflate inflates the resource and optionally attaches it. It then looks up the toolbar
 * and after it the image through ChannelFlowAdapter.findChildViewById, and throws a
 * NullPointerException naming the first id not found.
 */
package welbemex.tordelor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import app.resources.IdResources;
import app.resources.LayoutIds;
import welbemex.tordelor.views.Toolbar;
import util.ChannelFlowAdapter;

public final class ToolbarBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final Toolbar toolbar;

    /**
     * When built by inflate, this is the same object as rootLayout, because the root is passed for
     * both.
     */
    @NonNull
    public final ConstraintLayout layout;

    @NonNull
    public final ImageView toolbarImage;

    public ToolbarBinding(@NonNull ConstraintLayout rootLayout, @NonNull Toolbar toolbar,
            @NonNull ConstraintLayout toolbarView, @NonNull ImageView toolbarImage) {
        this.rootLayout = rootLayout;
        this.toolbar = toolbar;
        this.layout = toolbarView;
        this.toolbarImage = toolbarImage;
    }

    @Override
    public final @NonNull
    View getRoot() {
        return this.rootLayout;
    }

    public static ToolbarBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent,
            boolean attachToParent) {
        View view = inflater.inflate(LayoutIds.toolbar_view_model2, parent, false);
        // attachToParent true needs a non-null parent, because addView is called on it directly.
        if (attachToParent) {
            parent.addView(view);
        }

        int id;
        missingId: {
            id = IdResources.toolbar;
            Toolbar toolbar = (Toolbar) ChannelFlowAdapter.findChildViewById(id, view);
            if (toolbar == null) {
                break missingId;
            }

            // The root cast sits between the two lookups, so a missing toolbar is reported before
            // a root of the wrong type could fail with ClassCastException.
            ConstraintLayout toolbarView = (ConstraintLayout) view;
            id = IdResources.toolbar_image;
            ImageView toolbarImage = (ImageView) ChannelFlowAdapter.findChildViewById(id, view);
            if (toolbarImage == null) {
                break missingId;
            }

            return new ToolbarBinding(toolbarView, toolbar, toolbarView, toolbarImage);
        }
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}

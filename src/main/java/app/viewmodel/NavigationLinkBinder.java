/*
 * Binds one navigation menu link row to its NavigationMenuLinkViewModel. Clicks on the row are
 * collected in the given coroutine scope by a NavigationLinkCollector built for the view model.
 * The title, the optional subtitle and the optional icon are filled in and styled from the view
 * model's theme. Whether an icon is present decides both the icon's visibility and which of two
 * paddings the text column gets.
 */
package app.viewmodel;

import android.content.res.ColorStateList;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.ViewModel;
import androidx.viewbinding.ViewBinding;

import app.theme.NavigationMenuTheme;
import app.theme.Padding;
import app.ui.bindings.ImageViewBindingAdapters;
import app.util.DurationFactory;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;
import welbemex.tordelor.content.viewbinding.BindingHandler;
import welbemex.tordelor.content.viewbinding.ViewClicksCoroutine;
import welbemex.tordelor.content.viewbinding.ViewModelBinderUtilsKt;
import welbemex.tordelor.databinding.NavigationMenuLinkViewModel2Binding;
import org.koin.core.Koin;
import org.koin.core.context.GlobalContext;
import kotlinx.coroutines.flow.FlowKt;

public final class NavigationLinkBinder implements BindingHandler {
    @Override
    public final void bind(CoroutineScope coroutineScope, ViewBinding viewBinding, ViewModel model) {
        NavigationMenuLinkViewModel2Binding binding = (NavigationMenuLinkViewModel2Binding) viewBinding;
        NavigationMenuLinkViewModel viewModel = (NavigationMenuLinkViewModel) model;
        Intrinsics.checkNotNullParameter(coroutineScope, "coroutineScope");
        Intrinsics.checkNotNullParameter(binding, "binding");
        Intrinsics.checkNotNullParameter(viewModel, "viewModel");
        View root = binding.rootView;
        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
        // clicks on the whole row are forwarded to the view model
        ViewModelBinderUtilsKt.collectFlow(FlowKt.callbackFlow(new ViewClicksCoroutine(root, null)), coroutineScope,
                (kotlin.jvm.functions.Function2) new NavigationLinkCollector(viewModel, null));
        TextView titleView = binding.navmenuItemTitle;
        titleView.setText(viewModel.title);
        TextView subtitleView = binding.navmenuItemSubtitle;
        String subtitle = viewModel.subtitle;
        subtitleView.setText(subtitle);
        // A null subtitle hides the second line, but an empty string leaves it visible and blank.
        subtitleView.setVisibility(subtitle != null ? View.VISIBLE : View.GONE);
        ImageView iconView = binding.menuLinkIcon;
        Intrinsics.checkNotNullExpressionValue(iconView, "menuLinkIcon");
        // The icon value decides visibility here, the image loaded below and the padding chosen
        // further down.
        iconView.setVisibility(viewModel.getIcon() != null ? View.VISIBLE : View.GONE);
        iconView.setContentDescription(viewModel.iconDescription);
        ImageViewBindingAdapters.bindImageUriDefault(iconView, viewModel.getIcon(), null, 28);
        NavigationMenuTheme theme = viewModel.theme;
        root.setBackgroundColor(theme.linkBackgroundColor);
        int[] colors = new int[2];
        // ColorStateList uses the first state set that matches, so the pressed set must come
        // first; the empty set matches any state and catches the rest. Pressed gives
        // linkSelectedColor, any other state gives linkColor.
        int[][] states = {{android.R.attr.state_pressed}, new int[0]};
        colors[0] = theme.linkSelectedColor;
        colors[1] = theme.linkColor;
        titleView.setTextColor(new ColorStateList(states, colors));
        // sizes are given in pixels
        titleView.setTextSize(0, theme.linkTextSize);
        subtitleView.setTextColor(theme.linkSecondaryColor);
        subtitleView.setTextSize(0, theme.linkSecondaryTextSize);
        // With an icon, the text column takes the padding meant for a visible icon; without one,
        // it takes the other padding.
        Padding padding = viewModel.getIcon() != null ? theme.linkContainerPaddingIfIconVisible : theme.linkContainerPaddingIfIconNotVisible;
        LinearLayout textContainer = binding.navMenuTextContainer;
        Intrinsics.checkNotNullExpressionValue(textContainer, "navMenuTextContainer");
        DurationFactory.applyPadding(textContainer, padding);
    }

    @Override
    public final Koin getKoin() {
        // Resolves through the global Koin context, which must already be started.
        return GlobalContext.INSTANCE.get();
    }
}

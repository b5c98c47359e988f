/*
 * Starts the splash icon's animation when the view is bound. If the icon's background is an
 * AnimationDrawable, it is started; any other background, or no background at all, is left alone.
 */
package app.viewmodel;

import org.koin.core.context.GlobalContext;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import androidx.lifecycle.ViewModel;
import androidx.viewbinding.ViewBinding;
import kotlinx.coroutines.CoroutineScope;
import welbemex.tordelor.content.viewbinding.BindingHandler;
import welbemex.tordelor.databinding.RelativeIconBinding;
import org.koin.core.Koin;
import org.koin.core.component.KoinComponent;

public final class SplashViewBinder implements BindingHandler {

    @Override
    public final Koin getKoin() {
        // Returns the globally started Koin instance, which throws if Koin has not been started.
        return GlobalContext.INSTANCE.get();
    }

    @Override
    public final void bind(CoroutineScope coroutineScope, ViewBinding viewBinding, ViewModel viewModel) {
        RelativeIconBinding relativeIconBinding = (RelativeIconBinding) viewBinding;
        SplashViewModel splashViewModel = (SplashViewModel) viewModel;
        View view = relativeIconBinding.icon;
        Drawable background = view.getBackground();
        // The instanceof check is also false for a null background, so start is reached only for
        // an actual AnimationDrawable.
        if (!(background instanceof AnimationDrawable)) {
            background = null;
        }
        AnimationDrawable animationDrawable = (AnimationDrawable) background;
        if (animationDrawable != null) {
            animationDrawable.start();
        }
    }
}

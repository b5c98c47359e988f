package app.biometric;

import android.content.Context;

import androidx.biometric.BiometricManager;

import coroutines.LazyFactory;

import functions.Supplier;

import runtime.Lazy;

import internal.Lambda;
import internal.ViewChecks;

import collections.DurationFactory;

/**
 * Reports whether the device can run a biometric prompt. Only the application context is kept, so
 * an Activity passed in is not retained.
 */
public final class BiometricStatus {
    public final Context context;
    public final Lazy<BiometricManager> lazyPrompt;

    public BiometricStatus(Context context) {
        ViewChecks.checkNotNullParameter(context, "context");
        Context applicationContext = context.getApplicationContext();
        ViewChecks.checkNotNullExpressionValue(applicationContext, "getApplicationContext(...)");
        this.context = applicationContext;
        // The BiometricManager is built on the first getValue() and reused after that.
        this.lazyPrompt = LazyFactory.lazy(new PromptInitializer());
    }

    final class PromptInitializer extends Lambda implements Supplier<BiometricManager> {
        PromptInitializer() {
            super(0);
        }

        @Override
        public final BiometricManager invoke() {
            Context context;
            context = BiometricStatus.this.context;
            return new BiometricManager(new BiometricManager.DefaultInjector(context));
        }
    }

    // True when either a weak (255) or a strong (15) biometric can authenticate.
    public final boolean isAvailable() {
        Integer[] numArr = new Integer[2];
        BiometricManager value = this.lazyPrompt.getValue();
        numArr[0] = value.canAuthenticate(255);
        BiometricManager value2 = this.lazyPrompt.getValue();
        numArr[1] = value2.canAuthenticate(15);
        // 0 is canAuthenticate's success code. The set merges duplicate statuses, and the result
        // is false only when neither class returns success.
        return DurationFactory.toSet(numArr).contains(0);
    }
}

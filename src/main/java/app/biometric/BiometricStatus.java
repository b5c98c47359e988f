/*
 * Reports whether the device can currently authenticate with a biometric, using a BiometricManager
 * created lazily from the application context. BiometricChallengerImpl also reads the context
 * field to fetch the KeyguardManager.
 */
package app.biometric;

import android.content.Context;

import androidx.biometric.BiometricManager;

import kotlin.LazyKt;

import functions.Supplier;

import kotlin.Lazy;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

import collections.DurationFactory;

public final class BiometricStatus {
    public final Context context;
    /**
     * Created on the first isAvailable call and reused after that.
     */
    public final Lazy<BiometricManager> lazyPrompt;

    public BiometricStatus(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        Context applicationContext = context.getApplicationContext();
        Intrinsics.checkNotNullExpressionValue(applicationContext, "getApplicationContext(...)");
        this.context = applicationContext;
        this.lazyPrompt = LazyKt.lazy(new PromptInitializer());
    }

    final class PromptInitializer extends Lambda<BiometricManager> implements Supplier<BiometricManager> {
        PromptInitializer() {
            super(0);
        }

        @Override
        public final BiometricManager invoke() {
            Context context;
            context = BiometricStatus.this.context;
            return BiometricManager.from(context);
        }
    }

    // True when either a weak (255) or a strong (15) biometric can authenticate.
    public final boolean isAvailable() {
        Integer[] numArr = new Integer[2];
        BiometricManager value = this.lazyPrompt.getValue();
        numArr[0] = value.canAuthenticate(255);
        BiometricManager value2 = this.lazyPrompt.getValue();
        numArr[1] = value2.canAuthenticate(15);
        // canAuthenticate returns 0 on success, so the set contains 0 when at least one class
        // passes; for example, weak 0 and strong non-zero gives true. Both queries run on every
        // call, so the answer follows the current enrollment.
        return DurationFactory.toSet(numArr).contains(0);
    }
}

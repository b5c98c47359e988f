/*
 * Koin definition that ignores its scope and parameters and returns the Application that AppModule
 * stored as a Context.
 */
package app.di;

import android.app.Application;
import android.content.Context;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Lambda;

public final class ApplicationDefinition extends Lambda implements Function2 {
    public final Context context;

    public ApplicationDefinition(Context context) {
        super(2);
        this.context = context;
    }

    @Override // functions.Function2
    public Object invoke(Object scope, Object parameters) {
        // The cast holds for the Application that AppModule supplies.
        return (Application) this.context;
    }
}

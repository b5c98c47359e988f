/*
 * Turns Android app-op notes into Timber log entries for data-access auditing. The constructor
 * keeps the application context and prepares a Lazy that builds an AppOpNotedCallback on first
 * access. Building fails below API level 30, where the callback type does not exist. Each callback
 * method combines the operation name with either the platform's message or a freshly captured
 * stack trace, and hands the text to recordAccess.
 */
package wiring;

import android.app.AppOpsManager;
import android.app.AsyncNotedAppOp;
import android.app.SyncNotedAppOp;
import android.content.Context;
import android.os.Build;

import timber.log.Timber;

import kotlin.Lazy;

import kotlin.jvm.functions.Function0;

import kotlin.LazyKt;

import kotlin.jvm.internal.Lambda;

import java.io.PrintWriter;
import java.io.StringWriter;

public final class OpNotedAuditor {
    public final Context appContext;
    /**
     * A Lazy holding the AppOpNotedCallback; nothing is created until its value is first read.
     */
    public final Lazy opNotedCallback;

    public OpNotedAuditor(Context context) {
        // Keeps the application context, which lives as long as the process, rather than the
        // context that was passed in.
        Context applicationContext = context.getApplicationContext();
        this.appContext = applicationContext;
        final class OpNotedCallbackFactory extends Lambda implements Function0 {
            public OpNotedCallbackFactory() {
                super(0);
            }

            @Override // functions.Supplier
            public final Object invoke() {
                try {
                    // Below API 30 this throws. Kotlin's lazy stores no value on failure, so every
                    // later read runs this factory again and throws again.
                    if (Build.VERSION.SDK_INT < 30) {
                        throw new Exception("Attempting to create OnOpNotedCallback on version of Android that does not support this API.");
                    }
                    return new AppOpNotedCallback();
                } catch (Throwable thrown) {
                    // Rethrows the original throwable unchanged, so callers see the exception
                    // itself and not a wrapper.
                    throw sneakyThrow(thrown);
                }
            }

            /* Rethrows any throwable, checked or not, without declaring it. */
            private <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
                throw (T) thrown;
            }
        }
        this.opNotedCallback = LazyKt.lazy(new OpNotedCallbackFactory());
    }

    public static void recordAccess(String message) {
        // Timber's tag applies only to the next log call on this thread, so these two calls must
        // stay together.
        Timber.tag("DataAccessAuditing");
        Timber.i(message);
    }

    public final class AppOpNotedCallback extends AppOpsManager.OnOpNotedCallback {
        public static String currentStackTrace() {
            // A new Throwable records the current call stack; printing it yields the stack of the
            // code that reached this callback, including this frame.
            Throwable th = new Throwable();
            StringWriter stringWriter = new StringWriter();
            PrintWriter printWriter = new PrintWriter(stringWriter);
            th.printStackTrace(printWriter);
            printWriter.flush();
            String stackTrace = stringWriter.toString();
            return stackTrace;
        }

        public final void logNotedAccess(String callbackName, String operation, String stackTrace) {
            String header = "Private data accessed - noted in " + callbackName + " callback function.";
            // For callback onNoted and operation X, the result reads: Private data accessed -
            // noted in onNoted callback function., then Operation: X, then Stack trace: and the
            // trace, each on its own line.
            String message = header + "\nOperation: ".concat(operation) + "\nStack trace:\n".concat(stackTrace);
            OpNotedAuditor.recordAccess(message);
        }

        public final void onAsyncNoted(AsyncNotedAppOp asyncOp) {
            String op = asyncOp.getOp();
            String message = asyncOp.getMessage();
            // An asynchronous note has no useful local stack, so the platform-supplied message
            // goes where the stack trace would.
            logNotedAccess("onAsyncNoted", op, message);
        }

        public final void onNoted(SyncNotedAppOp op) {
            String opName = op.getOp();
            // onNoted and onSelfNoted differ only in the callback name written to the log.
            logNotedAccess("onNoted", opName, currentStackTrace());
        }

        public final void onSelfNoted(SyncNotedAppOp op) {
            String opName = op.getOp();
            logNotedAccess("onSelfNoted", opName, currentStackTrace());
        }
    }
}

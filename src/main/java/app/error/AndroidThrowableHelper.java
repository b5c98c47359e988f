/*
 * Attaches a suppressed exception to a cause. It calls Throwable.addSuppressed directly unless the
 * detected Android SDK level is below 19, where the superclass's version is used instead.
 */
package app.error;

import app.util.reflect.ThrowableSupport;

public class AndroidThrowableHelper extends ThrowableSupport {

    @Override
    public final void addSuppressed(Throwable cause, Throwable exception) {
        Integer sdkInt = SdkVersion.value;
        if (sdkInt != null && sdkInt.intValue() < 19) {
            super.addSuppressed(cause, exception);
        } else {
            cause.addSuppressed(exception);
        }
    }

    public static final class SdkVersion {
        public static final Integer value;

        static {
            Integer num = null;
            Integer num2;
            try {
                Object obj = Class.forName("android.os.Build$VERSION").getField("SDK_INT").get(null);
                num2 = obj instanceof Integer ? (Integer) obj : null;
            } catch (Throwable th) {
                num2 = null;
            }
            // SdkVersion.value is null when the Build class cannot be read by reflection or
            // reports a level of zero or less; a null level sends addSuppressed to the direct
            // call.
            value = (num2 == null || num2.intValue() <= 0) ? num : num2;
        }
    }
}

/*
 * Static holders for three string suppliers that stay null until assigned. Readers call invoke on
 * them, so they must only read after the application has set them.
 */
package androidx.lifecycle;

import kotlin.jvm.functions.Function0;

/**
 * The app's url providers, read by every RenviTro that is made (see renvitro.RenviTroCreator):
 * {@code a} the app url, {@code b} the base url, {@code c} the application id. The application
 * sets them at start; until then {@code a} and {@code b} are null and making a url throws.
 */
public final class s_2 {
    public static Function0<String> a;
    public static Function0<String> b;
    public static Function0<String> c;

    private s_2() {
    }
}

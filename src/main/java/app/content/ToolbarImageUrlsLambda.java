/*
 * Turns a tab configuration and an optional URL into image addresses, as a coroutine step that
 * finishes without suspending. A Tabbed configuration yields a list with one RenviTroImpl or null
 * per tab, taken from each tab's navBarImage. Any other configuration yields the url argument
 * built into a RenviTroImpl, or null, then passed through DurationFactory.wrapUrl. Each build
 * attempt requires fields a and b of s_2 to be set first.
 */
package app.content;

import androidx.lifecycle.s_2;
import app.api.TabConfiguration;
import app.api.Tabbed;
import app.api.TabInfo;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import functions.Supplier;
import functions.TernaryAction;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.internal.Intrinsics;
import renvitro.RenviTroImpl;
import za.DurationFactory;
import kotlin.jvm.functions.Function0;

@DebugMetadata(c = "welbemex.tordelor.content.Modo4ContentInitializer$initialize$toolbarImageUrls$2", f = "Modo4ContentInitializer.kt", l = {}, m = "invokeSuspend")
public final class ToolbarImageUrlsLambda extends SuspendLambda implements TernaryAction<Object, Object, Object, Object> {
    // Configuration given to invoke; a null or non-Tabbed value takes the single-URL path.
    public TabConfiguration source;
    // Read only when source is not Tabbed.
    public String url;

    public ToolbarImageUrlsLambda(int i, Continuation continuation) {
        super(i, continuation);
    }

    @Override // functions.TernaryAction
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        TabConfiguration tabConfiguration = (TabConfiguration)obj;
        String str = (String)obj2;
        ToolbarImageUrlsLambda toolbarImageUrlsLambda = new ToolbarImageUrlsLambda(3, (Continuation)obj3);
        toolbarImageUrlsLambda.source = tabConfiguration;
        toolbarImageUrlsLambda.url = str;
        return toolbarImageUrlsLambda.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object object) {
        try {
            RenviTroImpl renviTroBuilder;
            RenviTroImpl renviTro;
            CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
            ResultKt.throwOnFailure(object);
            Object object2 = this.source;
            String str = this.url;
            Object renviTro2;
            if (object2 instanceof Tabbed) {
                Iterable iterable = ((Tabbed)object2).tabInfos;
                Iterable iterable2 = iterable;
                // Pre-sized to the tab count, or to 10 when the iterable is not a Collection.
                Collection collection = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));
                Iterator iterator2 = iterable2.iterator();
                while (iterator2.hasNext()) {
                    String string2 = ((TabInfo)iterator2.next()).navBarImage;
                    String string3 = string2;
                    // This check runs once per tab and before the null test, so even a tab without
                    // an image fails when a or b is unset, while an empty tab list never checks.
                    if (s_2.a == null || s_2.b == null) throw new Exception("RenviTroCreator.init() must be called before calling create()");
                    if (string2 == null) {
                        renviTro = null;
                    } else {
                        Function0 supplier = s_2.a;
                        if (supplier == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("getAppUrl");
                            throw null;
                        }
                        Function0 supplier2 = s_2.b;
                        if (supplier2 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("getBaseUrl");
                            throw null;
                        }
                        Function0 supplier3 = s_2.c;
                        if (supplier3 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("getApplicationId");
                            throw null;
                        }
                        renviTro = new RenviTroImpl(string3, supplier, supplier2, supplier3);
                    }
                    // Null images stay in the list as null entries, so positions line up with
                    // tabs: a tab with an image followed by one without gives a RenviTroImpl
                    // followed by null.
                    collection.add(renviTro);
                }
                renviTro2 = (List)collection;
            } else {
                // Here the check runs even when url is null.
                if (s_2.a == null || s_2.b == null) throw new Exception("RenviTroCreator.init() must be called before calling create()");
                if (str == null) {
                    renviTroBuilder = null;
                } else {
                    Function0 supplier4 = s_2.a;
                    if (supplier4 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("getAppUrl");
                        throw null;
                    }
                    Function0 supplier5 = s_2.b;
                    if (supplier5 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("getBaseUrl");
                        throw null;
                    }
                    Function0 supplier6 = s_2.c;
                    if (supplier6 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("getApplicationId");
                        throw null;
                    }
                    renviTroBuilder = new RenviTroImpl(str, supplier4, supplier5, supplier6);
                }
                // A null url still reaches wrapUrl, as a null RenviTroImpl.
                renviTro2 = DurationFactory.wrapUrl(renviTroBuilder);
            }
            return renviTro2;
        } catch (Throwable throwable) {
            // The checked Exception from the setup check leaves invokeSuspend unchanged and
            // undeclared.
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

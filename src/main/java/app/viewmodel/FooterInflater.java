/*
 * Function reference to NavigationMenuFooterBinding.inflate, which NavigationMenuAdapterFactory
 * registers as the inflater for FooterViewModel rows. invoke unpacks its three untyped arguments
 * and forwards them unchanged.
 */
package app.viewmodel;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;
import welbemex.tordelor.databinding.NavigationMenuFooterBinding;

public final class FooterInflater extends FunctionReferenceImpl implements Function3 {
    public static final FooterInflater INSTANCE = new FooterInflater(3, NavigationMenuFooterBinding.class, "inflate",
            "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lmodolabs/tordelor/databinding/NavigationMenuFooterViewModel2Binding;",
            0);

    @Override
    public final Object invoke(Object inflaterArg, Object parentArg, Object attachArg) {
        LayoutInflater layoutInflater = (LayoutInflater) inflaterArg;
        ViewGroup viewGroup = (ViewGroup) parentArg;
        boolean attachToParent = (Boolean) attachArg;
        // Only the inflater is checked for null; the parent and the attach flag are passed on as
        // given.
        Intrinsics.checkNotNullParameter(layoutInflater, "p0");
        return NavigationMenuFooterBinding.inflate(layoutInflater, viewGroup, attachToParent);
    }

    public FooterInflater(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }
}

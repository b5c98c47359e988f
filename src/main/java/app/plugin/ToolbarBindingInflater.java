/*
 * A Kotlin function reference for ToolbarBinding.inflate, so code expecting a three-argument
 * inflater can create toolbar bindings. FullscreenPluginViewModelBinderBind passes INFLATER to
 * inflateBinding, and invoke casts its arguments and forwards them.
 */
package app.plugin;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import welbemex.tordelor.databinding.ToolbarBinding;
import functions.TernaryAction;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class ToolbarBindingInflater extends FunctionReferenceImpl implements TernaryAction {

    /**
     * Arity 3 and the JVM signature describe ToolbarBinding.inflate(LayoutInflater,
     * ViewGroup, boolean); they must stay in step with invoke's casts.
     */
    public static final ToolbarBindingInflater INFLATER = new ToolbarBindingInflater(3, ToolbarBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lwelbemex/tordelor/databinding/ToolbarBinding;", 0);


    public ToolbarBindingInflater(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // Arguments must come in the order inflater, parent, attach flag; a different order throws
        // ClassCastException.
        LayoutInflater layoutInflater = (LayoutInflater) obj;
        ViewGroup viewGroup = (ViewGroup) obj2;
        // A null third argument throws NullPointerException when it is unboxed.
        boolean booleanValue = ((Boolean) obj3).booleanValue();
        return ToolbarBinding.inflate(layoutInflater, viewGroup, booleanValue);
    }
}

package app.plugin;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import welbemex.tordelor.databinding.ToolbarViewModel2Binding;
import functions.TernaryAction;
import runtime.FunctionReference;

public final class ToolbarBindingInflater extends FunctionReference implements TernaryAction {

    /**
     * Arity 3 and the JVM signature describe ToolbarViewModel2Binding.inflate(LayoutInflater,
     * ViewGroup, boolean); they must stay in step with invoke3's casts.
     */
    public static final ToolbarBindingInflater INFLATER = new ToolbarBindingInflater(3, ToolbarViewModel2Binding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lmodolabs/tordelor/databinding/ToolbarViewModel2Binding;", 0);


    public ToolbarBindingInflater(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    @Override
    public final Object invoke3(Object obj, Object obj2, Object obj3) {
        LayoutInflater layoutInflater = (LayoutInflater) obj;
        ViewGroup viewGroup = (ViewGroup) obj2;
        // Unboxing throws if the third argument is null or not a Boolean.
        boolean booleanValue = ((Boolean) obj3).booleanValue();
        return ToolbarViewModel2Binding.inflate(layoutInflater, viewGroup, booleanValue);
    }
}

package app.viewmodel;

import app.api.MenuEntry;

/**
 * Predicate that keeps only non-null menu entries. A single shared instance is used.
 */
public final class NonNullFilter extends s9.l_2 implements r9.l_2 {
    public static final NonNullFilter INSTANCE = new NonNullFilter(1);

    @Override
    public final Object invoke(Object value) {
        return (MenuEntry) value != null;
    }

    public NonNullFilter(int arity) {
        super(arity);
    }
}

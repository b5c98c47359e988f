/*
 * Exposes the shared Gf929 singleton through an instance field.
 */
package app.math.gf;

public final class GfHolder {
    public final Gf929 field = Gf929.instance;
}

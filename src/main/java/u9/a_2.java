/*
 * Abstract c_2 subtype whose subclasses supply a java.util.Random through a().
 */
package u9;

import java.util.Random;

public abstract class a_2 extends c_2 {
    public abstract Random a();
}

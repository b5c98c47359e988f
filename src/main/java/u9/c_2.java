/*
 * Creates two shared static instances once at class load: d and e.
 */
package u9;

import java.io.Serializable;

public abstract class c_2 {
    public static final u9.a_2 e;
    public static final a_2 d;

    public final static class a_2 extends c_2 implements Serializable {
    }

    static {
        d = new a_2();
        n9.b_2.a.getClass();
        Integer num = p9.a_2.a_3.a;
        // e is a b_2 when p9.a_2.a_3.a is non-null and below 34, and a v9.a_2 otherwise.
        e = (num != null && num.intValue() < 34) ? new b_2() : new v9.a_2();
    }
}

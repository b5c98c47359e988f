/*
 * Integer arithmetic modulo 929, using power and log tables for base 3 that are built once in the
 * constructor and shared through instance. multiply adds two logs and inverse negates one, each
 * reducing the exponent mod 928.
 */
package app.math.gf;

import n.l_2;

public final class Gf929 {
    public static final Gf929 instance = new Gf929();
    public final int[] powers;
    public final int[] logs;
    public final l_2 zero;
    public final l_2 one;


    public Gf929() {
        this.powers = new int[929];
        this.logs = new int[929];
        int x = 1;
        for (int i = 0; i < 929; i++) {
            this.powers[i] = x;
            x = (x * 3) % 929;
        }
        // Stops before 928 because powers[928] is 1 again; including it would overwrite logs[1]
        // with 928.
        for (int i = 0; i < 928; i++) {
            this.logs[this.powers[i]] = i;
        }
        this.zero = new l_2(this, new int[]{0});
        this.one = new l_2(this, new int[]{1});
    }

    public final int multiply(int a, int b) {
        if (a == 0 || b == 0) {
            return 0;
        }
        // a and b must be in 0..928; for example, multiply(3, 9) gives logs 1 and 2, and powers[3]
        // is 27.
        return this.powers[(this.logs[a] + this.logs[b]) % 928];
    }

    public final int inverse(int a) {
        if (a == 0) {
            throw new ArithmeticException();
        }
        // For inverse(1), logs[1] is 0, which reads powers[928]; this is why that table has 929
        // entries.
        return this.powers[928 - this.logs[a]];
    }
}

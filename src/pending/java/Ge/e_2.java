/*
 * Holds the shared marker e_2.a and a factory that builds a d_2 with false.
 */
package Ge;

import Be.A_2;

public abstract class e_2 {
    public static final A_2 a = new A_2("NO_OWNER", 0, false);

    public static d_2 a() {
        return new d_2(false);
    }
}

/*
 * A j subclass that also implements f_2; both counts go unchanged to j.
 */
package Ge;

public final class k extends j implements f_2 {
    public k(int permits, int acquired) {
        super(permits, acquired);
    }
}

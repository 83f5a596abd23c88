/*
 * Plain mutable holder of two int fields, both zero by default.
 */
package z2;

public final class e_2 {
    public int a;
    public int b;
}

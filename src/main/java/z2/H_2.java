/*
 * Plain mutable holder of four boolean and three int fields, with no behaviour.
 */
package z2;

public final class H_2 {
    public boolean a;
    public boolean b;
    public int c;
    public boolean d;
    public boolean e;
    public int f;
    public int g;
}

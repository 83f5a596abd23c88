/*
 * The constructor creates this object's own H_2 and presets its c, f and g, plus d here, to -1.
 */
package z2;

public final class J_2 {
    public boolean b;
    public boolean c;
    public boolean e;
    public final H_2 a;
    public int d;

    public J_2() {
        H_2 options = new H_2();
        options.c = -1;
        options.f = -1;
        options.g = -1;
        a = options;
        d = -1;
    }
}

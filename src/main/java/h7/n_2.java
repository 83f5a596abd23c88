/*
 * A d_2 that can also produce a c_2 from the given options.
 */
package h7;

public interface n_2
extends d_2 {

    public c_2 a(k options);
}

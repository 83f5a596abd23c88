/*
 * Single-method contract that takes data, a File and options of type k, and answers with a
 * boolean.
 */
package h7;

import java.io.File;

public interface d_2 {

    public boolean f(Object data, File file, k options);
}

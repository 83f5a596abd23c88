/*
 * Contract that tests a source under options and produces a B_2 from it at a width and height.
 */
package h7;

import j7.B_2;

import java.io.IOException;

public interface m_2 {

    public boolean a(Object source, k options) throws IOException;

    public B_2 b(Object source, int width, int height, k options) throws IOException;
}

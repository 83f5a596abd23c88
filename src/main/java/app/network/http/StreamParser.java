/*
 * Single-method contract for turning an InputStreamReader's characters into a parsed result
 * object.
 */
package app.network.http;

import java.io.InputStreamReader;

public interface StreamParser {
	Object parse(InputStreamReader reader);
}

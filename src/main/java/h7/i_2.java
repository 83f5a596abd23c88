/*
 * Callback that puts an option's key bytes and its value into a MessageDigest.
 */
package h7;

import java.security.MessageDigest;

public interface i_2 {

    public void a(byte[] keyBytes, Object value, MessageDigest digest);
}

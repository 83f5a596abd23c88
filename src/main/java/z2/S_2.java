/*
 * Annotation kept at runtime, so reflection can read its required string value.
 */
package z2;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface S_2 {
    String value();
}

/*
 * Annotation, visible at runtime, that names a serializer class; it defaults to KSerializer.
 */
package app.serialization;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface SerializeWith {
   Class with() default kotlinx.serialization.KSerializer.class;
}

/*
 * Pairs a field name with a map of annotations keyed by annotation type, and compares, hashes and
 * prints by both. Callers build one with the constructor, with of() when there are no annotations,
 * or through builder(). The map is stored exactly as passed in.
 */
package app.data.descriptor;

import io.sentry.m1_2;

import androidx.annotation.Nullable;

import java.lang.annotation.Annotation;
import java.util.Collections;
import java.util.Map;

public final class FieldDescriptor {

    public final String name;
    public final Map<Class<? extends Annotation>, Annotation> properties;

    public FieldDescriptor(String name, Map<Class<? extends Annotation>, Annotation> properties) {
        this.name = name;
        this.properties = properties;
    }

    /**
     * Uses the shared immutable empty map, so the result holds no annotations and its map cannot
     * be changed.
     */
    public static FieldDescriptor of(String name) {
        return new FieldDescriptor(name, Collections.<Class<? extends Annotation>, Annotation>emptyMap());
    }

    public static m1_2 builder(String name) {
        return new m1_2(name);
    }

    /**
     * Plain map lookup that returns null when no entry is stored for that type.
     */
    @Nullable
    public Annotation getAnnotation(Class<? extends Annotation> type) {
        return properties.get(type);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof FieldDescriptor)) return false;

        FieldDescriptor that = (FieldDescriptor) other;

        return name.equals(that.name) && properties.equals(that.properties);
    }

    @Override
    public int hashCode() {
        int result = name.hashCode();
        result = 31 * result + properties.hashCode();
        return result;
    }

    @Override
    public String toString() {
        return "FieldDescriptor{" +
                "name=" + name +
                ", properties=" + properties.values() +
                '}';
    }
}

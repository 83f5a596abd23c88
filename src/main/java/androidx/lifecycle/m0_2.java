/*
 * Static helpers that build strings and a small map: concatenating pieces in the given order,
 * appending a value and an ending to a caller's StringBuilder, formatting part of an argument
 * array, and making a one-entry map, plus a factory that returns a SwitchingProvider for a
 * component and an id.
 */
package androidx.lifecycle;

import java.util.Arrays;
import java.util.Collections;
import java.util.Map;

/**
 * The app's own shared helpers that the shrinker put in this package: string joins used by
 * toString and log messages, and one-entry tracking parameter maps.
 */
public final class m0_2 {
    private m0_2() {
    }

    public static <T> dagger.internal.Provider<T> a(app.di.AppComponent component, int id) {
        return new app.di.SwitchingProvider<>(component, id);
    }

    public static String A(String first, String second, String third) {
        return first + second + third;
    }

    public static String d(int value, String prefix) {
        return prefix + value;
    }

    /**
     * The caller's builder is changed, and the result also holds anything already in it; for
     * example, a builder holding "id=" with 5 and ";" returns "id=5;".
     */
    public static String f(int value, String suffix, StringBuilder sb) {
        sb.append(value);
        sb.append(suffix);
        return sb.toString();
    }

    public static String g(Class<?> type, String prefix) {
        return prefix + type;
    }

    public static String h(Object value, String prefix) {
        return prefix + value;
    }

    public static String j(String first, String second) {
        return first + second;
    }

    public static String l(StringBuilder sb, int value, char end) {
        sb.append(value);
        sb.append(end);
        return sb.toString();
    }

    public static String m(StringBuilder sb, String value, char end) {
        sb.append(value);
        sb.append(end);
        return sb.toString();
    }

    public static String n(StringBuilder sb, boolean value, String end) {
        sb.append(value);
        sb.append(end);
        return sb.toString();
    }

    public static String o(Object[] args, int count, String template, String message) {
        // Only the first count arguments reach the template: args {1, 2, 3}, count 2 and "%d-%d"
        // give "1-2".
        return String.format(template, Arrays.copyOf(args, count));
    }

    public static StringBuilder q(String start) {
        return new StringBuilder(start);
    }

    /**
     * The returned map cannot be modified.
     */
    public static Map<String, Object> t(String key, Object value) {
        return Collections.singletonMap(key, value);
    }
}

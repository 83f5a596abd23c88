package r3;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

/**
 * Code the shrinker outlined from several callers into one holder: the tail of setting a layout
 * node's composite key hash, and the closing appends of a toString.
 */
public final class c_2 {
    private c_2() {}

    /** Remembers the hash and applies it to the node through block; the callers check first that it changed. */
    public static void n(int hash, Composer composer, int value, Function2 block) {
        composer.updateRememberedValue(hash);
        composer.apply(value, block);
    }

    public static String j(StringBuilder builder, String value, String suffix) {
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }
}

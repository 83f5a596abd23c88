/*
 * Holds fifteen text styles, one for each role of the type scale, each copied from a c0.L_2 static
 * when an instance is built. Equality, hashing and text output all cover the same fifteen fields,
 * so two instances match whenever their styles do.
 */
package app.ui.compose

/**
 * Text styles for each role of the type scale.
 */
class ThemeTypography {
    /**
     * The c0.L_2 letters do not follow declaration order. Body roles read a to c, display d to f,
     * headline g to i, label j to l and title m to o, so keep this mapping when adding or moving a
     * style.
     */
    val displayLarge: androidx.compose.ui.text.TextStyle = c0.L_2.d
    val displayMedium: androidx.compose.ui.text.TextStyle = c0.L_2.e
    val displaySmall: androidx.compose.ui.text.TextStyle = c0.L_2.f
    val headlineLarge: androidx.compose.ui.text.TextStyle = c0.L_2.g
    val headlineMedium: androidx.compose.ui.text.TextStyle = c0.L_2.h
    val headlineSmall: androidx.compose.ui.text.TextStyle = c0.L_2.i
    val titleLarge: androidx.compose.ui.text.TextStyle = c0.L_2.m
    val titleMedium: androidx.compose.ui.text.TextStyle = c0.L_2.n
    val titleSmall: androidx.compose.ui.text.TextStyle = c0.L_2.o
    val bodyLarge: androidx.compose.ui.text.TextStyle = c0.L_2.a
    val bodyMedium: androidx.compose.ui.text.TextStyle = c0.L_2.b
    val bodySmall: androidx.compose.ui.text.TextStyle = c0.L_2.c
    val labelLarge: androidx.compose.ui.text.TextStyle = c0.L_2.j
    val labelMedium: androidx.compose.ui.text.TextStyle = c0.L_2.k
    val labelSmall: androidx.compose.ui.text.TextStyle = c0.L_2.l

    /**
     * Checks identity first, then type, then all fifteen styles in declaration order, stopping at
     * the first mismatch. Two instances built while the c0.L_2 values are unchanged compare equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ThemeTypography) return false
        if (displayLarge != other.displayLarge) return false
        if (displayMedium != other.displayMedium) return false
        if (displaySmall != other.displaySmall) return false
        if (headlineLarge != other.headlineLarge) return false
        if (headlineMedium != other.headlineMedium) return false
        if (headlineSmall != other.headlineSmall) return false
        if (titleLarge != other.titleLarge) return false
        if (titleMedium != other.titleMedium) return false
        if (titleSmall != other.titleSmall) return false
        if (bodyLarge != other.bodyLarge) return false
        if (bodyMedium != other.bodyMedium) return false
        if (bodySmall != other.bodySmall) return false
        if (labelLarge != other.labelLarge) return false
        if (labelMedium != other.labelMedium) return false
        if (labelSmall != other.labelSmall) return false
        return true
    }

    /**
     * Folds the fifteen style hashes with multiplier 31 over the same fields that equals compares,
     * so equal objects hash alike. For two styles hashing to 1 and 2, the fold gives 1 * 31 + 2 =
     * 33; larger results wrap around in Int arithmetic.
     */
    override fun hashCode(): Int {
        var result = displayLarge.hashCode()
        result = result * 31 + displayMedium.hashCode()
        result = result * 31 + displaySmall.hashCode()
        result = result * 31 + headlineLarge.hashCode()
        result = result * 31 + headlineMedium.hashCode()
        result = result * 31 + headlineSmall.hashCode()
        result = result * 31 + titleLarge.hashCode()
        result = result * 31 + titleMedium.hashCode()
        result = result * 31 + titleSmall.hashCode()
        result = result * 31 + bodyLarge.hashCode()
        result = result * 31 + bodyMedium.hashCode()
        result = result * 31 + bodySmall.hashCode()
        result = result * 31 + labelLarge.hashCode()
        result = result * 31 + labelMedium.hashCode()
        result = result * 31 + labelSmall.hashCode()
        return result
    }

    /**
     * The text starts with the label Typography rather than the class name, then lists every style
     * in declaration order using each style's own toString.
     */
    override fun toString(): String {
        return "Typography(displayLarge=" + displayLarge + ", displayMedium=" + displayMedium + ", displaySmall=" + displaySmall +
            ", headlineLarge=" + headlineLarge + ", headlineMedium=" + headlineMedium + ", headlineSmall=" + headlineSmall +
            ", titleLarge=" + titleLarge + ", titleMedium=" + titleMedium + ", titleSmall=" + titleSmall +
            ", bodyLarge=" + bodyLarge + ", bodyMedium=" + bodyMedium + ", bodySmall=" + bodySmall +
            ", labelLarge=" + labelLarge + ", labelMedium=" + labelMedium + ", labelSmall=" + labelSmall + ")"
    }
}

package app.support

import android.os.Build
import app.image.dpToPx
import app.navigation2.BaseInsetsActivity
import app.ui.FragmentDestinationA
import app.ui.FragmentDestinationB
import app.ui.FragmentDestinationC
import app.ui.FragmentDestinationD
import app.ui.FragmentDestinationE
import app.ui.FragmentDestinationF
import app.ui.FragmentDestinationG
import app.ui.FragmentDestinationH
import app.ui.FragmentDestinationI
import app.ui.FragmentDestinationJ
import app.ui.FragmentDestinationK
import app.ui.FragmentDestinationL
import app.ui.FragmentDestinationM
import app.ui.FenraVel
import io.sentry.Hint

/**
 * The key written here must match the one read back in getTypeCheckHint, or the stored value is
 * never found.
 */
fun createTypeCheckHint(typeCheckHint: Any?): Hint {
    val hint = Hint()
    hint.set("sentry:typeCheckHint", typeCheckHint)
    return hint
}

/**
 * Builds the container transition used when navigating to [destination].
 */
fun createTransition(
    context: BaseInsetsActivity,
    destination: ConfigParcel,
    returnTransition: Boolean,
    vararg options: Any?
): C9.k {
    // Read once and reused as the default container color and as the fixed end of every color pair
    // below.
    val colorSurface: Int = context.getColor(R.color.toolbar)
    return C9.k().apply {
        // Field defaults, set before the theme values are applied
        a = false
        b = false
        c = false
        d = android.R.id.content
        e = -1
        f = -1
        g = 0
        h = 0
        i = 0
        j = 0x52000000
        k_2 = 0
        // True only on API 28 and above.
        n = Build.VERSION.SDK_INT >= Build.VERSION_CODES.P
        o = -1.0f
        p = -1.0f
        // b(...) runs after the defaults so its values override them; c is then forced back to
        // true, so nothing b sets for it survives.
        b(context, returnTransition)
        c = true

        addTarget(android.R.id.content)
        // Shared value for every destination; K and L override it with 2 below.
        k_2 = 3
        g = colorSurface

        setInterpolator(s2.a_2(1))

        // Destinations A–E, K and L read options[0] as an Int color. An empty options array throws
        // ArrayIndexOutOfBoundsException, and a non-Int throws ClassCastException. On return the
        // caller's color and the surface color swap between h and i.
        when (destination) {
            FragmentDestinationA, FragmentDestinationB, FragmentDestinationC, FragmentDestinationD -> {
                if (returnTransition) {
                    h = options[0] as Int
                    i = colorSurface
                } else {
                    h = colorSurface
                    i = options[0] as Int
                }
            }
            // h and i are set for the return case first; the forward branch overwrites them,
            // ending with the same swap as A–D.
            FragmentDestinationE -> {
                h = options[0] as Int
                i = colorSurface

                // Rounded corners of 12dp on every side
                if (returnTransition) {
                    val cornerSize = dpToPx(12)
                    // The return transition puts the rounded shape in l_2, the forward one in m.
                    l_2 = t9.k(0).apply {
                        a = t9.i_2()
                        b = t9.i_2()
                        c = t9.i_2()
                        d = t9.i_2()
                        e = t9.a_2(cornerSize)
                        f = t9.a_2(cornerSize)
                        g = t9.a_2(cornerSize)
                        h = t9.a_2(cornerSize)
                        i = t9.e_2(0)
                        j = t9.e_2(0)
                        k = t9.e_2(0)
                        l = t9.e_2(0)
                    }
                } else {
                    val cornerSize = dpToPx(12)
                    m = t9.k(0).apply {
                        a = t9.i_2()
                        b = t9.i_2()
                        c = t9.i_2()
                        d = t9.i_2()
                        e = t9.a_2(cornerSize)
                        f = t9.a_2(cornerSize)
                        g = t9.a_2(cornerSize)
                        h = t9.a_2(cornerSize)
                        i = t9.e_2(0)
                        j = t9.e_2(0)
                        k = t9.e_2(0)
                        l = t9.e_2(0)
                    }
                    h = colorSurface
                    i = options[0] as Int
                }
            }
            // These keep only the shared setup above.
            FenraVel, FragmentDestinationM -> Unit

            FragmentDestinationF, FragmentDestinationG -> {
                h = colorSurface
                // Same value as colorSurface; the end color i is 0 here.
                g = context.getColor(R.color.toolbar)
                i = 0
                // The 0 corners set first are overwritten by these four assignments, so every
                // corner ends up with this size.
                val cornerSize = t9.k.m

                if (returnTransition) {
                    l_2 = D8.F4_2(0).apply {
                        a = t9.i_2()
                        b = t9.i_2()
                        c = t9.i_2()
                        d = t9.i_2()
                        e = t9.a_2(0.0f)
                        f = t9.a_2(0.0f)
                        g = t9.a_2(0.0f)
                        h = t9.a_2(0.0f)
                        i = t9.e_2(0)
                        j = t9.e_2(0)
                        k = t9.e_2(0)
                        l = t9.e_2(0)
                        e = cornerSize
                        f = cornerSize
                        g = cornerSize
                        h = cornerSize
                    }.a()
                } else {
                    m = D8.F4_2(0).apply {
                        a = t9.i_2()
                        b = t9.i_2()
                        c = t9.i_2()
                        d = t9.i_2()
                        e = t9.a_2(0.0f)
                        f = t9.a_2(0.0f)
                        g = t9.a_2(0.0f)
                        h = t9.a_2(0.0f)
                        i = t9.e_2(0)
                        j = t9.e_2(0)
                        k = t9.e_2(0)
                        l = t9.e_2(0)
                        e = cornerSize
                        f = cornerSize
                        g = cornerSize
                        h = cornerSize
                    }.a()
                }
            }

            // a is set only when moving forward; returning leaves it false.
            FragmentDestinationH, FragmentDestinationI, FragmentDestinationJ -> {
                g = context.getColor(R.color.toolbar)

                if (!returnTransition) {
                    a = true
                }
            }

            // K and L match except for the surface color: toolbar for K, accent for L.
            FragmentDestinationK -> {
                k_2 = 2

                if (returnTransition) {
                    h = options[0] as Int
                    i = context.getColor(R.color.toolbar)
                    val cornerSize = dpToPx(12)
                    l_2 = t9.k(0).apply {
                        a = t9.i_2()
                        b = t9.i_2()
                        c = t9.i_2()
                        d = t9.i_2()
                        e = t9.a_2(cornerSize)
                        f = t9.a_2(cornerSize)
                        g = t9.a_2(cornerSize)
                        h = t9.a_2(cornerSize)
                        i = t9.e_2(0)
                        j = t9.e_2(0)
                        k = t9.e_2(0)
                        l = t9.e_2(0)
                    }
                } else {
                    h = context.getColor(R.color.toolbar)
                    i = options[0] as Int
                    val cornerSize = dpToPx(12)
                    m = t9.k(0).apply {
                        a = t9.i_2()
                        b = t9.i_2()
                        c = t9.i_2()
                        d = t9.i_2()
                        e = t9.a_2(cornerSize)
                        f = t9.a_2(cornerSize)
                        g = t9.a_2(cornerSize)
                        h = t9.a_2(cornerSize)
                        i = t9.e_2(0)
                        j = t9.e_2(0)
                        k = t9.e_2(0)
                        l = t9.e_2(0)
                    }
                    a = true
                }
            }

            FragmentDestinationL -> {
                k_2 = 2

                if (returnTransition) {
                    h = options[0] as Int
                    i = context.getColor(R.color.accent)
                    val cornerSize = dpToPx(12)
                    l_2 = t9.k(0).apply {
                        a = t9.i_2()
                        b = t9.i_2()
                        c = t9.i_2()
                        d = t9.i_2()
                        e = t9.a_2(cornerSize)
                        f = t9.a_2(cornerSize)
                        g = t9.a_2(cornerSize)
                        h = t9.a_2(cornerSize)
                        i = t9.e_2(0)
                        j = t9.e_2(0)
                        k = t9.e_2(0)
                        l = t9.e_2(0)
                    }
                } else {
                    h = context.getColor(R.color.accent)
                    i = options[0] as Int
                    val cornerSize = dpToPx(12)
                    m = t9.k(0).apply {
                        a = t9.i_2()
                        b = t9.i_2()
                        c = t9.i_2()
                        d = t9.i_2()
                        e = t9.a_2(cornerSize)
                        f = t9.a_2(cornerSize)
                        g = t9.a_2(cornerSize)
                        h = t9.a_2(cornerSize)
                        i = t9.e_2(0)
                        j = t9.e_2(0)
                        k = t9.e_2(0)
                        l = t9.e_2(0)
                    }
                    a = true
                }
            }
        }
    }
}

/**
 * The stored map is read while holding the hint's monitor.
 */
fun getTypeCheckHint(hint: Hint): Any? = synchronized(hint) {
    hint.get("sentry:typeCheckHint")
}

/**
 * False when no type-check hint is stored, because isInstance(null) is false.
 */
fun hasType(hint: Hint, clazz: Class<*>): Boolean = clazz.isInstance(getTypeCheckHint(hint))

/**
 * Comparing with true makes a missing or null flag count as false.
 */
fun isFromHybridSdk(hint: Hint): Boolean =
    true == hint.getAs("sentry:isFromHybridSdk", Boolean::class.javaObjectType)

/**
 * && binds tighter than ||, so an ApplyScopeData hint always applies; otherwise the hint applies only when it
 * is neither Cached nor Backfillable. A missing hint applies.
 */
fun shouldApplyHint(hint: Hint): Boolean =
    !io.sentry.hints.Cached::class.java.isInstance(getTypeCheckHint(hint)) &&
        !io.sentry.hints.Backfillable::class.java.isInstance(getTypeCheckHint(hint)) ||
        io.sentry.hints.ApplyScopeData::class.java.isInstance(getTypeCheckHint(hint))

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
import androidx.interpolator.view.animation.FastOutSlowInInterpolator
import com.google.android.material.shape.ShapeAppearanceModel
import com.google.android.material.transition.platform.MaterialContainerTransform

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
    destination: ThemeStyle,
    returnTransition: Boolean,
    vararg options: Any?
): MaterialContainerTransform {
    // Read once and reused as the default container color and as the fixed end of every color pair
    // below.
    val colorSurface: Int = context.getColor(R.color.toolbar)
    // The constructor applies the theme's motion values for this direction.
    return MaterialContainerTransform(context, returnTransition).apply {
        addTarget(android.R.id.content)
        // Shared value for every destination; K and L override it with cross-fade below.
        fadeMode = MaterialContainerTransform.FADE_MODE_THROUGH
        containerColor = colorSurface

        setInterpolator(FastOutSlowInInterpolator())

        // Destinations A–E, K and L read options[0] as an Int color. An empty options array throws
        // ArrayIndexOutOfBoundsException, and a non-Int throws ClassCastException. On return the
        // caller's color and the surface color swap between start and end.
        when (destination) {
            FragmentDestinationA, FragmentDestinationB, FragmentDestinationC, FragmentDestinationD -> {
                if (returnTransition) {
                    startContainerColor = options[0] as Int
                    endContainerColor = colorSurface
                } else {
                    startContainerColor = colorSurface
                    endContainerColor = options[0] as Int
                }
            }
            // Rounded corners of 12dp on every side: the return transition puts the rounded shape
            // at the start, the forward one at the end.
            FragmentDestinationE -> {
                startContainerColor = options[0] as Int
                endContainerColor = colorSurface
                if (returnTransition) {
                    startShapeAppearanceModel = roundedShape(dpToPx(12).toFloat())
                } else {
                    endShapeAppearanceModel = roundedShape(dpToPx(12).toFloat())
                    startContainerColor = colorSurface
                    endContainerColor = options[0] as Int
                }
            }
            // These keep only the shared setup above.
            FenraVel.INSTANCE, FragmentDestinationM -> Unit

            FragmentDestinationF, FragmentDestinationG -> {
                startContainerColor = colorSurface
                // Same value as colorSurface; the end color is 0 here.
                containerColor = context.getColor(R.color.toolbar)
                endContainerColor = 0
                // Every corner is a pill.
                val shape = ShapeAppearanceModel.builder().setAllCornerSizes(ShapeAppearanceModel.PILL).build()
                if (returnTransition) startShapeAppearanceModel = shape else endShapeAppearanceModel = shape
            }

            // Held at the end only when moving forward.
            FragmentDestinationH, FragmentDestinationI, FragmentDestinationJ -> {
                containerColor = context.getColor(R.color.toolbar)
                if (!returnTransition) {
                    isHoldAtEndEnabled = true
                }
            }

            // K and L match except for the surface color: toolbar for K, accent for L.
            FragmentDestinationK, FragmentDestinationL -> {
                fadeMode = MaterialContainerTransform.FADE_MODE_CROSS
                val surface = context.getColor(if (destination == FragmentDestinationK) R.color.toolbar else R.color.accent)
                if (returnTransition) {
                    startContainerColor = options[0] as Int
                    endContainerColor = surface
                    startShapeAppearanceModel = roundedShape(dpToPx(12).toFloat())
                } else {
                    startContainerColor = surface
                    endContainerColor = options[0] as Int
                    endShapeAppearanceModel = roundedShape(dpToPx(12).toFloat())
                    isHoldAtEndEnabled = true
                }
            }
        }
    }
}

private fun roundedShape(cornerSize: Float): ShapeAppearanceModel =
    ShapeAppearanceModel.builder().setAllCornerSizes(cornerSize).build()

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

/*
 * Holds three independent helpers. Two of them map comparison outcomes and boolean results onto
 * rule enums. The third builds a Sentry session-replay screenshot configuration sized from the
 * display and rounded to multiples of 16.
 */
package app.support

import android.content.Context
import android.graphics.Point
import android.graphics.Rect
import android.os.Build
import android.view.WindowManager
import io.sentry.I1_2
import io.sentry.android.replay.ScreenshotRecorderConfig
import numbers.MathUtils
import rules.ComparisonResult
import rules.ComparisonRule
import rules.EvaluationResult
import rules.LogicRule

object ReplayUtils {
    /**
     * A result matches every rule that allows it. GREATER matches NOT_EQUAL, GREATER_THAN and
     * EQUAL_OR_GREATER_THAN, so GREATER with EQUAL_OR_LOWER_THAN gives false. Any other result
     * value never matches.
     */
    fun matchesRule(result: ComparisonResult, rule: ComparisonRule): Boolean = when (result) {
        ComparisonResult.EQUAL -> rule == ComparisonRule.EQUAL ||
            rule == ComparisonRule.EQUAL_OR_GREATER_THAN ||
            rule == ComparisonRule.EQUAL_OR_LOWER_THAN
        ComparisonResult.LOWER -> rule == ComparisonRule.NOT_EQUAL ||
            rule == ComparisonRule.LOWER_THAN ||
            rule == ComparisonRule.EQUAL_OR_LOWER_THAN
        ComparisonResult.GREATER -> rule == ComparisonRule.NOT_EQUAL ||
            rule == ComparisonRule.GREATER_THAN ||
            rule == ComparisonRule.EQUAL_OR_GREATER_THAN
        else -> false
    }

    /**
     * A false result stops an AND chain with FAST_FAIL, while under OR it continues as NEXT_FALSE.
     * A true result gives NEXT_TRUE for both, and any other logic value gives FAST_FAIL.
     */
    fun evaluateLogic(result: Boolean, logic: LogicRule): EvaluationResult = when (logic) {
        LogicRule.AND -> if (!result) EvaluationResult.FAST_FAIL else EvaluationResult.NEXT_TRUE
        LogicRule.OR -> if (!result) EvaluationResult.NEXT_FALSE else EvaluationResult.NEXT_TRUE
        else -> EvaluationResult.FAST_FAIL
    }

    fun createReplayConfig(context: Context, sessionReplay: I1_2): ScreenshotRecorderConfig {
        // On API 30 and above the bounds come from the current window metrics. Older versions
        // build a rectangle at the origin from the default display's real size.
        val stableDisplayBounds = if (Build.VERSION.SDK_INT >= 30) {
            val windowManager = context.getSystemService("window") as WindowManager
            val currentWindowMetrics = windowManager.currentWindowMetrics
            currentWindowMetrics.bounds
        } else {
            val realDisplayDimensions = Point()
            val windowManager = context.getSystemService("window") as WindowManager
            windowManager.defaultDisplay.getRealSize(realDisplayDimensions)
            Rect(0, 0, realDisplayDimensions.x, realDisplayDimensions.y)
        }

        // Round each dimension to the nearest multiple of 16
        var height = MathUtils.round(stableDisplayBounds.height() / context.resources.displayMetrics.density * sessionReplay.e.sizeScale)
        // Dividing by density converts pixels to dp before the size scale is applied. A remainder
        // of exactly 8 rounds down; for example, 360 gives remainder 8 and becomes 352, while 813
        // gives 13 and becomes 816.
        height += if (height % 16 > 8) { 16 - (height % 16) } else { -(height % 16) }

        var width = MathUtils.round(stableDisplayBounds.width() / context.resources.displayMetrics.density * sessionReplay.e.sizeScale)
        width += if (width % 16 > 8) { 16 - (width % 16) } else { -(width % 16) }

        // Each factor is the ratio of the rounded recording size to the physical bounds. For
        // example, a width of 1080 px at density 3 and scale 1 becomes 360, which rounds to 352,
        // giving a factor of 352/1080, about 0.326.
        val scaleFactorX = width.toFloat() / stableDisplayBounds.width()
        val scaleFactorY = height.toFloat() / stableDisplayBounds.height()

        return ScreenshotRecorderConfig(
            width,
            height,
            scaleFactorX,
            scaleFactorY,
            sessionReplay.f,
            sessionReplay.e.bitRate,
        )
    }
}

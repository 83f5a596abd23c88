/*
 * Resolves a navigator's name from its class and lazily builds a send-arrow vector icon; both keep
 * their results in shared state so repeat calls skip the work.
 */
package app.ui2

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathNode
import androidx.compose.ui.unit.dp
import androidx.navigation.Navigator

object NavigatorNames {

    @JvmField
    var cachedIcon: ImageVector? = null

    fun getNavigatorName(navigatorClass: Class<*>): String {
        val navigatorNameHints = androidx.navigation.U.b
        return navigatorNameHints[navigatorClass]
            ?: navigatorClass.getAnnotation(Navigator.Name::class.java)?.value.also { name ->
                require(!name.isNullOrEmpty()) {
                    "No @Navigator.Name annotation found for ${navigatorClass.simpleName}"
                }
                navigatorNameHints[navigatorClass] = name
            }!!
    }

    val SendIcon: ImageVector
        get() {
            cachedIcon?.let { return it }

            // Uses a 24 by 24 viewport drawn at 24dp, and autoMirror flips the arrow in
            // right-to-left layouts.
            val icon = ImageVector.Builder(
                "AutoMirrored.Filled.Send", 24.0.dp, 24.0.dp, 24.0f, 24.0f, autoMirror = true).apply {
                // Traces from (2.01,21) to the tip at (23,12), back to (2.01,3), down to (2,10),
                // then relative moves reach (17,12) and (2,14) before closing.
                addPath(
                    pathData = listOf(
                        PathNode.MoveTo(2.01f, 21.0f),
                        PathNode.LineTo(23.0f, 12.0f),
                        PathNode.LineTo(2.01f, 3.0f),
                        PathNode.LineTo(2.0f, 10.0f),
                        PathNode.RelativeLineTo(15.0f, 2.0f),
                        PathNode.RelativeLineTo(-15.0f, 2.0f),
                        PathNode.Close
                    ),
                    pathFillType = PathFillType.NonZero,
                    fill = SolidColor(Color.Black)
                )
            }
            return icon.build()
                .also { cachedIcon = it }
        }

}

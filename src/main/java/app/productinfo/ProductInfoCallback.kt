/*
 * Implements a two-argument callback whose kind picks between an item-click handler and a
 * subcompose measure policy. The two constructor arguments are reinterpreted for each kind. For
 * kind 0, the handler tracks an analytics event and copies the item's summary into an intent. It
 * then records the clicked view in the activity's pendingViews and starts the detail activity with
 * a shared-element transition. For other kinds, it measures one composable, sums the sizes of its
 * parts, and hands those sums in Dp to a second composable. It then lays out that second
 * composable at its own size.
 */
package app.productinfo

import android.content.Intent
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.ui.layout.SubcomposeMeasureScope
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Dp
import androidx.core.app.ActivityOptionsCompat
import app.benefits.header.AnalyticsTracker
import app.navigation2.BaseInsetsActivity
import au.com.valdevan.common.AnalyticsScreen
import au.com.valdevan.features.mycover.productinfo.ProductInfoDetailActivity

/**
 * For kind 0, firstArg must be an AnalyticsTracker and secondArg a BaseInsetsActivity. Otherwise
 * they must be the two composables. A mismatch throws ClassCastException at the casts.
 */
class ProductInfoCallback(
    private val firstArg: Any,
    private val kind: Int,
    private val secondArg: Any
) : Function2<Any, Any, Any> {

    override fun invoke(p1: Any, p2: Any): Any {
        when (kind) {
            0 -> {
                val item = p1 as ProductInfoItem
                val view = p2 as View
                val baseActivity = secondArg as BaseInsetsActivity

                (firstArg as AnalyticsTracker).trackEvent(
                    "inclusion_item_clicked",
                    mapOf("itemName" to item.heading, "itemType" to item.type),
                    context = baseActivity,
                    screen = AnalyticsScreen.PRODUCT_INFO_SEARCH
                )

                // Summary fields are nullable, so any of these extras may be put as null.
                val intent = Intent(baseActivity, ProductInfoDetailActivity::class.java).apply {
                    putExtra("title", item.summary.title)
                    putExtra("body", item.summary.body)
                    putExtra("disclaimer", item.summary.disclaimer)
                }

                // The clicked view becomes the shared element, paired by the transition name
                // stored in R.string.transition_item.
                val options = ActivityOptionsCompat.makeSceneTransitionAnimation(
                    baseActivity, view, baseActivity.getString(R.string.transition_item)
                )
                // The view is added to pendingViews before the activity starts, so it is already
                // recorded when the transition begins.
                baseActivity.pendingViews.add(view)
                baseActivity.startActivity(intent, options.toBundle())
                return Unit
            }

            else -> {
                val scope = p1 as SubcomposeMeasureScope
                val constraints = p2 as Constraints
                val viewToMeasure = firstArg as @Composable () -> Unit
                val content = secondArg as @Composable (Dp, Dp) -> Unit
                // Measure the views first, then compose the content with their summed size.
                val measureViewComposable = scope.subcompose(
                    "viewToMeasure"
                ) {
                    viewToMeasure()
                }
                // Each measurable gets the full incoming constraints, not what remains after the
                // ones before it.
                val measuredViews = measureViewComposable.map { measurable ->
                    measurable.measure(constraints)
                }
                // Both axes are summed. For example, parts of 40x20 and 60x30 px give a width of
                // 100 and a height of 50.
                val totalMinWidth = measuredViews.sumOf { it.measuredWidth }
                val totalHeight = measuredViews.sumOf { it.measuredHeight }
                val contentPlaceable = scope.subcompose("content") {
                    // toDp converts the pixel sums using the density provided by the measure
                    // scope.
                    with(scope) { content(totalMinWidth.toDp(), totalHeight.toDp()) }
                }.firstOrNull()?.measure(constraints)
                // The layout takes the content's size, or 0x0 when it is absent. The measured
                // views are never placed and only feed the size values.
                return scope.layout(
                    width = contentPlaceable?.width ?: 0,
                    height = contentPlaceable?.height ?: 0
                ) {
                    contentPlaceable?.place(0, 0)
                }
            }
        }
    }
}

/*
 * Lays out four constrained elements in a ConstraintLayoutScope supplied by the caller. At the
 * parent start sits an item from findItem. After it comes an onEvent element that is shown only
 * when checked, then a large heading text. Below the heading is a column with a label and an
 * optional caption. On each composition, stateHolder is written and the scope is reset before refs
 * are created, so the refs and constraints are rebuilt in every pass.
 */
package app.ui.cards2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.c_2
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.Visibility
import app.ui2.dimen
import app.ui2.findItem
import app.ui2.onEvent

/**
 * Constraint layout content: a title, an indicator, a heading text and a column
 * with a label and an optional caption.
 */
internal class ToggleRowContent(
    private val stateHolder: MutableState<Unit>,
    private val toggleController: ConstraintLayoutScope,
    private val onClick: () -> Unit,
    private val checked: Boolean,
    private val enabled: Boolean,
    private val title: String,
    private val text: String,
    private val paddingBottom: Dp,
    private val label: String,
    private val caption: String?
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        stateHolder.value = Unit
        toggleController.reset()
        // The ref names do not follow visual order: fourth is the leading item, third the checked
        // element, first the heading and second the column.
        val (first, second, third, fourth) = toggleController.createRefs()
        with(toggleController) {
            onEvent(
                Modifier
                    .constrainAs(third) {
                        start.linkTo(fourth.end)
                        centerVerticallyTo(fourth)
                        // When unchecked, third is Gone. Constraint layout then shrinks it to zero
                        // size at its anchor, so the heading, which links to third's end, sits
                        // right after fourth.
                        visibility = if (checked) Visibility.Visible else Visibility.Gone
                    }
                    .padding(start = dimen(R.dimen.extend_cover_fab_margin)),
                enabled = enabled
            )
            findItem(
                title,
                Modifier.constrainAs(fourth) {
                    start.linkTo(parent.start)
                    // fourth centers on the heading and third centers on fourth, so the three
                    // share one vertical center.
                    centerVerticallyTo(first)
                }
            )
            Text(
                text = text,
                modifier = c_2.o(Modifier)
                    .constrainAs(first) {
                        start.linkTo(third.end)
                        // The heading is the only element pinned to the parent's top, so it fixes
                        // the row's vertical position.
                        top.linkTo(parent.top)
                    }
                    .padding(start = dimen(R.dimen.extend_cover_fab_margin)),
                style = MaterialTheme.typography.titleLarge,
                color = MaterialTheme.colorScheme.onSurface,
            )
            Column(
                modifier = Modifier
                    .constrainAs(second) {
                        // The column lines up with the heading's start rather than with the
                        // leading item.
                        start.linkTo(first.start)
                        top.linkTo(first.bottom)
                    }
                    .padding(top = dimen(2131165888), start = dimen(2131165846), bottom = paddingBottom),
                verticalArrangement = Arrangement.spacedBy(dimen(R.dimen.feed_buttons_stacked_gap)),
            ) {
                Text(
                    text = label,
                    style = MaterialTheme.typography.bodyLarge,
                    color = MaterialTheme.colorScheme.onSurface,
                )
                // A null caption adds no Text, so the spacedBy gap appears only when both texts
                // are present.
                caption?.let { t ->
                    Text(
                        text = t,
                        style = MaterialTheme.typography.bodySmall,
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                    )
                }
            }
        }
    }
}

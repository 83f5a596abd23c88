/*
 * Draws one of two kinds of column content from loosely typed fields, which the caller must fill
 * to match arity. A zero arity lays out one dropdown row per popup menu item and closes the menu
 * through the shared expanded state on click. Any other arity shows a policy card icon button
 * followed by an anchored action button, whose disabled description depends on the onboarding
 * event.
 */
package app.ui.cards2

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredWidth
import androidx.compose.foundation.layout.width
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import app.onboarding.PriteRixData2
import app.onboarding.OnboardingState
import app.ui2.AnchoredActionButton
import app.ui2.AppIconButton
import app.ui2.DimensionResources
import app.ui2.ExceptionMapper
import au.com.valdevan.common.composable.PopupMenuItem

/**
 * arity 0 draws dropdown items from a List<PopupMenuItem> in `object` and a MutableState<Boolean>
 * in `state`. Any other value draws a card from PriteRixData2 and OnboardingState. In both
 * branches color is a width.
 */
class PopupMenuLambda(
    val color: Dp,
    val arity: Int,
    val `object`: Any,
    val `state`: Any
) {
    @Composable
    operator fun invoke(columnScope: ColumnScope) {
        if (arity == 0) {
            @Suppress("UNCHECKED_CAST")
            val itemList = `object` as List<PopupMenuItem>
            @Suppress("UNCHECKED_CAST")
            val expanded = `state` as MutableState<Boolean>
            // Items are drawn in list order, and an empty list draws nothing.
            for (item in itemList) {
                // Items without their own tint use the theme colour
                val colorVal = item.tint ?: MaterialTheme.colorScheme.onSurfaceVariant
                // The text and leading icon slots both use PopupMenuItemContent with the same item
                // and colour, with invoke 0 for the text and 1 for the icon. A click first sets
                // expanded to false, which closes the menu, and then runs the item's own onClick.
                DropdownMenuItem(
                    text = { PopupMenuItemContent(item = item, textColor = colorVal, invoke = 0)() },
                    onClick = {
                        expanded.value = false
                        item.onClick()
                    },
                    modifier = Modifier.width(color),
                    leadingIcon = {
                        PopupMenuItemContent(item = item, textColor = colorVal, invoke = 1)()
                    }
                )
            }
        } else {
            // Throws ClassCastException unless `object` is a PriteRixData2 whenever arity is
            // non-zero.
            val card = (`object` as PriteRixData2).card
            val startPadding = androidx.compose.ui.res.dimensionResource(id = R.dimen.extend_cover_fab_margin)
            val topPadding = androidx.compose.ui.res.dimensionResource(id = R.dimen.extend_cover_fab_margin)
            val endPadding = androidx.compose.ui.res.dimensionResource(id = R.dimen.extend_cover_fab_margin)
            val base = Modifier.padding(
                start = startPadding,
                top = topPadding,
                end = endPadding
            )
            // Wide layouts get a fixed card width
            val finalModifier = if (color >= LayoutBreakpoints.wideScreenWidth) {
                // requiredWidth overrides the parent's incoming width constraints, so at or above
                // the breakpoint the card keeps this width even in a narrower slot. Below the
                // breakpoint the card has only its padding.
                base.requiredWidth(androidx.compose.ui.res.dimensionResource(id = 2131166150))
            } else {
                base
            }
            // The card's brand logo, policy number and policy name feed the icon, description and
            // content description.
            AppIconButton(
                icon = card.brandLogoResource,
                description = card.policyNumber,
                contentDescription = card.policyName,
                modifier = finalModifier,
                0,
                0L
            )
            val btnModifier = Modifier.padding(
                start = androidx.compose.ui.res.dimensionResource(id = R.dimen.retry_error_spacing),
                end = androidx.compose.ui.res.dimensionResource(id = R.dimen.retry_error_spacing),
                bottom = androidx.compose.ui.res.dimensionResource(id = R.dimen.retry_error_spacing)
            )
            val connectText = androidx.compose.ui.res.stringResource(2132017495)
            val offsetText = androidx.compose.ui.res.stringResource(2132017487)
            val disabledText = androidx.compose.ui.res.stringResource(2132017205)
            // The button gets the disabled text as its content description only when the
            // onboarding event is disabled. When the event is enabled, the description is null.
            val connectHiddenDesc = if ((`state` as OnboardingState).event.enabled) {
                null
            } else {
                disabledText
            }
            // The first string resource becomes the label and the second goes to gradientAngle,
            // with no leading icon resource.
            AnchoredActionButton(
                label = connectText,
                modifier = btnModifier,
                leadingIconResource = null,
                gradientAngle = offsetText,
                disabledContentDescription = connectHiddenDesc
            )
        }
    }
}

/*
 * Packs the arguments for one of three Compose content blocks into five untyped slots and two
 * resource ids, then casts them back to concrete types when invoked. Each public constructor fixes
 * the slot layout its kind expects, so the casts succeed only when the kind matches the stored
 * slots. A mismatch throws ClassCastException during composition. The seven-argument constructor
 * always builds kind 1, while the eight-argument one takes its kind from the caller.
 */
package app.ui.content

import android.content.Context
import android.view.View
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.viewinterop.AndroidView
import androidx.constraintlayout.compose.ConstraintLayoutScope
import app.common.SectionContent
import app.state.SectionState
import au.com.valdevan.R

/**
 * Composable content shared by several call sites; [kind] selects which content is emitted.
 * Kind 0 hosts an Android view, kind 1 lays out the contact block, any other kind shows a section.
 */
class ContentLambda private constructor(
    private val kind: Int,
    private val first: Any?,
    private val second: Any?,
    private val third: Any?,
    private val fourth: Any?,
    private val fifth: Any?,
    private val firstId: Int,
    private val secondId: Int
) {
    /**
     * Always builds kind 1. Slot one holds the tracker state, slot two the constraint scope and
     * slot three the helpers callback. Slots four and five hold the call and email texts, either
     * of which may be null.
     */
    constructor(
        contentTracker: MutableState<Unit>,
        scope: ConstraintLayoutScope,
        onHelpersChanged: () -> Unit,
        firstId: Int,
        secondId: Int,
        firstText: String?,
        secondText: String?
    ) : this(1, contentTracker, scope, onHelpersChanged, firstText, secondText, firstId, secondId)

    /**
     * Puts the function in slot four and the modifier in slot five. The caller's kind must match
     * the slot types the casts below expect; kind 0, for example, needs a view factory in slot
     * one.
     */
    constructor(
        first: Any?,
        modifier: Modifier,
        second: Any?,
        third: Any?,
        fourth: Function<*>,
        firstId: Int,
        secondId: Int,
        kind: Int
    ) : this(kind, first, second, third, fourth, modifier, firstId, secondId)

    @Composable
    operator fun invoke() {
        when (kind) {
            0 -> {
                // Slot one is the view factory and slot two an optional reset callback. Slots
                // three and four hold the release and update callbacks, and slot five the
                // modifier.
                AndroidView(
                    factory = first as (Context) -> View,
                    modifier = fifth as Modifier,
                    onReset = second as ((View) -> Unit)?,
                    onRelease = third as (View) -> Unit,
                    update = fourth as (View) -> Unit
                )
            }

            1 -> {
                (first as MutableState<Unit>).value = Unit
                val scope = second as ConstraintLayoutScope
                // Clears the scope's earlier references and helpers so createRefs below starts
                // afresh on every recomposition.
                scope.reset()
                with(scope) {
                    // One reference per child placed below; each child is constrained through its
                    // own reference.
                    val (iconRef, callColumnRef, emailColumnRef, backgroundRef) = createRefs()
                    // Icon from the first resource id, pinned to the top-start corner and inset by
                    // the same margin on both sides.
                    Image(
                        painter = painterResource(firstId),
                        contentDescription = null,
                        modifier = Modifier
                            .padding(
                                start = dimensionResource(R.dimen.extend_cover_fab_margin),
                                top = dimensionResource(R.dimen.extend_cover_fab_margin)
                            )
                            .size(dimensionResource(2131165885))
                            .constrainAs(iconRef) {
                                top.linkTo(parent.top)
                                start.linkTo(parent.start)
                            }
                    )
                    // Background from the second resource id, anchored bottom-end, filling the
                    // height and nearly transparent at 5 percent alpha.
                    Image(
                        painter = painterResource(secondId),
                        contentDescription = null,
                        modifier = Modifier.constrainAs(backgroundRef) {
                            bottom.linkTo(parent.bottom)
                            end.linkTo(parent.end)
                        },
                        contentScale = ContentScale.FillHeight,
                        alpha = 0.05f
                    )
                    // Call block: spans the width, anchored bottom-start, with children stacked
                    // from the bottom and aligned to the start.
                    Column(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(
                                start = dimensionResource(R.dimen.extend_cover_fab_margin),
                                end = dimensionResource(R.dimen.extend_cover_fab_margin),
                                bottom = dimensionResource(R.dimen.feed_buttons_side_margin)
                            )
                            .constrainAs(callColumnRef) {
                                bottom.linkTo(parent.bottom)
                                start.linkTo(parent.start)
                            },
                        verticalArrangement = Arrangement.Bottom,
                        horizontalAlignment = Alignment.Start
                    ) {
                        Text(
                            text = stringResource(R.string.pro_info_call),
                            color = colorResource(R.color.prod_info_label),
                            style = MaterialTheme.typography.labelSmall
                        )
                        // The call text comes from slot four; when it is null, only the label is
                        // shown.
                        val firstText = fourth as String?
                        if (firstText != null) {
                            Text(
                                text = firstText,
                                color = colorResource(R.color.prod_info_content),
                                style = MaterialTheme.typography.bodyMedium
                            )
                        }
                    }
                    // Email block: mirrors the call block at the top-end corner, with children
                    // aligned to the end.
                    Column(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(
                                top = dimensionResource(R.dimen.extend_cover_fab_margin),
                                end = dimensionResource(R.dimen.extend_cover_fab_margin)
                            )
                            .constrainAs(emailColumnRef) {
                                top.linkTo(parent.top)
                                end.linkTo(parent.end)
                            },
                        verticalArrangement = Arrangement.Bottom,
                        horizontalAlignment = Alignment.End
                    ) {
                        Text(
                            text = stringResource(R.string.pro_info_email),
                            color = colorResource(R.color.prod_info_label),
                            style = MaterialTheme.typography.labelSmall
                        )
                        // Slot five carries the email text; null leaves just the label.
                        val secondText = fifth as String?
                        if (secondText != null) {
                            Text(
                                text = secondText,
                                color = colorResource(R.color.prod_info_content),
                                style = MaterialTheme.typography.bodyMedium
                            )
                        }
                    }
                }
            }

            else -> {
                // Here slot one is a Boolean, slot five the modifier, slot two the section state,
                // slot three a string and slot four the composable body.
                SectionContent(
                    first as Boolean,
                    fifth as Modifier,
                    second as SectionState,
                    third as String,
                    fourth as @Composable () -> Unit
                )
            }
        }
    }
}

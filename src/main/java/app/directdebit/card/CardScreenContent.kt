/*
 * Content of a scaffold-style screen, called with its PaddingValues. A full-size box holds a
 * scrolling container with header and card content that starts below the top padding and follows
 * the top app bar's nested scrolling. Over it, a Next button is anchored at the bottom centre. The
 * button's enabled flag and click handler come from the constructor, as do the state and back
 * action given to the content.
 */
package app.directdebit.card

import androidx.compose.foundation.layout.PaddingValues
import app.ui.compose.j2_2
import app.auth0.IncludedLayouts
import app.directdebit.ScrollStateContent
import app.navigation2.AnchoredButtonData
import app.navigation2.ResultScreenButton
import app.ui.cards2.CardStateContent
import app.ui.cards2.ScrollStateBinder
import app.ui2.AnchoredScrollContainer
import app.ui2.PreferenceScreens
import androidx.compose.runtime.Composer
import au.com.valdevan.R

@OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)
internal class CardScreenContent(
    private val modifier: androidx.compose.ui.Modifier,
    private val theme: androidx.compose.material3.TopAppBarScrollBehavior,
    private val navigator: ScrollStateBinder,
    private val enabled: Boolean,
    private val onClick: Function0<Unit>,
    private val state: DirectDebitCardState,
    private val onBack: Function0<Unit>
) : Function3<PaddingValues, Composer, Int, Unit> {
    public override fun invoke(paddingValues: PaddingValues, p1: Composer, p2: Int) {
        val composer = p1 as Composer
        var dirty = p2
        // If the caller passed no change bits for paddingValues, the padding is compared here: 4
        // when it changed, 2 when it is equal.
        if ((p2 and 6) == 0) {
            dirty = p2 or (if (composer.changed(paddingValues)) 4 else 2)
        }
        // 18 under mask 0x13 means the padding is known to be equal and nothing else changed; only
        // then may a skipping composer skip the body.
        if ((dirty and 0x13) == 18 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val fillMaxSize = androidx.compose.foundation.layout.c_2.c
            val boxModifier = modifier.then(fillMaxSize)
            val measurePolicy = G.q_2.e(androidx.compose.ui.Alignment.TopStart, false)
            val compositeKeyHash = composer.compoundKeyHash
            val localMap = composer.currentCompositionLocalMap
            val materialized = p0.a_2.d(composer, boxModifier)
            val nodeFactory = O0.j_2.b
            composer.startReusableNode()
            // A new node is created on first composition; later passes reuse the existing one.
            if (composer.inserting) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            d0.d_2.U(composer, measurePolicy, O0.j_2.f)
            d0.d_2.U(composer, localMap, O0.j_2.e)
            val setCompositeKeyHash = O0.j_2.g
            // The composite key hash is written only on insert or when it differs from the
            // remembered value.
            if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
                r3.c_2.n(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
            }
            d0.d_2.U(composer, materialized, O0.j_2.d)
            val boxScope = androidx.compose.foundation.layout.b_2.a
            // Fills the box below the top padding and hooks up nested scrolling
            val scrollModifier = androidx.compose.ui.input.nestedscroll.a_2.a(
                androidx.compose.foundation.layout.a_2.n(fillMaxSize, 0.0f, paddingValues.calculateTopPadding().value, 0.0f, 0.0f, 13),
                theme.nestedScrollConnection as j2_2,
                null
            )
            val header = l0.b_2.b(-1564500066, ScrollStateContent(navigator, 2), composer)
            val content = l0.b_2.b(-1151593859, CardStateContent(state, onBack, enabled), composer)
            AnchoredScrollContainer(scrollModifier, navigator, null, null, header, content, composer, 221184, 12)
            val buttonModifier = boxScope.a(androidx.compose.foundation.layout.c_2.a, androidx.compose.ui.Alignment.BottomCenter)
            val stringRes = D8.W5_2.d(composer, R.string.direct_debit_card_next)
            val icon = D8.j6_2.b()
            // The title is the direct_debit_card_next string.
            val button = ResultScreenButton(title = stringRes, isEnabled = enabled, iconVector = icon, onClick = onClick)
            val buttonData = AnchoredButtonData(button)
            // The scaffold's bottom padding is passed to PreferenceScreens in Dp along with the
            // button.
            val bottomPadding = paddingValues.calculateBottomPadding().value
            PreferenceScreens(buttonData, navigator, buttonModifier, androidx.compose.ui.unit.Dp(bottomPadding), composer, 0)
            composer.endNode()
        }
    }


}

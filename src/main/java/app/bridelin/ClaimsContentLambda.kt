/*
 * Supplies small composable content blocks for the claim screens, each bound to one action
 * callback and chosen by kind. Every branch first casts the scope to the type its caller provides
 * and checks the changed flags to skip recomposition. It then either delegates to a shared
 * component with the action wired in or, for the default kind, builds a column layout node by
 * hand. Kinds 1, 4 and 5 produce the same back button.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "OPT_IN_USAGE_ERROR")

package app.bridelin

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.LocalColorScheme
import androidx.compose.material3.LocalTypography
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.Updater
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.materialize as materializeModifier
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.unit.dp
import app.claims.ui.ClaimOptionItems
import app.layout.RowWeight
import app.outline.Outlines
import app.ui2.ActionButtons
import app.ui2.AppBarNavigation
import app.ui2.AppIcons
import app.ui2.DimensionResources
import app.ui2.StringResources

// Composable content lambdas of the before-you-start screens, selected by kind:
//   0: anchored button column, 1/4/5: app bar back button, 2/3: list items, else: elevated card content
class ClaimsContentLambda(
    private val action: Function0<*>,
    private val kind: Int,
) : (Any?, Any?, Any?) -> Any? {

    override fun invoke(scope: Any?, composerArg: Any?, changedArg: Any?): Any? {
        // This plain Modifier is the base used by kinds 0 and 3.
        val modifier = Modifier
        when (kind) {
            0 -> {
                // The cast only checks the scope type and its result is unused; a wrong scope
                // throws here.
                scope as ColumnScope
                val composer = composerArg as Composer
                val changed = (changedArg as Number).toInt()
                // Only the bits masked by 0x11 matter. Incoming flags of 16 skip when the composer
                // allows it, while 17 or 0 always compose the body.
                if ((changed and 0x11) == 16 && (composer as ComposerImpl).skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // The continue button gets 24 dp on the left, right and top, and 16 dp below.
                    val spacing = 24.dp
                    BrideLinButtons.continueButton(
                        48, composer, action,
                        modifier.padding(horizontal = spacing).padding(top = spacing, bottom = 16.dp)
                    )
                }
            }

            // Kinds 4 and 5 repeat this back button, with action passed in.
            1 -> {
                scope as RowScope
                val composer = composerArg as Composer
                val changed = (changedArg as Number).toInt()
                if ((changed and 0x11) == 16 && (composer as ComposerImpl).skipping) {
                    composer.skipToGroupEnd()
                } else {
                    AppBarNavigation.backButton(null, false, action, composer, 0, 3)
                }
            }

            2 -> {
                scope as LazyItemScope
                val composer = composerArg as Composer
                val changed = (changedArg as Number).toInt()
                if ((changed and 0x11) == 16 && (composer as ComposerImpl).skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // This list item fills the width, with 24 dp horizontal and 16 dp vertical
                    // padding. Kind 3 differs by taking row weight instead of full width and by
                    // passing 0 in place of 48.
                    ClaimOptionItems.item(
                        48, composer, action,
                        Modifier.fillMaxWidth().padding(horizontal = 24.dp, vertical = 16.dp)
                    )
                }
            }

            3 -> {
                scope as LazyItemScope
                val composer = composerArg as Composer
                val changed = (changedArg as Number).toInt()
                if ((changed and 0x11) == 16 && (composer as ComposerImpl).skipping) {
                    composer.skipToGroupEnd()
                } else {
                    ClaimOptionItems.item(
                        0, composer, action,
                        RowWeight.instance.weighted(modifier, true).padding(horizontal = 24.dp, vertical = 16.dp)
                    )
                }
            }

            4, 5 -> {
                scope as RowScope
                val composer = composerArg as Composer
                val changed = (changedArg as Number).toInt()
                if ((changed and 0x11) == 16 && (composer as ComposerImpl).skipping) {
                    composer.skipToGroupEnd()
                } else {
                    AppBarNavigation.backButton(null, false, action, composer, 0, 3)
                }
            }

            else -> {
                // The default kind builds a padded column holding an icon, a title, body text and
                // a contact button.
                scope as ColumnScope
                val composer = composerArg as Composer
                val changed = (changedArg as Number).toInt()
                if ((changed and 0x11) == 16 && (composer as ComposerImpl).skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val cardModifier = Modifier
                    val paddedModifier = cardModifier.padding(DimensionResources.get(composer, R.dimen.extend_cover_fab_margin))
                    // Children are separated by section_vertical_padding, and the title and button
                    // add the same amount again as top padding. With a 16 dp section padding, the
                    // gap above each of them is 32 dp, while the body sits 16 dp below the title.
                    val measurePolicy = columnMeasurePolicy(
                        Arrangement.spacedBy(DimensionResources.get(composer, R.dimen.section_vertical_padding)),
                        Alignment.Start,
                        composer,
                        0
                    )
                    // The key hash, composition locals and materialized modifier are read before
                    // the node starts, then applied to it by the updater calls.
                    val composerImpl = composer as ComposerImpl
                    val keyHash = composerImpl.compoundKeyHash
                    val localMap = composerImpl.currentCompositionLocalMap
                    val materialized = composer.materializeModifier(paddedModifier)
                    val constructor = ComposeUiNode.Constructor
                    // Column layout node
                    composerImpl.startReusableNode()
                    // Creates the node on first composition and reuses it afterwards.
                    if (composerImpl.inserting) {
                        composerImpl.createNode(constructor)
                    } else {
                        composerImpl.useNode()
                    }
                    Updater<ComposeUiNode>(composer).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
                    Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
                    val setKeyHash = ComposeUiNode.SetCompositeKeyHash
                    // The key hash is rewritten only when inserting or when the stored value
                    // differs.
                    if (composerImpl.inserting || composerImpl.rememberedValue() != keyHash) {
                        Outlines.setCompositeKeyHash(keyHash, composerImpl, keyHash, setKeyHash)
                    }
                    Updater<ComposeUiNode>(composer).set(materialized, ComposeUiNode.SetModifier)
                    val colorSchemeLocal = LocalColorScheme
                    // Colours and text styles come from the current material theme through the
                    // composer, so the icon is tinted primary and both texts use onSurface.
                    val primary = composerImpl.consume(colorSchemeLocal).primary
                    // The icon uses the same string for its name and its content description, and
                    // its size comes from a dimension resource.
                    AppIcons.icon(
                        "internal:plagiarism",
                        cardModifier.size(DimensionResources.get(composer, 2131165439)), null,
                        "internal:plagiarism", primary, null, null, composer, 3078, 100
                    )
                    val title = StringResources.get(composer, 2132018063)
                    val typographyLocal = LocalTypography
                    val titleStyle = composerImpl.consume(typographyLocal).titleLarge
                    val titleColor = composerImpl.consume(colorSchemeLocal).onSurface
                    Text(
                        title,
                        cardModifier.padding(top = DimensionResources.get(composer, R.dimen.section_vertical_padding)),
                        titleColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        titleStyle, composer, 0, 0, 65528
                    )
                    val body = StringResources.get(composer, 2132018062)
                    val bodyStyle = composerImpl.consume(typographyLocal).bodyLarge
                    Text(
                        body, null, composerImpl.consume(colorSchemeLocal).onSurface, 0L, null, null, null, 0L,
                        null, null, 0L, 0, false, 0, 0, null, bodyStyle, composer, 0, 0, 65530
                    )
                    // The contact button is the only element in this column wired to action.
                    ActionButtons.button(
                        StringResources.get(composer, R.string.account_menu_contact_us),
                        cardModifier.padding(top = DimensionResources.get(composer, R.dimen.section_vertical_padding)),
                        false, action, false, null, composer, 0, 52
                    )
                    // Closes the column node opened above, so every child must be composed before
                    // this call.
                    composerImpl.endNode()
                }
            }
        }
        // Every kind returns Unit.
        return Unit
    }
}

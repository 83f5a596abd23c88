/*
 * Builds the category selection screen in Compose. categoryScreen picks one overflow menu entry
 * from the state's chat flag, then hands a scaffold its top bar and its content section.
 * categoryList and categoryCard supply the list and card pieces. categoryList wraps
 * ClaimsLazyColumnContent in a remembered LazyListScope lambda, so the column keeps receiving the
 * same lambda until one of its five inputs changes. categoryCard turns a no-argument click into
 * the one-argument handler that the card button expects.
 */
package claims.selectcategory

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.support.LazyColumnComposables
import app.ui.cards2.CardContentType
import app.ui.compose.ComposeDefaults
import app.ui.compose.LocalAppColors
import app.ui.compose.rememberLayoutState
import app.ui.compose.scaffold
import app.ui2.CardComposables
import app.ui2.OverflowIcons
import app.ui2.color
import app.ui2.stringRes
import au.com.valdevan.common.composable.CardBodyData
import au.com.valdevan.common.composable.CardButtonData
import au.com.valdevan.common.composable.CardIcon
import au.com.valdevan.common.composable.OverflowMenuItem
import au.com.valdevan.domain.model.ActionV2
import au.com.valdevan.domain.model.ClaimCategoryItem

/**
 * Draws a text card with a forward arrow icon and an apply button, and wires onClick to the
 * button's click handler.
 */
@Composable
fun categoryCard(
    onClick: () -> Unit,
    modifier: Modifier
) {
    // The card button passes an argument that the click handler does not need
    val onButtonClick: (Any?) -> Unit = remember(onClick) { { onClick() } }
    //Card
    CardComposables.CardByType(
        cardType = CardContentType.Text,
        cardBodyData = CardBodyData(
            title = stringRes(R.string.claim_type_card_title),
            contentDescription = stringRes(R.string.claim_type_card_description)
        ),
        modifier = modifier,
        cardIcon = CardIcon(
            null,
            R.drawable.ic_arrow_forward,
            LocalAppColors.current.primary,
            null
        ),
        buttonData = CardButtonData(
            buttonData = ActionV2(
                actionText = stringRes(R.string.buttons_action_apply),
                icon = "rightUpArrow",
            ),
            onClick = onButtonClick
        ),
    )
}

/**
 * Shows the items in a lazy column and passes the card flag, card click and spacer height on to
 * ClaimsLazyColumnContent.
 */
@Composable
fun categoryList(
    showCard: Boolean,
    onCardClick: () -> Unit,
    onItemClick: (ClaimCategoryItem) -> Unit,
    items: List<ClaimCategoryItem>,
    spacerHeight: Float,
    modifier: Modifier
) {
    // The lambda is keyed on all five inputs, so a change to any of them builds a new one;
    // otherwise recomposition reuses the old one.
    val content: LazyListScope.() -> Unit = remember(items, onItemClick, showCard, onCardClick, spacerHeight) {
        {
            // The arguments go in the order items, showCard, onItemClick, onCardClick,
            // spacerHeight, which is not the order of categoryList's own parameters.
            ClaimsLazyColumnContent(
                items,
                showCard,
                onItemClick,
                onCardClick,
                spacerHeight
            )
        }
    }
    LazyColumnComposables.lazyColumn(
        content = content,
        modifier = modifier
    )
}

/**
 * Holds no state of its own: each callback passes straight through to the toolbar or the content
 * section.
 */
@Composable
fun categoryScreen(
    state: SelectACategoryState,
    onBackPress: () -> Unit,
    onCategoryClick: (ClaimCategoryItem) -> Unit,
    onChangeCoverClick: () -> Unit,
    onContactUsClick: () -> Unit,
    onChatClick: () -> Unit,
    onCancelClaimClick: () -> Unit,
    modifier: Modifier = Modifier,
) {

    // The same value goes to both the toolbar and contentSection, so both work from one layout
    // state.
    val includedLayouts = ComposeDefaults.includedLayouts(rememberLayoutState())

    // isChatEnabled is nullable, so a null value takes the else branch and gives the contact-us
    // entry.
    val overflowMenuItems: OverflowMenuItem = if (state.isChatEnabled == true) {
        OverflowMenuItem(
            text = stringRes(R.string.chat_toolbar_option),
            contentDescription = stringRes(R.string.overflow_menu_content_description_text),
            icon = OverflowIcons.moreIcon(),
            onClick = onChatClick,
        )
    } else {
        // This entry has no text, uses chat_toolbar_option as its content description, and a click
        // opens contact us rather than chat.
        OverflowMenuItem(
            contentDescription = stringRes(R.string.chat_toolbar_option),
            icon = OverflowIcons.moreIcon(),
            onClick = onContactUsClick
        )
    }

    // The modifier goes to the content section, not to the scaffold itself.
    scaffold(
        backGroundColor = color(R.color.smoke_white),
        topBar = {
            toolBar(
                backListener = onBackPress,
                overflowMenuItems = overflowMenuItems,
                includedLayouts = includedLayouts,
                extraAction = onCancelClaimClick
            )
        },
        content = { padding ->
            contentSection(
                modifier = modifier,
                state = state,
                padding = padding,
                includedLayouts = includedLayouts,
                onChangeCoverClick = onChangeCoverClick,
                onCategoryClick = onCategoryClick
            )
        }
    )
}

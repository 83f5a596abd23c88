/*
 * Draws one address field in one of two layouts, chosen by which public constructor built it. The
 * constructor that takes isEditable first sets type 0, a clickable list item. The one that takes
 * addressText first sets type 1, a row of two toggle options split by a full-height divider. Both
 * layouts report clicks through onClick. In the list item, the rootView passed to Content is the
 * view forwarded to onClick.
 */
package app.editmember

import actions.CallbackAction
import android.view.View
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material3.ListItem
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.VerticalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.ui2.ToggleOption

/**
 * Clickable address list item (type 0) or a row of two selectable options split by a divider (type 1).
 */
class AddressFieldContent private constructor(
    private val type: Int,
    private val addressText: String?,
    private val isEditable: Boolean,
    private val onClick: (View) -> Unit,
    private val validationError: String?
) {

    /**
     * The two public constructors differ only in argument order, so swapping the first two
     * arguments picks a different layout.
     */
    constructor(
        addressText: String?,
        isEditable: Boolean,
        onClick: (View) -> Unit,
        validationError: String?
    ) : this(1, addressText, isEditable, onClick, validationError)

    constructor(
        isEditable: Boolean,
        onClick: (View) -> Unit,
        addressText: String?,
        validationError: String?
    ) : this(0, addressText, isEditable, onClick, validationError)

    @Composable
    fun Content(rootView: Any) {
        // In this branch rootView must be a View, or the cast throws ClassCastException.
        if (type == 0) {
            val view = rootView as View
            // The row can be clicked only while isEditable is false. Supporting content appears
            // only when addressText is null, and the trailing content is always shown.
            ListItem(
                headlineContent = { AddressHeadline(0, addressText, validationError).Content() },
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable(
                        enabled = !isEditable,
                        onClick = {
                            onClick(view)
                        }
                    ),
                supportingContent = if (addressText != null) null else EditMemberDetailComposables.addressSupportingContent,
                trailingContent = EditMemberDetailComposables.addressTrailingContent
            )
        } else {
            Row(
                modifier = Modifier.height(IntrinsicSize.Min)
            ) {
                // Keying remember on onClick keeps the same callback object across recompositions
                // until a different onClick is passed in.
                val onFirstOptionClick = remember(onClick) { CallbackAction(15, onClick) }
                // The two options get opposite values of isEditable as their second argument. In
                // this layout addressText and validationError are passed as the first argument of
                // each option.
                ToggleOption(addressText, !isEditable, null, onFirstOptionClick)
                VerticalDivider(
                    modifier = Modifier.fillMaxHeight(),
                    color = MaterialTheme.colorScheme.outline
                )
                val onSecondOptionClick = remember(onClick) { CallbackAction(16, onClick) }
                ToggleOption(validationError, isEditable, null, onSecondOptionClick)
            }
        }
    }
}

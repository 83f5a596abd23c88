/*
 * Bundles an optional header, content blocks and action buttons together.
 */
package app.payments2

import app.directdebit4.ButtonItem

data class Data(
    val header: Header?,
    val blocks: List<Block>,
    val actions: List<ButtonItem>
)

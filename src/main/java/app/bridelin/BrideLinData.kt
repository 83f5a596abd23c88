/*
 * Text shown in the screen header, plus the flag that picks the chat menu entry.
 */
package app.bridelin

data class Data(
    val title: String,
    val subtitle: String,
    val body: String,
    val isChatEnabled: Boolean,
)

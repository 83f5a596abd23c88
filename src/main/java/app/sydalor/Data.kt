/*
 * Text for one prompt screen; footnote is null on the opt-in screens.
 */
package app.sydalor

data class Data(val title: String, val body: String, val footnote: String?)

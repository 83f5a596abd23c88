/*
 * Detail-list row of a label and a value, diffed by both fields.
 */
package app.coverlist

class LabelValueItem(val itemLabel: String, val itemValue: String) : CoverDetailRow()

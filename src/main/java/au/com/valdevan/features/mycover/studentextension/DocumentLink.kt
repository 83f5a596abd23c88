/*
 * Pairs a document's display title with the URL it points to.
 */
package au.com.valdevan.features.mycover.studentextension

data class DocumentLink(val title: String, val url: String)

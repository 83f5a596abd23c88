/*
 * Declares one mapping from a URL string to another string.
 */
package app.contactus

interface UrlTransformer {
    fun transformUrl(url: String): String
}

/*
 * Holds a section-heading composable and two HTTP header helpers. combineHeaders merges a cached
 * response's headers with a network response's, and it relies on isEndToEnd to separate hop-by-hop
 * fields from end-to-end ones.
 */
package app.ui2

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import okhttp3.Headers

/**
 * Draws a divider or a blank spacer with the same vertical padding, then the title if one is
 * given. A null title leaves only the gap.
 */
@Composable
fun Section(title: String?, divider: Boolean = false) {
    Column {
        if (divider) {
            HorizontalDivider(
                Modifier.padding(vertical = dimensionResource(R.dimen.section_vertical_padding)),
                color = MaterialTheme.colorScheme.outlineVariant,
            )
        } else {
            Spacer(Modifier.padding(vertical = dimensionResource(R.dimen.section_vertical_padding)))
        }
        if (title != null) {
            Text(
                title,
                Modifier.padding(
                    dimensionResource(R.dimen.extend_cover_fab_margin),
                    dimensionResource(R.dimen.section_vertical_padding),
                    dimensionResource(R.dimen.extend_cover_fab_margin),
                    dimensionResource(R.dimen.feed_buttons_side_margin)),
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                style = MaterialTheme.typography.titleSmall,
            )
        }
    }
}

/**
 * Cached fields are kept unless they are Warning values starting with "1", or end-to-end fields
 * that the network also sends. The network then adds its end-to-end fields, except the three
 * Content-* fields, which keep their cached values. Example: cached ETag: a and Content-Type:
 * text/html, with network ETag: b and Content-Type: text/plain, yields Content-Type: text/html,
 * then ETag: b.
 */
fun combineHeaders(cachedHeaders: Headers, networkHeaders: Headers): Headers {
    val result = Headers.Builder()
    var j = 0
    val n = cachedHeaders.size
    while (j < n) {
        val fieldName = cachedHeaders.name(j)
        val value = cachedHeaders.value(j)
        // Names match ignoring case, and a "1"-prefixed Warning is dropped whatever the network
        // sends.
        if ((!"Warning".equals(fieldName, true) || !value.startsWith("1")) &&
            ("Content-Length".equals(fieldName, true) ||
                "Content-Encoding".equals(fieldName, true) ||
                "Content-Type".equals(fieldName, true) ||
                !isEndToEnd(fieldName) ||
                networkHeaders[fieldName] == null)
        ) {
            result.add(fieldName, value)
        }
        j++
    }
    j = 0
    val n1 = networkHeaders.size
    while (j < n1) {
        val fieldName = networkHeaders.name(j)
        if ("Content-Length".equals(fieldName, true)) {
        } else if ("Content-Encoding".equals(fieldName, true)) {
        } else if ("Content-Type".equals(fieldName, true)) {
        } else if (!isEndToEnd(fieldName)) {
        } else {
            result.add(fieldName, networkHeaders.value(j))
        }
        ++j
    }
    return result.build()
}

/**
 * Returns false for the eight listed hop-by-hop names, matched ignoring case, and true for every
 * other name.
 */
fun isEndToEnd(fieldName: String): Boolean =
    !"Connection".equals(fieldName, true) &&
        !"Keep-Alive".equals(fieldName, true) &&
        !"Proxy-Authenticate".equals(fieldName, true) &&
        !"Proxy-Authorization".equals(fieldName, true) &&
        !"TE".equals(fieldName, true) &&
        !"Trailers".equals(fieldName, true) &&
        !"Transfer-Encoding".equals(fieldName, true) &&
        !"Upgrade".equals(fieldName, true)

@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.ui2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.LocalColorScheme
import androidx.compose.material3.LocalTypography
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.materializeModifier
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.unit.dp
import app.compose.ScrollStateHelper
import okhttp3.Headers

/**
 * Draws a divider or a spacer with the same padding, followed by an optional title, in a column.
 */
fun Section(title: String?, divider: Boolean, composer: Composer, changed: Int, changedMask1: Int) {
    @Suppress("NAME_SHADOWING")
    val composer = composer.startRestartGroup(1304775261)
    var showDivider: Boolean = divider
    var dirty: Int = changed
    if ((changed and 0x6) == 0) {
        dirty = dirty or (if (composer.changed(title)) 0x4 else 0x2)
    }
    // Bit 0x2 of changedMask1 means divider was not given. It then counts as unchanged and is
    // forced to false below.
    val dividerDefault = changedMask1 and 0x2
    if (dividerDefault != 0) {
        dirty = dirty or 0x30
    } else if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composer.changed(showDivider)) 0x20 else 0x10)
    }
    // Skips only when title and divider are unchanged and this is not a restart.
    if ((dirty and 0x13) != 0x12 || !composer.skipping) {
        if (dividerDefault != 0) {
            showDivider = false
        }
        val modifier = Modifier
        val measurePolicy = columnMeasurePolicy(Arrangement.Top, Alignment.Start, composer, 0x0)
        val compositeKeyHash = composer.compoundKeyHash
        val localMap = composer.currentCompositionLocalMap
        val materializedModifier = composer.materializeModifier(modifier)
        composer.startReusableNode()
        if (composer.inserting) composer.createNode(ComposeUiNode.Constructor) else composer.useNode()
        Updater<ComposeUiNode>(composer).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
        Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
        if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
            ScrollStateHelper.setCompositeKeyHash(
                compositeKeyHash, composer, compositeKeyHash, ComposeUiNode.SetCompositeKeyHash
            )
        }
        Updater<ComposeUiNode>(composer).set(materializedModifier, ComposeUiNode.SetModifier)
        // Both branches use the same vertical padding resource, so the gap before the title is the
        // same with or without the line.
        if (showDivider) {
            composer.startReplaceableGroup(791767810)
            HorizontalDivider(
                modifier.padding(vertical = DimensionResources.dimensionResource(composer, 2131166143)),
                0.dp,
                composer.consume(LocalColorScheme).outlineVariant, composer, 0x0,
                0x2)
            composer.endReplaceableGroup()
        } else {
            composer.startReplaceableGroup(791987786)
            Spacer(
                modifier.padding(vertical = DimensionResources.dimensionResource(composer, 2131166143)),
                composer, 0x0)
            composer.endReplaceableGroup()
        }
        composer.startReplaceableGroup(-1082825830)
        // A null title leaves only the divider or spacer.
        if (title != null) {
            val top = DimensionResources.dimensionResource(composer, 2131166143)
            val bottom = DimensionResources.dimensionResource(composer, 2131166134)
            // Start and end use the same dimension resource, so the title is inset evenly on both
            // sides.
            val textModifier = modifier.padding(
                DimensionResources.dimensionResource(composer, 2131165448),
                top,
                DimensionResources.dimensionResource(composer, 2131165448),
                bottom)
            val style = composer.consume(LocalTypography).titleSmall
            // dirty and 0x0e forwards title's slot, because title is also Text's first parameter.
            Text(
                title,
                textModifier,
                composer.consume(LocalColorScheme).onSurfaceVariant, 0L,
                null, null, null, 0L, null, null, 0L, 0x0, false, 0x0, 0x0, null,
                style, composer,
                dirty and 0x0e, 0x0, 0xfff8)
        }
        composer.endReplaceableGroup()
        composer.endNode()
    } else {
        composer.skipToGroupEnd()
    }
    // showDivider is false after a default pass, and the same changedMask1 is passed, so the
    // default still applies on restart.
    composer.endRestartGroup()?.updateScope { nextComposer, _ ->
        Section(title, showDivider, nextComposer, changed or 0x1, changedMask1)
    }
}

/**
 * Merges the headers of a cached response with those of a revalidation response, comparing names
 * case-insensitively. For example, cached Content-Type: text/html, ETag: a and Warning: 110 x,
 * merged with network ETag: b and Connection: close, give Content-Type: text/html and ETag: b.
 */
fun combineHeaders(cachedHeaders: Headers, networkHeaders: Headers): Headers {
    val result = Headers.Builder()
    var j = 0
    val n = cachedHeaders.size
    while (j < n) {
        val fieldName = cachedHeaders.name(j)
        val value = cachedHeaders.value(j)
        // A cached Warning whose value starts with 1 is always dropped. Any other cached header is
        // kept when it is one of the three content headers, is hop-by-hop, or is absent from the
        // network headers. If the network has the name, every cached value of it is dropped.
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
        // Content headers always come from the cache, and hop-by-hop headers never come from the
        // network. Every other network value is added, duplicates included.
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
 * False for the listed connection-level names in any letter case, and true for any other name.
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

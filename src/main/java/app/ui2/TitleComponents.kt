/*
 * Lays out a title row. TitleWithContent builds title and optional subtitle text lambdas and hands
 * them, with an optional trailing slot, to app.ui.compose.W0_2.a. TitleWithTrailingIcon and
 * DebugIcon each build that trailing slot, from a fixed ImageVector or from an icon found by name
 * through DynamicIcons. They then forward to TitleWithContent, remapping their dirty bits to its
 * slot layout. Every composable here resolves arguments flagged in its defaults bitmask before
 * use. The bf.d_2 extensions derive new bf.d_2 contexts that reuse the receiver's b and compute
 * their third value lazily.
 */
package app.ui2

import app.ui.cards2.DebugIconRestart
import app.ui.cards2.DynamicIconContent
import app.ui.cards2.TitleTextContent
import app.ui.cards2.TitleWithContentRestart
import app.ui.cards2.TitleWithTrailingIconRestart
import app.ui.cards2.TrailingIconContent

/**
 * Displays a title with an optional subtitle and the given trailing icon.
 */
fun TitleWithTrailingIcon(
    title: String,
    trailingIcon: androidx.compose.ui.graphics.vector.ImageVector,
    modifier: androidx.compose.ui.Modifier?,
    subtitle: String?,
    size: Float,
    contentColor: Long,
    composer: androidx.compose.runtime.Composer,
    changed: Int
) {
    val composerImpl = composer as androidx.compose.runtime.Composer
    // Paired with endRestartGroup below; both the skip path and the compose path reach it.
    composerImpl.startRestartGroup(354352788)
    // Collect which arguments changed since the last composition
    var dirty = if ((changed and 6) == 0) (if (composerImpl.changed(title)) 4 else 2) or changed else changed
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composerImpl.changed(trailingIcon)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composerImpl.changed(modifier)) 256 else 128)
    }
    if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (composerImpl.changed(subtitle)) 2048 else 1024)
    }
    if ((changed and 0x6000) == 0) {
        dirty = dirty or (if (composerImpl.changed(size)) 16384 else 8192)
    }
    if ((0x30000 and changed) == 0) {
        dirty = dirty or (if (composerImpl.changed(contentColor)) 131072 else 65536)
    }
    // 0x12493 checks bit 0 and the unchanged bit of all six slots, so 74898 means none of the six
    // arguments changed.
    if ((0x12493 and dirty) == 74898 && composerImpl.skipping) {
        composerImpl.skipToGroupEnd()
    } else {
        composerImpl.startDefaults()
        // With bit 0 of changed set and defaults still valid, the defaults section is skipped;
        // this function has no defaults to compute there.
        if ((changed and 1) != 0 && !composerImpl.defaultsInvalid) {
            composerImpl.skipToGroupEnd()
        }
        composerImpl.endDefaults()
        // The icon lambda captures size, trailingIcon and contentColor, and contentColor is used
        // nowhere else.
        val trailingContent = l0.b_2.b(-1232299641, TrailingIconContent(size, trailingIcon, contentColor), composerImpl)
        // Shifting by 3 moves each slot into TitleWithContent's layout: modifier goes from 0x380
        // to 0x70, subtitle from 0x1c00 to 0x380 and size from 0xe000 to 0x1c00. Title stays at
        // 0xe, and 0x6000 marks the content slot as settled.
        val shifted = dirty shr 3
        TitleWithContent(
            title, modifier, subtitle, size, trailingContent, composerImpl,
            (dirty and 0xe) or 0x6000 or (shifted and 0x70) or (shifted and 0x380) or (shifted and 0x1c00), 0
        )
    }
    val scope = composerImpl.endRestartGroup()
    if (scope != null) {
        scope.updateScope(TitleWithTrailingIconRestart(title, trailingIcon, modifier, subtitle, size, contentColor, changed))
    }
}

/**
 * Lays out the title, the optional subtitle and the optional trailing content.
 */
fun TitleWithContent(
    title: String,
    modifier: androidx.compose.ui.Modifier?,
    subtitle: String?,
    size: Float,
    content: Function2<*, *, *>?,
    composer: androidx.compose.runtime.Composer,
    changed: Int,
    defaults: Int
) {
    val composerImpl = composer as androidx.compose.runtime.Composer
    composerImpl.startRestartGroup(-1001744710)
    var dirty = if ((changed and 6) == 0) (if (composerImpl.changed(title)) 4 else 2) or changed else changed
    // Bit 2 of defaults means the caller omitted modifier; its slot is then forced to 0x30 and not
    // compared.
    val modifierDefault = defaults and 2
    var currentModifier = modifier
    if (modifierDefault != 0) {
        dirty = dirty or 0x30
    } else if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composerImpl.changed(modifier)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composerImpl.changed(subtitle)) 256 else 128)
    }
    if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (composerImpl.changed(size)) 2048 else 1024)
    }
    // Bit 0x10 of defaults means content was omitted, and its slot is forced the same way with
    // 0x6000.
    val contentDefault = defaults and 0x10
    var currentContent = content
    if (contentDefault != 0) {
        dirty = dirty or 0x6000
    } else if ((changed and 0x6000) == 0) {
        dirty = dirty or (if (composerImpl.changedInstance(content)) 16384 else 8192)
    }
    // 9362 here means bit 0 is clear and title, modifier, subtitle, size and content all count as
    // unchanged.
    if ((dirty and 0x2493) == 9362 && composerImpl.skipping) {
        composerImpl.skipToGroupEnd()
    } else {
        // Defaults are substituted only on the compose path; on the skip path the raw arguments
        // reach the restart lambda.
        if (modifierDefault != 0) {
            currentModifier = androidx.compose.ui.Modifier.Companion
        }
        if (contentDefault != 0) {
            currentContent = null
        }
        // The replace group holds the conditional subtitle lambda, so a subtitle appearing or
        // disappearing keeps the slot table aligned.
        composerImpl.startReplaceGroup(-1467415610)
        // The subtitle slot stays empty when there is no subtitle
        val subtitleContent = if (subtitle != null) l0.b_2.b(262172832, TitleTextContent(subtitle, 0, size), composerImpl) else null
        composerImpl.endReplaceGroup()
        // In the flags, the modifier slot stays at 0x70 and 6 is set for the title lambda.
        // Content's slot moves from 0xe000 to 0x70000 through shl 3.
        app.ui.compose.W0_2.a(
            l0.b_2.b(-564351080, TitleTextContent(title, 1, size), composerImpl), currentModifier, null, subtitleContent, null,
            currentContent, null, 0.0f, 0.0f, composerImpl, (dirty and 0x70) or 6 or ((dirty shl 3) and 0x70000), 468
        )
    }
    val scope = composerImpl.endRestartGroup()
    if (scope != null) {
        // Receives the resolved modifier and content, together with the original changed and
        // defaults.
        scope.updateScope(TitleWithContentRestart(title, currentModifier, subtitle, size, currentContent, changed, defaults))
    }
}

/**
 * Like [TitleWithTrailingIcon], but the icon is looked up by name; without a match no trailing content is shown.
 */
fun DebugIcon(
    title: String,
    dynamicTrailingIcon: String,
    modifier: androidx.compose.ui.Modifier?,
    subtitle: String?,
    size: Float,
    symbolSize: Long,
    debugIconColor: androidx.compose.ui.graphics.Color?,
    composer: androidx.compose.runtime.Composer,
    changed: Int,
    defaults: Int
) {
    // These copies may be overwritten by the defaults step, and the restart lambda receives them.
    var currentSize = size
    var currentSymbolSize = symbolSize
    var currentColor = debugIconColor
    val composerImpl = composer as androidx.compose.runtime.Composer
    composerImpl.startRestartGroup(1266945032)
    val dirty0 = if ((changed and 6) == 0) (if (composerImpl.changed(title)) 4 else 2) or changed else changed
    // As in SelectableText, the modifier slot is forced to 0x180 instead of being compared.
    var dirty = (if ((changed and 0x30) == 0) dirty0 or (if (composerImpl.changed(dynamicTrailingIcon)) 32 else 16) else dirty0) or 0x180
    if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (composerImpl.changed(subtitle)) 2048 else 1024)
    }
    // Defaults bit 0x10 covers size and bit 0x20 covers symbolSize; an omitted argument gets its
    // slot forced rather than compared.
    val sizeDefault = defaults and 0x10
    if (sizeDefault != 0) {
        dirty = dirty or 0x6000
    } else if ((changed and 0x6000) == 0) {
        dirty = dirty or (if (composerImpl.changed(size)) 16384 else 8192)
    }
    val symbolSizeDefault = defaults and 0x20
    if (symbolSizeDefault != 0) {
        dirty = dirty or 0x30000
    } else if ((0x30000 and changed) == 0) {
        dirty = dirty or (if (composerImpl.changed(symbolSize)) 131072 else 65536)
    }
    if ((0x180000 and changed) == 0) {
        // With defaults bit 0x40 set, the color counts as unchanged (524288) without any
        // comparison.
        val colorFlag = if ((defaults and 0x40) == 0) {
            if (composerImpl.changed(debugIconColor)) 1048576 else 524288
        } else {
            524288
        }
        dirty = dirty or colorFlag
    }
    val currentModifier: androidx.compose.ui.Modifier?
    if ((0x92493 and dirty) == 599186 && composerImpl.skipping) {
        composerImpl.skipToGroupEnd()
        currentModifier = modifier
    } else {
        composerImpl.startDefaults()
        // With bit 0 of changed set and valid defaults, the arguments pass through as given, but
        // the color slot bits are still cleared when color is defaulted.
        if ((changed and 1) != 0 && !composerImpl.defaultsInvalid) {
            composerImpl.skipToGroupEnd()
            if ((defaults and 0x40) != 0) {
                dirty = dirty and 0x380000.inv()
            }
            currentModifier = modifier
        } else {
            // Omitted arguments get their defaults here: size becomes 0f and symbolSize comes from
            // C8.z2_2.a(24f, 24f). Color takes the CompositionLocal's a value, and modifier
            // (defaults bit 4) becomes Modifier.Companion.
            val defaultModifier = androidx.compose.ui.Modifier.Companion
            currentSize = if (sizeDefault != 0) 0f else currentSize
            if (symbolSizeDefault != 0) {
                val side = 24f
                currentSymbolSize = C8.z2_2.a(side, side)
            }
            if ((defaults and 0x40) != 0) {
                val color = (composerImpl.consume(app.ui.compose.Y_2.a) as app.ui.compose.V).a
                currentColor = w0.u_2.box(color)
                dirty = dirty and 0x380000.inv()
            }
            currentModifier = if ((defaults and 4) != 0) defaultModifier else modifier
        }
        composerImpl.endDefaults()
        // A null lookup leaves the trailing slot null, so TitleWithContent shows no trailing
        // content.
        val iconName = DynamicIcons.lookup(dynamicTrailingIcon)
        composerImpl.startReplaceGroup(-1467467192)
        val trailingContent = if (iconName == null) null else l0.b_2.b(
            259266288, DynamicIconContent(currentSize, currentSymbolSize, iconName, currentColor), composerImpl
        )
        composerImpl.endReplaceGroup()
        // Same shift as in TitleWithTrailingIcon, but without 0x6000, so TitleWithContent compares
        // the trailing lambda itself.
        val shifted = dirty shr 3
        TitleWithContent(
            title, currentModifier, subtitle, currentSize, trailingContent, composerImpl,
            (dirty and 0xe) or (shifted and 0x70) or (shifted and 0x380) or (shifted and 0x1c00), 0
        )
    }
    val scope = composerImpl.endRestartGroup()
    if (scope != null) {
        // Receives the values as they stand after the defaults step, together with the original
        // changed and defaults.
        scope.updateScope(DebugIconRestart(title, dynamicTrailingIcon, currentModifier, subtitle, currentSize, currentSymbolSize, currentColor, changed, defaults))
    }
}

/**
 * Creates a child context for [containingDeclaration]; bit 2 of [defaults] drops [typeParameterOwner].
 */
fun bf.d_2.withContainingDeclaration(containingDeclaration: Bd.h_2, typeParameterOwner: Hd.n_2?, defaults: Int): bf.d_2 {
    var owner = typeParameterOwner
    // Bit 2 of defaults drops the type-parameter owner, which makes the receiver's resolver c be
    // reused.
    if ((defaults and 2) != 0) {
        owner = null
    }
    // With LazyThreadSafetyMode.NONE, the value is computed once on first access, without locking.
    val lazyValue = lazy(LazyThreadSafetyMode.NONE, Ad.f_2(this, 8, containingDeclaration))
    val base = this.b as Nd.a_2
    // A non-null owner gets a new H2.h_2 built from this context; otherwise the receiver's c is
    // shared.
    val resolver = if (owner != null) H2.h_2(this, containingDeclaration, owner, 0) else this.c as Nd.e_2
    return bf.d_2(base, resolver, lazyValue)
}

/**
 * Returns a context that also takes [additionalAnnotations] into account, or this one when there are none.
 */
fun bf.d_2.withAdditionalAnnotations(additionalAnnotations: Cd.i_2): bf.d_2 {
    var context = this
    // Empty annotations return the receiver itself, so no new context or lazy value is created.
    if (!additionalAnnotations.isEmpty()) {
        val base = this.b as Nd.a_2
        val lazyValue = lazy(LazyThreadSafetyMode.NONE, Ad.f_2(this, 9, additionalAnnotations))
        val resolver = this.c as Nd.e_2
        context = bf.d_2(base, resolver, lazyValue)
    }
    return context
}

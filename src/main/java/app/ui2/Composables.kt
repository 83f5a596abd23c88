/*
 * Four composables written directly against the Compose Composer API. Each one opens a restart
 * group and folds per-parameter change bits into a dirty mask. It runs its body only when some
 * tracked slot changed or the composer is not skipping, and it registers a restart lambda that
 * calls it again with bit 0 set. Crossfade builds a transition from a nullable Boolean and hands
 * it to CrossfadeContent. CrossfadeContent remembers the states still on screen, with one content
 * entry per state, and emits one child for each. CaptionText and ChangeCardScreen forward their
 * inputs to other screen parts with their change bits remapped.
 */
package app.ui2

import androidx.collection.MutableScatterMap
import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.core.Transition
import androidx.compose.animation.core.tween
import androidx.compose.material3.Scaffold
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.rememberTopAppBarState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.claims.review.BankAccountContentLambda
import app.benefits.header.Helpers
import app.ui.cards2.Scroll
import app.ui.cards2.ScrollStateBinder
import app.directdebit.card.CardScreenContent
import app.directdebit.card.DirectDebitCardState
import java.util.Locale

/**
 * Each parameter owns a 3-bit slot after bit 0: title 0x0e, value 0x70, lang 0x380. A nonzero slot
 * from the caller is kept as given. Otherwise the composer's comparison records the higher bit of
 * the slot (changed) or the lower one (unchanged).
 */
fun CaptionText(title: String, value: String, lang: String, composer: Composer, changed: Int) {
    @Suppress("NAME_SHADOWING")
    val composer = composer.startRestartGroup(2092806141)
    var dirty = changed
    if ((changed and 0x6) == 0) {
        dirty = dirty or (if (composer.changed(title)) 0x4 else 0x2)
    }
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composer.changed(value)) 0x20 else 0x10)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composer.changed(lang)) 0x100 else 0x80)
    }
    // The body is skipped only when bit 0 is clear and all three slots read unchanged, so dirty
    // and 0x93 equals 0x92. For example, a new title records 0x4 instead of 0x2, giving 0x94 and a
    // masked value of 0x90, so the body runs.
    if ((dirty and 0x93) != 0x92 || !composer.skipping) {
        // Lower-casing with Locale.ROOT keeps the flag code independent of the device locale; a
        // Turkish locale, for instance, would otherwise map "I" to a dotless i.
        val flag = lang.lowercase(Locale.ROOT)
        // The bits are remapped to the callee's argument order. Title's bits stay in slot 0, and
        // value's bits (dirty and 0x70) move six places left to 0x1c00, the slot of the fourth
        // argument.
        TitleComponents.flagTitle(title, flag, null, value, 8f, Helpers.dpSize(42, 28), null, composer,
            (dirty shl 6 and 0x1c00) or (dirty and 0x0e) or 0x001b6000, 4)
    } else {
        composer.skipToGroupEnd()
    }
    // Bit 0 in the restart call forces the body to run even when every argument compares equal.
    composer.endRestartGroup()?.updateScope { nextComposer, _ ->
        CaptionText(title, value, lang, nextComposer, changed or 0x1)
    }
}

/**
 * Keeps every state still visible during a crossfade. The remembered list holds those states in
 * drawing order, and the remembered map holds one entry per state, built from a
 * CrossfadeItemContent for it. Trace: the list starts as [false], and when the target moves to
 * true, true is appended, giving [false, true], and both children are emitted. Once the transition
 * settles on true, every entry other than true is removed, the map is cleared and then rebuilt for
 * [true] alone.
 */
fun CrossfadeContent(
    transition: Transition<*>,
    modifier: Modifier,
    animationSpec: FiniteAnimationSpec<Float>,
    contentKey: ((Any?) -> Any?)?,
    content: ComposableLambda,
    composer: Composer,
    changed: Int
) {
    @Suppress("NAME_SHADOWING")
    val composer = composer.startRestartGroup(679005231)
    var dirty = changed
    if ((changed and 0x6) == 0) {
        dirty = dirty or (if (composer.changed(transition)) 0x4 else 0x2)
    }
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composer.changed(modifier)) 0x20 else 0x10)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composer.changedInstance(animationSpec)) 0x100 else 0x80)
    }
    // The content key always takes its default value.
    dirty = dirty or 0xc00
    if ((changed and 0x6000) == 0) {
        dirty = dirty or (if (composer.changedInstance(content)) 0x4000 else 0x2000)
    }
    val appliedContentKey: ((Any?) -> Any?)?
    if ((dirty and 0x2493) != 0x2492 || !composer.skipping) {
        val defaultContentKey: (Any?) -> Any? = { it }
        // The list is read before the map, and the slot table matches remembered values by
        // position. Reordering these reads would mismatch the stored objects on the next
        // recomposition.
        var rememberedList = composer.rememberedValue()
        if (rememberedList === Composer.Empty) {
            val list = SnapshotStateList<Any?>()
            rememberedList = list
            // A new list starts with the transition's current state, not its target, so the first
            // frame shows what is already displayed.
            list.add(transition.currentState)
            composer.updateRememberedValue(rememberedList)
        }
        @Suppress("UNCHECKED_CAST")
        val currentMap = rememberedList as SnapshotStateList<Any?>
        var rememberedMap = composer.rememberedValue()
        if (rememberedMap === Composer.Empty) {
            rememberedMap = MutableScatterMap<Any?, Any?>()
            composer.updateRememberedValue(rememberedMap)
        }
        @Suppress("UNCHECKED_CAST")
        val currentMap2 = rememberedMap as MutableScatterMap<Any?, Any?>
        // Pruning happens only once the transition has settled on its target.
        if (transition.currentState == transition.targetState) {
            composer.startReplaceableGroup(860660313)
            // When the list is already exactly [target], pruning is skipped and the map is kept,
            // so the content entries are not rebuilt on every settled recomposition.
            if (currentMap.size == 1 && currentMap[0] == transition.targetState) {
                composer.startReplaceableGroup(860984945)
                composer.endReplaceableGroup()
            } else {
                composer.startReplaceableGroup(860794667)
                // invalid is true when the transition argument itself changed (its slot reads
                // 0x4). The remembered predicate is then replaced so that it tests against the new
                // transition's target.
                val invalid = (dirty and 0xe) == 4
                var rememberedPredicate = composer.rememberedValue()
                if (invalid || rememberedPredicate === Composer.Empty) {
                    val predicate: (Any?) -> Boolean = { it != transition.targetState }
                    rememberedPredicate = predicate
                    composer.updateRememberedValue(rememberedPredicate)
                }
                @Suppress("UNCHECKED_CAST")
                currentMap.removeAll(rememberedPredicate as (Any?) -> Boolean)
                // Clearing the map makes the containsKey check below fail, so entries are rebuilt
                // for the pruned list.
                currentMap2.clear()
                composer.endReplaceableGroup()
            }
            composer.endReplaceableGroup()
        } else {
            composer.startReplaceableGroup(860990897)
            composer.endReplaceableGroup()
        }
        val keyToFind = transition.targetState
        // A rebuild happens when the target has no entry: on first composition, after pruning, and
        // when the target moves to a state with no entry.
        if (!currentMap2.containsKey(keyToFind)) {
            composer.startReplaceableGroup(861052122)
            var indexOfFirst = -1
            var index = 0
            for (item in currentMap) {
                if (item == transition.targetState) {
                    indexOfFirst = index
                    break
                }
                index++
            }
            // A target not in the list is appended, so it is emitted last. An equal one already
            // present is overwritten in place. On first composition, for example, [false] already
            // holds the target false, so index 0 is rewritten and nothing is appended.
            if (indexOfFirst == -1) {
                currentMap.add(transition.targetState)
            } else {
                currentMap[indexOfFirst] = transition.targetState
            }
            // Every listed state gets a fresh entry, not only the target, because the map was
            // cleared first.
            currentMap2.clear()
            val size = currentMap.size
            for (i in 0 until size) {
                val stateForContent = currentMap[i]
                currentMap2[stateForContent] = l0.b_2.b(
                    -1426421288,
                    CrossfadeItemContent(transition, animationSpec, stateForContent, content),
                    composer
                )
            }
            composer.endReplaceableGroup()
        } else {
            composer.startReplaceableGroup(861812273)
            composer.endReplaceableGroup()
        }
        val measurePolicy = G.q_2.e(Alignment.TopStart, false)
        val compositeKeyHash = composer.compoundKeyHash
        val localMap = composer.currentCompositionLocalMap
        val materializedModifier = p0.a_2.d(composer, modifier)
        // Node creation and its setter calls must stay between startReusableNode and endNode. The
        // children loop below runs inside this pair, so its groups become children of this node.
        composer.startReusableNode()
        if (composer.inserting) composer.createNode(O0.j_2.b) else composer.useNode()
        d0.d_2.U(composer, measurePolicy, O0.j_2.f)
        d0.d_2.U(composer, localMap, O0.j_2.e)
        // The compound key hash is written only on insertion or when the slot's stored value
        // differs from the current hash.
        if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
            r3.c_2.n(
                compositeKeyHash, composer, compositeKeyHash, O0.j_2.g
            )
        }
        d0.d_2.U(composer, materializedModifier, O0.j_2.d)
        composer.startReplaceableGroup(-187482432)
        val size = currentMap.size
        for (i in 0 until size) {
            val element = currentMap[i]
            // Each child sits in a movable group keyed by its state. When the list shrinks from
            // [false, true] to [true], the true child keeps its remembered state instead of being
            // recreated at index 0.
            composer.startMovableGroup(-1081873445, element)
            @Suppress("UNCHECKED_CAST")
            val contentForState = currentMap2[element] as ((Composer, Int) -> Unit)?
            if (contentForState == null) {
                composer.startReplaceableGroup(821713034)
            } else {
                composer.startReplaceableGroup(-1081871785)
                // The content receives 0 as its change mask, so it compares its own inputs.
                contentForState(composer, 0)
            }
            composer.endReplaceableGroup()
            composer.endMovableGroup()
        }
        composer.endReplaceableGroup()
        composer.endNode()
        // After a full run, the restart lambda gets the identity key; after a skip it gets the key
        // passed in.
        appliedContentKey = defaultContentKey
    } else {
        composer.skipToGroupEnd()
        appliedContentKey = contentKey
    }
    composer.endRestartGroup()?.updateScope { nextComposer, _ ->
        CrossfadeContent(transition, modifier, animationSpec, appliedContentKey, content, nextComposer, changed or 0x1)
    }
}

/**
 * Renders a nullable Boolean through CrossfadeContent using a transition labelled "Crossfade"
 * built from it. The modifier is always a plain Modifier, and when bit 0x4 of changed1 is set,
 * tween() replaces animationSpec.
 */
fun Crossfade(
    targetState: Boolean?,
    modifier: Modifier,
    animationSpec: FiniteAnimationSpec<Float>,
    label: String,
    content: ComposableLambda,
    composer: Composer,
    changed: Int,
    changed1: Int
) {
    @Suppress("NAME_SHADOWING")
    val composer = composer.startRestartGroup(-310686752)
    var appliedAnimationSpec: FiniteAnimationSpec<Float> = animationSpec
    var dirty: Int = changed
    if ((changed and 0x6) == 0) {
        // Bit 0x8 in the caller's mask selects changedInstance instead of changed for the target
        // comparison.
        val targetChanged = if ((changed and 0x8) == 0) {
            composer.changed(targetState)
        } else {
            composer.changedInstance(targetState)
        }
        dirty = dirty or (if (targetChanged) 0x4 else 0x2)
    }
    // The modifier always takes its default value.
    dirty = dirty or 0x30
    // When the spec default is requested, the spec and modifier slots are marked 0x1b0 without any
    // comparison, since tween() is substituted below.
    if ((changed1 and 0x4) != 0) {
        dirty = dirty or 0x1b0
    } else if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composer.changedInstance(animationSpec)) 0x100 else 0x80)
    }
    dirty = dirty or 0xc00
    if ((changed and 0x6000) == 0) {
        dirty = dirty or (if (composer.changedInstance(content)) 0x4000 else 0x2000)
    }
    val appliedModifier: Modifier
    val appliedLabel: String
    if ((dirty and 0x2493) != 0x2492 || !composer.skipping) {
        val defaultModifier = Modifier
        if ((changed1 and 0x4) != 0) {
            appliedAnimationSpec = tween()
        }
        // The target's bits (dirty and 0x0e) stay in slot 0, and the label's bits move from 0xc00
        // six places right into slot 1.
        val transition = updateTransition(targetState, "Crossfade", composer,
            dirty shr 0x6 and 0x70 or (dirty and 0x0e), 0x0)
        // 0xe3f0 keeps the modifier, spec and content slots, which line up with CrossfadeContent's
        // parameters. It drops bit 0, the transition slot and the content-key slot, so
        // CrossfadeContent compares the transition itself.
        CrossfadeContent(transition, defaultModifier, appliedAnimationSpec, null, content, composer,
            0xe3f0 and dirty)
        appliedModifier = defaultModifier
        appliedLabel = "Crossfade"
    } else {
        composer.skipToGroupEnd()
        appliedLabel = label
        appliedModifier = modifier
    }
    composer.endRestartGroup()?.updateScope { nextComposer, _ ->
        Crossfade(targetState, appliedModifier, appliedAnimationSpec, appliedLabel, content, nextComposer,
            changed or 0x1, changed1)
    }
}

/**
 * Assembles the change-card screen from two content lambdas passed to app.ui.compose.B2_2.a with
 * the screen_background colour. One is built from the back and close callbacks, the other from the
 * card state and the next and change-card callbacks. Both share one scrollBehavior instance, and
 * the card content also gets a ScrollStateBinder pairing the anchor scroll state with the plain
 * scroll state.
 */
@OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)
internal fun ChangeCardScreen(
    state: DirectDebitCardState,
    onBackPress: () -> Unit,
    onCloseClick: () -> Unit,
    onChangeCardClick: () -> Unit,
    onNextClick: () -> Unit,
    modifier: Modifier,
    composer: Composer,
    changed: Int
) {
    @Suppress("NAME_SHADOWING")
    val composer = composer.startRestartGroup(-1217076494)
    var dirty = changed
    if ((changed and 0x6) == 0) {
        dirty = dirty or (if (composer.changed(state)) 0x4 else 0x2)
    }
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composer.changedInstance(onBackPress)) 0x20 else 0x10)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composer.changedInstance(onCloseClick)) 0x100 else 0x80)
    }
    if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (composer.changedInstance(onChangeCardClick)) 0x800 else 0x400)
    }
    if ((changed and 0x6000) == 0) {
        dirty = dirty or (if (composer.changedInstance(onNextClick)) 0x4000 else 0x2000)
    }
    // The modifier always takes its default value.
    dirty = dirty or 0x30000
    val appliedModifier: Modifier
    // 0x12492 means all six slots read unchanged with bit 0 clear; any new state or callback makes
    // the body run.
    if ((dirty and 0x12493) != 0x12492 || !composer.skipping) {
        val defaultModifier = Modifier
        val scrollBehavior = app.ui.compose.O3_2.a(a0.u_2.f(composer), composer, 2)
        val bankAccountSource = rememberAnchorScrollState(composer)
        val scrollState = rememberScrollState(composer)
        val scrolledPadding = ScrollStateBinder(
            bankAccountSource,
            Scroll(scrollState)
        )
        // The human-readable account number is shown only when humanIdentifier is non-null.
        val showHumanReadableAccountNumber = state.humanIdentifier != null
        val containerColor = ColorSource.colorResource(composer, R.color.screen_background)
        app.ui.compose.B2_2.a(null,
            l0.b_2.b(-1012302666, BankAccountContentLambda(
                onBackPress,
                scrollBehavior,
                onCloseClick,
                0x1
            ), composer), null, null, null, 0x0, containerColor, 0L,
            null, l0.b_2.b(-1535019711,
            CardScreenContent(defaultModifier,
                scrollBehavior,
                scrolledPadding,
                showHumanReadableAccountNumber,
                onNextClick,
                state,
                onChangeCardClick),
            composer), composer, 0x30000030, 0x1bd)
        appliedModifier = defaultModifier
    } else {
        composer.skipToGroupEnd()
        appliedModifier = modifier
    }
    composer.endRestartGroup()?.updateScope { nextComposer, _ ->
        ChangeCardScreen(state, onBackPress, onCloseClick, onChangeCardClick, onNextClick, appliedModifier,
            nextComposer, changed or 0x1)
    }
}

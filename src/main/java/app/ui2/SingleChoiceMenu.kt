/*
 * Animates between the states of a Transition by keeping a list of states whose content is
 * currently composed and emitting each one inside a Layout under its content key.
 * AnimatedStateContent is the entry point: it builds the Transition from targetState and delegates
 * to the extension. While a change is running, the outgoing and incoming states stay in the list
 * together, and once the current state equals the target the list shrinks back to the current
 * state alone. Content lambdas are cached per state and rebuilt whenever the current or target
 * state has no cached entry.
 */
package app.ui2

import androidx.collection.mutableScatterMapOf
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ContentTransform
import androidx.compose.animation.core.Transition
import androidx.compose.animation.core.VectorConverter
import androidx.compose.animation.core.createDeferredAnimation
import androidx.compose.animation.core.updateTransition
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import androidx.compose.runtime.Composable
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.IntSize

@Composable
fun <S> Transition<S>.AnimatedTransitionContent(
    modifier: Modifier,
    transitionSpec: AnimatedContentTransitionScope<S>.() -> ContentTransform,
    contentAlignment: Alignment,
    contentKey: (S) -> Any?,
    content: @Composable (S) -> Unit,
) {
    val layoutDirection = LocalLayoutDirection.current
    // These three values are remembered per Transition instance, so passing a different Transition
    // starts them afresh.
    val rootScope = remember(this) { z.k(this, contentAlignment) }
    val currentlyVisible = remember(this) { mutableStateListOf(currentState) }
    val contentMap = remember(this) { mutableScatterMapOf<S, @Composable () -> Unit>() }
    // Covers a current state that jumped to a value not in the list; the list restarts with just
    // that state.
    if (!currentlyVisible.contains(currentState)) {
        currentlyVisible.clear()
        currentlyVisible.add(currentState)
    }
    // At rest, the list is trimmed to exactly the current state, so finished exit content leaves
    // composition.
    if (currentState == targetState) {
        if (currentlyVisible.size != 1 || currentlyVisible[0] != currentState) {
            currentlyVisible.clear()
            currentlyVisible.add(currentState)
        }
        if (contentMap.size != 1 || contentMap.containsKey(currentState)) {
            contentMap.clear()
        }
        rootScope.b = contentAlignment
    }
    // Example: with the list [A] and target B, if contentKey(B) differs from contentKey(A), the
    // list becomes [A, B]. If the keys match, A is replaced in place by B, so only one slot exists
    // for that key.
    if (currentState != targetState && !currentlyVisible.contains(targetState)) {
        // Replace an entry with the same content key, otherwise append the new target
        var index = 0
        val iterator = currentlyVisible.listIterator()
        while (true) {
            if (!iterator.hasNext()) {
                index = -1
                break
            }
            if (contentKey(iterator.next()) == contentKey(targetState)) {
                break
            }
            index++
        }
        if (index == -1) {
            currentlyVisible.add(targetState)
        } else {
            currentlyVisible[index] = targetState
        }
    }
    // Rebuilds every lambda from the list in one pass, so the map always matches the list right
    // after a change.
    if (!contentMap.containsKey(targetState) || !contentMap.containsKey(currentState)) {
        contentMap.clear()
        val size = currentlyVisible.size
        for (index in 0 until size) {
            val stateForContent = currentlyVisible[index]
            // Each lambda captures its own stateForContent, so an exiting entry keeps rendering
            // the value it had.
            contentMap[stateForContent] = {
                content(stateForContent)
            }
        }
    }
    // Re-evaluated when rootScope or the transition's segment changes, so each new
    // initial-to-target pair gets its own ContentTransform.
    val contentTransform = remember(rootScope, segment) { rootScope.transitionSpec() }
    val sizeAnimationStarted = remember(rootScope) { mutableStateOf(false) }
    val sizeTransform = rememberUpdatedState(contentTransform.sizeTransform)
    val scopeTransition = rootScope.a
    // The flag is cleared when that transition is idle and set only when the spec supplies a
    // sizeTransform, so it stays true for the rest of a running change.
    if (scopeTransition.currentState == scopeTransition.targetState) {
        sizeAnimationStarted.value = false
    } else if (sizeTransform.value != null) {
        sizeAnimationStarted.value = true
    }
    var sizeModifier: Modifier = Modifier
    if (sizeAnimationStarted.value) {
        // The IntSize animation is created only while a size animation is active; otherwise
        // sizeModifier stays the plain Modifier.
        val sizeAnimation = scopeTransition.createDeferredAnimation(IntSize.VectorConverter)
        sizeModifier = remember(sizeAnimation) {
            val transform = sizeTransform.value
            // Content is clipped unless a sizeTransform exists and its clip flag is false, so a
            // null transform also clips.
            val base = if (transform == null || transform.clip) Modifier.clipToBounds() else Modifier
            base.then(z.j_2(rootScope, sizeAnimation, sizeTransform))
        }
    }
    val measurePolicy = remember { z.g_2(rootScope) }
    Layout(
        modifier = modifier.then(sizeModifier),
        measurePolicy = measurePolicy,
        content = {
            val size = currentlyVisible.size
            for (index in 0 until size) {
                val stateForContent = currentlyVisible[index]
                // Keying by contentKey keeps each child's composition when entries are appended or
                // replaced, and a state without a cached lambda renders nothing.
                key(contentKey(stateForContent)) {
                    contentMap[stateForContent]?.invoke()
                }
            }
        },
    )
}

@Composable
fun <S> AnimatedStateContent(
    targetState: S,
    modifier: Modifier = Modifier,
    transitionSpec: AnimatedContentTransitionScope<S>.() -> ContentTransform = { fadeIn() togetherWith fadeOut() },
    contentAlignment: Alignment = Alignment.TopStart,
    label: String,
    contentKey: (S) -> Any? = { it },
    content: @Composable (S) -> Unit,
) {
    // updateTransition keeps one Transition across recompositions and moves its target to each new
    // targetState; the label names it for tooling.
    val transition = updateTransition(targetState, label)
    transition.AnimatedTransitionContent(modifier, transitionSpec, contentAlignment, contentKey, content)
}

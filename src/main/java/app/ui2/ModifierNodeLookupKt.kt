/*
 * Searches a LayoutNode's modifier node chain for semantics modifier nodes, using bit 8 of kindSet
 * and aggregateChildKindSet as the filter. Both functions walk the chain from nodes.head through
 * child links. At each node carrying the bit, they search its delegates depth-first, using a stack
 * that is created only when needed. getNearestSemanticsNode takes the first SemanticsModifierNode
 * and wraps it, together with the node's collapsedSemantics, in a SemanticsNode.
 * findFirstActiveModifierNode returns the first such node whose shouldMergeDescendantSemantics is
 * true, or null.
 */
package app.ui2

import androidx.compose.runtime.collection.MutableVector
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.DelegatingNode
import androidx.compose.ui.node.LayoutNode
import androidx.compose.ui.node.SemanticsModifierNode
import androidx.compose.ui.semantics.SemanticsNode

/**
 * filter is passed unchanged to the SemanticsNode constructor; the search itself never reads it.
 */
internal fun LayoutNode.getNearestSemanticsNode(filter: Boolean): SemanticsNode {
    var found: SemanticsModifierNode? = null
    var node: Modifier.Node? = nodes.head
    // If no node in the chain has bit 8 in its aggregate set, the whole walk is skipped and found
    // stays null.
    if ((nodes.head.aggregateChildKindSet and 8) != 0) {
        nested@ while (node != null) {
            // Nodes that lack the bit themselves are passed over, but the walk still moves on to
            // their child.
            if ((node.kindSet and 8) != 0) {
                var child: Modifier.Node? = node
                var samples: MutableVector<Modifier.Node>? = null
                while (child != null) {
                    if (child is SemanticsModifierNode) {
                        found = child
                        break@nested
                    }
                    // For a delegating node, count the delegates that carry bit 8. Exactly one
                    // match replaces child directly; two or more push child and every matching
                    // delegate onto the stack. Example with matching delegates A, B, C: count 1
                    // sets child to A, count 2 pushes A and B and clears child, count 3 pushes C,
                    // so C is popped and examined next.
                    if ((child.kindSet and 8) != 0 && child is DelegatingNode) {
                        var pack = child.delegate
                        var currentCount = 0
                        while (pack != null) {
                            if ((pack.kindSet and 8) != 0) {
                                currentCount++

                                if (currentCount == 1) {
                                    child = pack
                                } else {
                                    if (samples == null) {
                                        samples = MutableVector(arrayOfNulls<Modifier.Node>(16), 0)
                                    }

                                    if (child != null) {
                                        samples.add(child)
                                        child = null
                                    }
                                    samples.add(pack)
                                }
                            }
                            pack = pack.child
                        }
                        if (currentCount == 1) {
                            // With a single match the delegate is examined in place, skipping the
                            // stack pop below.
                            continue
                        }
                    }

                    // Take the next pending node from the stack, if any
                    child = if (samples == null || samples.isEmpty()) null else samples.removeAt(samples.size - 1)
                }
            }

            // Stop once no later node in the chain carries bit 8, since nothing further along can
            // match.
            if ((node.aggregateChildKindSet and 8) == 0) break
            node = node.child
        }
    }

    // Requires that a match was found and that collapsedSemantics is set; otherwise !! throws
    // NullPointerException.
    val semanticsNode = found!!.node
    val config = collapsedSemantics!!
    return SemanticsNode(semanticsNode, filter, this, config)
}

/**
 * Same walk as getNearestSemanticsNode, but a SemanticsModifierNode only counts when it merges
 * descendant semantics; returns null when none does.
 */
internal fun LayoutNode.findFirstActiveModifierNode(): SemanticsModifierNode? {
    var found: SemanticsModifierNode? = null
    var pack: Modifier.Node? = nodes.head
    if ((nodes.head.aggregateChildKindSet and 8) != 0) {
        outside@ while (pack != null) {
            if ((pack.kindSet and 8) != 0) {
                var descendant: Modifier.Node? = pack
                var delegate2: MutableVector<Modifier.Node>? = null
                while (descendant != null) {
                    if (descendant is SemanticsModifierNode) {
                        // A non-merging semantics node ends its branch: because of the else-if,
                        // its delegates are not searched, and the next stack entry is popped
                        // instead.
                        if (descendant.shouldMergeDescendantSemantics) {
                            found = descendant
                            break@outside
                        }
                    } else if ((descendant.kindSet and 8) != 0 && descendant is DelegatingNode) {
                        var delegate = descendant.delegate
                        var currentCount = 0
                        while (delegate != null) {
                            if ((delegate.kindSet and 8) != 0) {
                                currentCount++

                                if (currentCount == 1) {
                                    descendant = delegate
                                } else {
                                    if (delegate2 == null) {
                                        delegate2 = MutableVector(arrayOfNulls<Modifier.Node>(16), 0)
                                    }

                                    if (descendant != null) {
                                        delegate2.add(descendant)
                                        descendant = null
                                    }
                                    delegate2.add(delegate)
                                }
                            }
                            delegate = delegate.child
                        }
                        if (currentCount == 1) {
                            continue
                        }
                    }
                    // Take the next pending node from the stack, if any
                    descendant = if (delegate2 == null || delegate2.isEmpty()) null else delegate2.removeAt(delegate2.size - 1)
                }
            }

            if ((pack.aggregateChildKindSet and 8) == 0) break
            pack = pack.child
        }
    }

    return found
}

@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.layout

import androidx.compose.foundation.layout.RowScopeInstance
import androidx.compose.ui.Modifier

/** A row child's weight as compiled code reaches it: [weighted] gives the modifier a weight of 1. */
class RowWeight private constructor() {
    fun weighted(modifier: Modifier, fill: Boolean): Modifier = with(RowScopeInstance) { modifier.weight(1f, fill) }

    companion object {
        @JvmField val instance = RowWeight()
    }
}

/*
 * Renders one lazy-list item inside the state holder's scope for its key, skipping the work when
 * no argument changed, and converts a Calendar to whole epoch seconds.
 */
package app.support

import app.dispatch.ItemContent
import app.lazy.LazyItemProvider
import app.lazy.UpdateBlock
import java.util.Calendar

/**
 * Shows the item at [index] inside the saved state scope of [key], skipping when nothing changed.
 */
fun provideItemContent(
    itemProvider: LazyItemProvider,
    stateHolder: Any,
    index: Int,
    key: Any,
    composer: androidx.compose.runtime.Composer,
    changed: Int
) {
    val composerImpl = composer as androidx.compose.runtime.Composer
    composerImpl.startRestartGroup(1439843069)
    // Each argument owns two bits of dirty: 4/32/256/2048 mean changed and 2/16/128/1024 mean
    // unchanged. A pair the caller already set is kept as given.
    var dirty = if ((changed and 6) == 0) {
        (if (composerImpl.changed(itemProvider)) 4 else 2) or changed
    } else {
        changed
    }
    if ((changed and 0x30) == 0) {
        dirty = dirty or if (composerImpl.changed(stateHolder)) 32 else 16
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or if (composerImpl.changed(index)) 256 else 128
    }
    if ((changed and 0xc00) == 0) {
        dirty = dirty or if (composerImpl.changed(key)) 2048 else 1024
    }
    // 0x493 masks the four unchanged bits plus bit 1, so a result of 1170 means every argument is
    // unchanged.
    if ((dirty and 0x493) == 1170 && composerImpl.skipping) {
        composerImpl.skipToGroupEnd()
    } else {
        (stateHolder as m0.c_2).c(
            key,
            l0.b_2.b(980966366, ItemContent(index, itemProvider, key), composerImpl),
            composerImpl,
            48
        )
    }
    composerImpl.endRestartGroup()?.d = UpdateBlock(itemProvider, stateHolder, index, key, changed)
}

/**
 * Integer division truncates toward zero, so 1999 ms gives 1.
 */
fun Calendar.toEpochSeconds(): Long = timeInMillis / 1000L

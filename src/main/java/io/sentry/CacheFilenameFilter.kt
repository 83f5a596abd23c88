/*
 * Decides which directory entries to accept. For kind 0 the decision is passed to the target's a
 * method. For any other kind, every name is rejected, and each .jpg whose base name parses as a
 * Long is added as a replay frame to the target's g list.
 */
package io.sentry

import java.io.File
import java.io.FilenameFilter

class m_2(val kind: Int, val target: Any?) : FilenameFilter {

    override fun accept(dir: File?, name: String?): Boolean {
        when (kind) {
            0 -> return (target as o_2).a(name)
            else -> {
                val cache = target as io.sentry.android.replay.i_2
                if (name!!.endsWith(".jpg")) {
                    val segmentFile = File(dir, name)
                    // Only numeric base names give a frame. For example, 42.jpg gives id 42, while
                    // thumb.jpg gives null and is skipped.
                    val segmentId = segmentFile.nameWithoutExtension.toLongOrNull()
                    if (segmentId != null) {
                        cache.g.add(io.sentry.android.replay.ReplayFrame(segmentFile, segmentId, null))
                    }
                }
                return false
            }
        }
    }
}

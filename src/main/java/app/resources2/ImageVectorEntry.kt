package app.resources2

import C0.f_2

/**
 * Data class, so equality and hashing cover both vector and flags.
 */
data class ImageVectorEntry(val imageVector: f_2, val configFlags: Int)

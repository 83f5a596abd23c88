package imaging

import android.content.Context

// Holds the context that the text recognition of the claim images reads its files through.
class ImageProcessor(@JvmField val context: Context)

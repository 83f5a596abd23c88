package app.overlay

import androidx.fragment.app.Fragment

/** A fragment shown over another screen; back goes to its [backHandler] when one is set (ActionDispatcher kind 8). */
open class OverlayFragment : Fragment() {
    fun interface BackHandler {
        fun onBackPressed()
    }

    var backHandler: BackHandler? = null
}

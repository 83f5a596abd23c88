/*
 * Hosts address editing in a window drawn edge to edge, with a shared-element name and transition
 * spec used by TransitionActivity.
 */
package au.com.valdevan.features.account.memberdetails.edit

import android.os.Bundle

import androidx.core.view.WindowCompat

import au.com.valdevan.R

import base.TransitionActivity

import common.EditAddressTransition

import dagger.hilt.android.AndroidEntryPoint

import transition.TransitionSpec

@AndroidEntryPoint
class EditAddressActivity : TransitionActivity() {

    override fun sharedTransitionName(): String? = getString(R.string.edit_address_shared_transition)

    override fun transitionSpec(): TransitionSpec? = EditAddressTransition.spec

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout itself must handle system bar insets, because the window no longer fits them
        // automatically.
        WindowCompat.setDecorFitsSystemWindows(window, false)
        setContentView(R.layout.activity_edit_address)
    }

    companion object {
        const val DEFAULT_INDEX: Int = 0
    }
}

package app.account.menu

import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * The accounts bottom sheet that HomeNavigator shows (its "accounts" argument) under its class
 * name as tag; ViewClickHandler's kind 7 closes it.
 */
class DialogFragmentHost : BottomSheetDialogFragment() {
    fun dismissDialog() = dismiss()
}

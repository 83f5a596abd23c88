package com.google.android.material.datepicker

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager

/**
 * Focus listener of the hidden PIN field: the keyboard opens while the field holds focus.
 */
class e_2(private val kind: Int, private val context: Context) : View.OnFocusChangeListener {
    override fun onFocusChange(view: View, hasFocus: Boolean) {
        val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        if (hasFocus) imm.showSoftInput(view, 0) else imm.hideSoftInputFromWindow(view.windowToken, 0)
    }
}

package au.com.valdevan.features.claims

import android.view.View

// The claim screens' visibility shorthands.

fun View.show() {
    visibility = View.VISIBLE
}

fun View.gone() {
    visibility = View.GONE
}

package app.common.core.util

import app.ui2.ViewStateHelper

/** An icon name of the content (e.g. "internal:phone") as its drawable id; 0 when unknown. */
fun String?.fromString(): Int = ViewStateHelper.iconResIdForName(this)

package app.base2

import androidx.recyclerview.widget.DiffUtil

/**
 * Diff callback over untyped rows; each subclass casts the rows to the type it compares.
 */
abstract class BaseDiffCallback : DiffUtil.ItemCallback<Any>()

package au.com.valdevan.common

/** A list holder that takes its item itself after the standard binding (ClaimsAdapter). */
interface BindableViewHolder<T> {
    fun bind(item: T)
}

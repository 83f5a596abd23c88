/*
 * Kind 0 ignores its Int argument and asks the owner to vibrate with 7; any other kind forwards
 * the TileItem's action.
 */
package app.feed.ui

class ClickForwarder(val owner: FeedListAdapter, val kind: Int) : (Any?) -> Unit {
    override fun invoke(o: Any?) {
        when (this.kind) {
            0 -> {
                o as Int
                owner.vibrateWithPrimitive.invoke(7)
            }
            else -> {
                owner.actionClickedListener.update((o as TileItem).tile.action)
            }
        }

    }
}

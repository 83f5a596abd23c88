package dialog

/** A dialog that an action button closes with a result after running its own action (ActionClickListener2 kind 9). */
interface ActionDialog {
    fun close(result: Int)
}

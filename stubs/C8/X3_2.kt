// Hand-on for KeyEventType's equality (a mangled member of a value class), under its shrunk name.
package C8

object X3_2 {
    /** KeyEventType.equals-impl0 on the types' values (KeyDown is 2). */
    @JvmStatic fun b(type: Int, other: Int): Boolean = type == other
}

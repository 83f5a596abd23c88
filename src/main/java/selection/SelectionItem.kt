package selection

/** An item a selection list offers (ActionClickListener2's default kind). */
interface SelectionItem

// Compose's NestedScrollConnection under its shrunk name (the callers cast a scroll behaviour's
// connection to it and hand it to Modifier.nestedScroll).
package app.ui.compose

typealias j2_2 = androidx.compose.ui.input.nestedscroll.NestedScrollConnection

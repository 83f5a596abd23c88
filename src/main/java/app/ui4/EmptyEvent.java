/*
 * A SummaryItem subtype that declares no fields or members of its own.
 */
package app.ui4;

public final class EmptyEvent extends SummaryItem {
}

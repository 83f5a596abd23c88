/*
 * A SummaryItem that carries one mutable boolean flag, false until it is set.
 */
package app.ui4;

public final class FlagEvent extends SummaryItem {

    public boolean flag;

}

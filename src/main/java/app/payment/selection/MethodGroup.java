/*
 * Read-only view of a group with an id, a title and an untyped item list.
 */
package app.payment.selection;

import java.util.List;

public interface MethodGroup {
    public abstract String getId();
    public abstract String getTitle();
    public abstract List getItems();
}

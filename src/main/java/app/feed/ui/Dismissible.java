/*
 * Lets a feed item's dismissed flag be read and set.
 */
package app.feed.ui;

public interface Dismissible {

    boolean isDismissed();

    void setDismissed(boolean dismissed);
}

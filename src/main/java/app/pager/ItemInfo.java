/*
 * Per-page record holding the page object, its position, a scrolling flag, an offset and a width
 * factor.
 */
package app.pager;

public final class ItemInfo {
    public Object page;
    public int position;
    public boolean scrolling;
    public float offset = 0.0f;
    public float widthFactor = 0.0f;
}

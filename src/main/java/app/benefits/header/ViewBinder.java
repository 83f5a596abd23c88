/*
 * Contract for binding an arbitrary object to a View, updating it later, and accepting a
 * SeparatorItem callback.
 */
package app.benefits.header;

import android.view.View;
import app.account.menu.SeparatorItem;

public interface ViewBinder {
   void setCallback(SeparatorItem callback);
   void bindView(View view, Object obj);
   void update(Object obj);
}

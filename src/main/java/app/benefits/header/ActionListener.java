/*
 * Callback contract that receives an Action together with the AnalyticsScreen it is reported for.
 */
package app.benefits.header;

import au.com.valdevan.common.AnalyticsScreen;
import au.com.valdevan.domain.model.Action;

public interface ActionListener {
   void onAction(Action action, AnalyticsScreen screen);
}

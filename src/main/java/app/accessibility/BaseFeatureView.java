/*
 * Declares an empty abstract class that inherits everything from TextViewUtils.
 */
package app.accessibility;

import app.ui2.TextViewUtils;

public abstract class BaseFeatureView extends TextViewUtils {
}

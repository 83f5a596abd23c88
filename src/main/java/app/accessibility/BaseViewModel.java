/*
 * Declares an empty abstract class whose behaviour comes wholly from TextViewUtils.
 */
package app.accessibility;

import app.ui2.TextViewUtils;

public abstract class BaseViewModel extends TextViewUtils {
}

/*
 * Declares an empty abstract base that only inherits from TextViewUtils.
 */
package app.accessibility;

import app.ui2.TextViewUtils;

public abstract class BaseBottomSheet extends TextViewUtils {
}

/*
 * Declares an empty abstract base that adds nothing to TextViewUtils.
 */
package app.accessibility;

import app.ui2.TextViewUtils;

public abstract class BaseAdapter extends TextViewUtils {
}

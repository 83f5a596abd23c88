/*
 * Declares an abstract base with no members of its own beyond TextViewUtils.
 */
package app.accessibility;

import app.ui2.TextViewUtils;

public abstract class BaseScreen extends TextViewUtils {
}

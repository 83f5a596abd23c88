/*
 * Abstract data binding for a button row that holds the button, its label and the enclosing
 * constraint layout, and keeps its one string variable in mText. Subclasses implement setText.
 * getTitle and setTitle are aliases: getTitle reads mText and setTitle forwards to setText, so
 * both names reach the same variable.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

public abstract class ActionButtonBinding extends ViewDataBinding {

  public static final int DEFAULT_FLAGS = 0;

  /**
   * Written by the subclass's setText and read by getText and getTitle.
   */
  public String mText;

  public final MaterialButton button;

  public final TextView label;

  public final ConstraintLayout layout;

  public ActionButtonBinding(final DataBindingComponent bindingComponent, final View root,
      final MaterialButton button, final TextView label, final ConstraintLayout layout) {
    // Zero local field ids, so this binding registers no observables of its own.
    super(bindingComponent, root, 0);
    this.button = button;
    this.label = label;
    this.layout = layout;
  }

  public abstract void setText(String text);
  public String getText() { return mText; }

  /** The button's label text (variable "title" of the layout). */
  public String getTitle() { return mText; }

  public void setTitle(String title) { setText(title); }

  /**
   * DataBindingUtil.inflate creates the concrete subclass registered for the layout and returns it
   * as this type.
   */
  public static ActionButtonBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup parent, boolean attachToParent) {
    return androidx.databinding.DataBindingUtil.inflate(inflater, au.com.valdevan.R.layout.item_benefits_none, parent, attachToParent);
  }
}

/*
 * Abstract binding for a card layout with a title, subtitle, icon, badge, divider and container.
 * Two constructors serve two layout variants. The first takes a constraint-layout badge, an
 * EmptyBinding as container and a caption text view, and declares one local field. The second
 * takes an image-view badge and a frame-layout container, declares no local fields, and leaves
 * caption and item unset. badge and container use loose types (View, Object) so that both variants
 * fit.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

public abstract class CardBinding extends ViewDataBinding {

  /**
   * Read and written directly by getPayload and setPayload; setPayload only assigns the field and
   * does not request a rebind.
   */
  public Object item;

  public final MaterialCardView card;

  public final View badge;

  public final TextView title;

  public final View divider;

  public final TextView subtitle;

  public final Object container;

  public final ImageView icon;

  /**
   * Not final, so the second constructor can leave it null. It is also the slot behind
   * getExtraData and setExtraData, which accept any object.
   */
  public Object caption;

  public CardBinding(final DataBindingComponent bindingComponent, final View root,
      final MaterialCardView card, final ConstraintLayout badge, final TextView title,
      final View divider, final TextView subtitle, final EmptyBinding container,
      final ImageView icon, final TextView caption) {
    // One local field id, alongside the included EmptyBinding that this variant takes as its
    // container.
    super(bindingComponent, root, 1);
    this.card = card;
    this.badge = badge;
    this.title = title;
    this.divider = divider;
    this.subtitle = subtitle;
    this.container = container;
    this.icon = icon;
    this.caption = caption;
  }

  public CardBinding(final DataBindingComponent bindingComponent, final View root,
      final MaterialCardView card, final ImageView icon, final View divider,
      final TextView title, final FrameLayout container, final ImageView badge,
      final TextView subtitle) {
    // No local field ids; in this variant the container is a plain FrameLayout.
    super(bindingComponent, root, 0);
    this.card = card;
    this.icon = icon;
    this.divider = divider;
    this.title = title;
    this.container = container;
    this.badge = badge;
    this.subtitle = subtitle;
  }

  /** The bound variable ([item]) and the caption slot ([caption]) under the names the Kotlin bindings use. */
  public Object getPayload() { return item; }

  public void setPayload(Object payload) { item = payload; }

  public Object getExtraData() { return caption; }

  public void setExtraData(Object extraData) { caption = extraData; }
}

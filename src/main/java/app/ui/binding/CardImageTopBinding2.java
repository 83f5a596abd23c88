/*
 * Binds a CardImageTop feed card to a layout of badge, title, body, caption, footnote, icon,
 * image, divider and two buttons, and routes button clicks to a ViewBinder. Setting the card or
 * the action listener stores the value, sets a bit in mDirtyFlags, notifies the property and
 * requests a rebind. executeBindings later takes and clears the bits under the object lock and
 * pushes card values into the views through static binding adapters. Click listeners are attached
 * only on the full-rebind pass. Each click reads the current card and listener at that moment, so
 * both can change without re-attaching listeners.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import app.benefits.header.ViewBinder;

import au.com.valdevan.domain.model.feed.CardImageTop;

import callback.ClickHandler;
import callback.ClickListenerImpl;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.divider.MaterialDivider;
import com.google.android.material.textview.MaterialTextView;

public final class CardImageTopBinding2 extends bindings.CardImageTopBinding implements ClickHandler {

  /**
   * Maps view ids without binding expressions to their indexes in the 20-slot array built by
   * mapBindings. The other slots, 0 to 15, are filled from views found by their layout tags.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.image_guideline, 16);
    sViewsWithIds.put(R.id.scroll_view, 17);
    sViewsWithIds.put(R.id.toolbar, 18);
    sViewsWithIds.put(R.id.contact_us_scroll_view, 19);
  }

  // listeners
  public final ClickListenerImpl mCallback1;
  public final ClickListenerImpl mCallback2;

  /**
   * Bits: 0x1 means the card changed, 0x2 the action listener changed, 0x4 a full rebind was
   * requested by invalidateAll. The initial -1 is replaced by 0x4 when the constructor calls
   * invalidateAll.
   */
  public long mDirtyFlags = -1;

  public CardImageTopBinding2(View root) {
    // Looks up 20 view slots under root, using layout tags and the id table above, then hands the
    // array to the private constructor.
    this(root, mapBindings(null, root, 20, null, sViewsWithIds));
  }

  private CardImageTopBinding2(View root, Object[] bindings) {
    // Each array index must match the view the layout puts in that slot. A slot holding another
    // view type makes the cast throw ClassCastException during construction.
    super(null, root, (MaterialTextView) bindings[4], (MaterialTextView) bindings[8],
        (ConstraintLayout) bindings[9], (MaterialTextView) bindings[6], (ConstraintLayout) bindings[5],
        (ConstraintLayout) bindings[2], (MaterialDivider) bindings[13], (TextView) bindings[14],
        (ConstraintLayout) bindings[12], (ImageView) bindings[15], (ImageView) bindings[1],
        (ConstraintLayout) bindings[0], (MaterialButton) bindings[10], (NestedScrollView) bindings[19],
        (MaterialButton) bindings[11], (ConstraintLayout) bindings[3], (TextView) bindings[7],
        (MaterialToolbar) bindings[18]);
    // Clears the lookup tags that mapBindings matched, leaving each view's tag free.
    this.badgeView.setTag(null);
    this.bodyView.setTag(null);
    this.buttonContainer.setTag(null);
    this.bodyCopyView.setTag(null);
    this.captionTitleContainer.setTag(null);
    this.captionContainer.setTag(null);
    this.dividerView.setTag(null);
    this.footnoteView.setTag(null);
    this.footnoteContainer.setTag(null);
    this.iconView.setTag(null);
    this.imageViewCoil.setTag(null);
    this.mboundView0.setTag(null);
    this.primaryButton.setTag(null);
    this.secondaryButton.setTag(null);
    this.secondaryButtonContainer.setTag(null);
    this.titleView.setTag(null);
    // Tags root with this binding so the binding can later be retrieved from the view.
    setRootTag(root);
    // listeners
    mCallback1 = new ClickListenerImpl(this, 1);
    // The ids given to the two listeners, 1 and 2, are the sourceId values onClick tests to tell
    // the primary button from the secondary.
    mCallback2 = new ClickListenerImpl(this, 2);
    // Sets only 0x4. executeBindings treats that bit as both a full value pass (mask 0x5) and the
    // one-time listener attachment (mask 0x4).
    invalidateAll();
  }

  /**
   * Dispatches by variable id: 34 is the card and 15 the action listener. Any other id returns
   * false, so the caller learns the layout has no such variable. A value of the wrong type throws
   * ClassCastException at the cast.
   */
  @Override
  public final boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    if (34 == variableId) {
      setCard((CardImageTop) variable);
    } else if (15 == variableId) {
      setActionListener((ViewBinder) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  /**
   * Only the flag update is locked; the field is written outside it. requestRebind schedules
   * executeBindings instead of running it here, so several setter calls in a row collapse into one
   * pass.
   */
  @Override
  public final void setCard(CardImageTop Card) {
    this.card = Card;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(34);
    requestRebind();
  }

  /**
   * Sets 0x2, but neither update block in executeBindings tests that bit (0x2 & 0x5 = 0 and 0x2 &
   * 0x4 = 0), so no view changes. The new listener takes effect because onClick reads the field at
   * click time.
   */
  @Override
  public final void setActionListener(ViewBinder ActionListener) {
    this.actionListener = ActionListener;
    synchronized (this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(15);
    requestRebind();
  }

  @Override
  public final void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  /**
   * True while any bit is set, meaning from a setter or invalidateAll until the next
   * executeBindings.
   */
  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public final void executeBindings() {
    // Takes the pending bits and zeroes them in one locked step. A setter that runs during the
    // rest of this pass sets fresh bits and triggers another pass, so its change is not lost.
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // These defaults stand when card is null: every text is null and every show flag false, and
    // they are pushed to the views unchanged.
    java.lang.String cardButton = null;
    boolean cardShowCaptionTitleContainer = false;
    boolean cardShowButtonContainer = false;
    boolean cardShowCaption = false;
    boolean cardShowBody = false;
    java.lang.String cardFootnote = null;
    java.lang.String cardIcon = null;
    java.lang.String cardBadgeTitle = null;
    // Read once into a local, so the whole pass uses one card even if setCard runs meanwhile.
    CardImageTop card = this.card;
    boolean cardShowFootnote = false;
    boolean cardShowButton = false;
    java.lang.String cardSecondaryButton = null;
    java.lang.String cardImage = null;
    boolean cardShowContent = false;
    boolean cardShowIcon = false;
    boolean cardShowSecondaryButtonIcon = false;
    boolean cardShowTextContainer = false;
    boolean cardShowTitle = false;
    java.lang.String cardBody = null;
    java.lang.String cardTitle = null;
    boolean cardShowPrimaryButtonIcon = false;
    boolean cardShowDivider = false;
    java.lang.String cardCaption = null;
    boolean cardShowBadge = false;
    boolean cardShowSecondaryButton = false;
    boolean cardShowImage = false;

    // 0x5 means the card changed (0x1) or a full rebind (0x4). A change to the action listener
    // alone skips this read.
    if ((dirtyFlags & 0x5L) != 0) {



        // With a null card no getter is called and the defaults above are kept.
        if (card != null) {
          // read card.button
          cardButton = card.getButton();
          // read card.showCaptionTitleContainer
          cardShowCaptionTitleContainer = card.getShowCaptionTitleContainer();
          // read card.showButtonContainer
          cardShowButtonContainer = card.getShowButtonContainer();
          // read card.showCaption
          cardShowCaption = card.getShowCaption();
          // read card.showBody
          cardShowBody = card.getShowBody();
          // read card.footnote
          cardFootnote = card.getFootnote();
          // read card.icon
          cardIcon = card.getIcon();
          // read card.badgeTitle
          cardBadgeTitle = card.getBadgeTitle();
          // read card.showFootnote
          cardShowFootnote = card.getShowFootnote();
          // read card.showButton
          cardShowButton = card.getShowButton();
          // read card.secondaryButton
          cardSecondaryButton = card.getSecondaryButton();
          // read card.image
          cardImage = card.getImage();
          // read card.showContent
          cardShowContent = card.getShowContent();
          // read card.showIcon
          cardShowIcon = card.getShowIcon();
          // read card.showSecondaryButtonIcon
          cardShowSecondaryButtonIcon = card.getShowSecondaryButtonIcon();
          // read card.showTextContainer
          cardShowTextContainer = card.getShowTextContainer();
          // read card.showTitle
          cardShowTitle = card.getShowTitle();
          // read card.body
          cardBody = card.getBody();
          // read card.title
          cardTitle = card.getTitle();
          // read card.showPrimaryButtonIcon
          cardShowPrimaryButtonIcon = card.getShowPrimaryButtonIcon();
          // read card.showDivider
          cardShowDivider = card.getShowDivider();
          // read card.caption
          cardCaption = card.getCaption();
          // read card.showBadge
          cardShowBadge = card.getShowBadge();
          // read card.showSecondaryButton
          cardShowSecondaryButton = card.getShowSecondaryButton();
          // read card.showImage
          cardShowImage = card.getShowImage();
        }
    }
    // Same mask as the read block, so views are written exactly when values were read. Each view
    // gets its text and visibility, and each container gets group visibility.
    if ((dirtyFlags & 0x5L) != 0) {

      app.adapter.text.TextBindingAdapters.setText(this.badgeView, cardBadgeTitle);
      app.ui2.ViewBindingsKt.setVisible(this.badgeView, cardShowBadge);
      app.adapter.text.TextBindingAdapters.setText(this.bodyView, cardBody);
      app.ui2.ViewBindingsKt.setVisible(this.bodyView, cardShowBody);
      // Container visibility comes from its own card flag, e.g. buttonContainer from
      // showButtonContainer, separate from showButton on the primary button.
      app.ui2.ViewBindingsKt.setGroupVisible(this.buttonContainer, cardShowButtonContainer);
      app.adapter.text.TextBindingAdapters.setText(this.bodyCopyView, cardCaption);
      app.ui2.ViewBindingsKt.setVisible(this.bodyCopyView, cardShowCaption);
      app.ui2.ViewBindingsKt.setGroupVisible(this.captionTitleContainer, cardShowCaptionTitleContainer);
      app.ui2.ViewBindingsKt.setGroupVisible(this.captionContainer, cardShowContent);
      app.ui2.ViewBindingsKt.setVisible(this.dividerView, cardShowDivider);
      app.adapter.text.TextBindingAdapters.setText(this.footnoteView, cardFootnote);
      app.ui2.ViewBindingsKt.setVisible(this.footnoteView, cardShowFootnote);
      // The footnote flag drives both the footnote text and its container.
      app.ui2.ViewBindingsKt.setGroupVisible(this.footnoteContainer, cardShowFootnote);
      app.ui2.ViewBindingsKt.setImageSourceDeferred(this.iconView, cardIcon);
      app.ui2.ViewBindingsKt.setVisible(this.iconView, cardShowIcon);
      app.ui2.ViewBindingsKt.setVisible(this.imageViewCoil, cardShowImage);
      // Image visibility is set before the image is bound. bindImageWithIcon also receives
      // iconView, the view whose source and visibility were set just above.
      app.ui2.ViewBindingsKt.bindImageWithIcon(this.imageViewCoil, cardImage, this.iconView, null);
      app.adapter.text.TextBindingAdapters.setText(this.primaryButton, cardButton);
      app.ui2.ViewBindingsKt.setVisible(this.primaryButton, cardShowButton);
      // Whether the drawable is applied depends on the matching show-icon flag. Both buttons use
      // the same drawable.
      app.ui2.ViewBindingsKt.setIconResourceIf(this.primaryButton, cardShowPrimaryButtonIcon, R.drawable.feed_text_button_icon);
      app.adapter.text.TextBindingAdapters.setText(this.secondaryButton, cardSecondaryButton);
      app.ui2.ViewBindingsKt.setVisible(this.secondaryButton, cardShowSecondaryButton);
      app.ui2.ViewBindingsKt.setIconResourceIf(this.secondaryButton, cardShowSecondaryButtonIcon, R.drawable.feed_text_button_icon);
      app.ui2.ViewBindingsKt.setGroupVisible(this.secondaryButtonContainer, cardShowTextContainer);
      app.adapter.text.TextBindingAdapters.setText(this.titleView, cardTitle);
      app.ui2.ViewBindingsKt.setVisible(this.titleView, cardShowTitle);
    }
    // Only the full-rebind bit attaches the click listeners. A card update (0x1) leaves them as
    // they are, since the listener objects never change.
    if ((dirtyFlags & 0x4L) != 0) {

      this.primaryButton.setOnClickListener(mCallback1);
      this.secondaryButton.setOnClickListener(mCallback2);
    }
  }

  // source 1 is the primary button, source 2 the secondary button
  @Override
  public final void onClick(View view, int sourceId) {
    // sourceId 1 sends card.getAction() and 2 sends card.getSecondaryAction() to the listener. Any
    // other id is ignored.
    if (sourceId != 1) {
      if (sourceId == 2) {
        // Fields are copied to locals before the null check, so a concurrent setter cannot change
        // them between check and use. A click with no card or no listener does nothing.
        ViewBinder actionListener = this.actionListener;
        CardImageTop card = this.card;
        if (actionListener != null && card != null) {
          actionListener.update(card.getSecondaryAction());
        }
      }
    } else {
      ViewBinder actionListener = this.actionListener;
      CardImageTop card = this.card;
      if (actionListener != null && card != null) {
        actionListener.update(card.getAction());
      }
    }
  }
}

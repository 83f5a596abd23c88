/*
 * Binds a feed card of fifteen views from one CardText, whose fields give each text and whether
 * its view is shown. The views are a badge, caption, title, body, icon, footnote, divider and
 * three buttons inside nested ConstraintLayouts. Setters store a value, set one dirty bit under
 * the object lock and request a rebind. executeBindings takes and clears the bits and updates only
 * the views whose masks match. Bits are 0x1 cardText, 0x2 expanded, 0x4 selected, 0x8
 * primaryActionHandler, 0x10 contextMenuHandler and 0x20 full invalidation. Clicks on the three
 * buttons come back through onClick, which reads the handlers and cardText only when the click
 * arrives.
 */
package app.ui.binding

import app.ui2.setHeightWrapOrFixed
import app.ui2.setIconResourceIf
import app.ui2.setImageSourceDeferred
import app.ui2.setVisible
import app.ui2.setGroupVisible
import app.adapter.text.TextBindingAdapters
import callback.ClickHandler
import callback.ClickListenerImpl
import app.benefits.header.ViewBinder as CardClickListener
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.ViewDataBinding
import au.com.valdevan.domain.model.feed.CardText
import com.google.android.material.button.MaterialButton
import com.google.android.material.divider.MaterialDivider
import com.google.android.material.textview.MaterialTextView

/**
 * Implements ClickHandler so the three ClickListenerImpl fields can route each button click back
 * here with a numeric source id.
 */
class FeedCardBinding3(
    root: View,
) : ViewDataBinding(null as androidx.databinding.DataBindingComponent?, root, 0),
    ClickHandler {

    val badgeView: MaterialTextView
    val bodyView: MaterialTextView
    val buttonContainer: ConstraintLayout
    val captionView: MaterialTextView
    val captionTitleContainer: ConstraintLayout
    val contentLayout: ConstraintLayout
    val divider: MaterialDivider
    val footnoteView: TextView
    val footnoteContainer: ConstraintLayout
    val iconView: ImageView
    val moreButton: MaterialButton
    val primaryButton: MaterialButton
    val rootLayout: ConstraintLayout
    val secondaryButton: MaterialButton
    val titleView: TextView

    @JvmField
    var cardText: CardText? = null
    @JvmField
    var contextMenuHandler: CardClickListener? = null
    /**
     * Non-null, unlike selected; variable id 52 must carry a real Boolean, or the cast in
     * setVariable throws.
     */
    @JvmField
    var expanded: Boolean = false
    @JvmField
    var primaryActionHandler: CardClickListener? = null
    @JvmField
    var selected: Boolean? = null
    /**
     * Starts with every bit set; init overwrites it with 0x20 through invalidateAll.
     */
    @JvmField
    var dirtyFlags: Long = -0x1L // bitmask

    /**
     * The second argument is the source id that picks the branch in onClick: 1 for the context
     * menu, 2 for the primary action, 3 for the secondary action. These listener objects are
     * created once and reused for the card's lifetime.
     */
    val primaryActionHandlerImpl = ClickListenerImpl(this, 2)
    val secondaryActionHandlerImpl = ClickListenerImpl(this, 3)
    val contextMenuHandlerImpl = ClickListenerImpl(this, 1)

    init {
        // Collects the 15 tagged views by binding slot, slot 0 being rootLayout; each cast throws
        // if the view at its slot has another type.
        val bindings = mapBindings(null, root, 15, null, null)

        this.badgeView = bindings[4] as MaterialTextView

        this.bodyView = bindings[8] as MaterialTextView

        this.buttonContainer = bindings[9] as ConstraintLayout

        this.captionView = bindings[6] as MaterialTextView

        this.captionTitleContainer = bindings[5] as ConstraintLayout

        this.contentLayout = bindings[1] as ConstraintLayout

        this.divider = bindings[13] as MaterialDivider

        this.footnoteView = bindings[14] as TextView

        this.footnoteContainer = bindings[12] as ConstraintLayout

        this.iconView = bindings[2] as ImageView

        this.moreButton = bindings[3] as MaterialButton

        this.primaryButton = bindings[10] as MaterialButton

        this.rootLayout = bindings[0] as ConstraintLayout

        this.secondaryButton = bindings[11] as MaterialButton

        this.titleView = bindings[7] as TextView

        // Tags are only needed for the lookup in mapBindings, so they are cleared once every view
        // is held in a field.
        this.badgeView.tag = null
        this.bodyView.tag = null
        this.buttonContainer.tag = null
        this.captionView.tag = null
        this.captionTitleContainer.tag = null
        this.contentLayout.tag = null
        this.divider.tag = null
        this.footnoteView.tag = null
        this.footnoteContainer.tag = null
        this.iconView.tag = null
        this.moreButton.tag = null
        this.primaryButton.tag = null
        this.rootLayout.tag = null
        this.secondaryButton.tag = null
        this.titleView.tag = null


        setRootTag(root)
        // Schedules a first full pass, which also attaches the click listeners.
        invalidateAll()
    }

    public override fun executeBindings() {
        val dirtyFlags: Long
        // Taking and zeroing the bits under one lock keeps a setter that runs during this pass
        // from losing its bit.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags
            this.dirtyFlags = 0
        }
        val cardTextCardText = cardText
        val expandedBoolean = expanded
        val selectedBoolean = selected
        var cardTextCardTextShowPrimaryButtonIcon = false
        var cardTextCardTextShowCaption = false
        var cardTextCardTextBadgeTitle: String? = null
        var cardTextCardTextShowBadge = false
        var cardTextCardTextCaption: String? = null
        var cardTextCardTextShowIcon = false
        var cardTextCardTextShowSecondaryButton = false
        var cardTextCardTextShowBody = false
        var cardTextCardTextShowButton = false
        var cardTextCardTextShowDivider = false
        var cardTextCardTextShowContent = false
        var cardTextCardTextShowButtonContainer = false
        var cardTextCardTextShowTitle = false
        var cardTextCardTextBody: String? = null
        var cardTextCardTextTitle: String? = null
        var cardTextCardTextButton: String? = null
        var cardTextCardTextShowCaptionTitleContainer = false
        var cardTextCardTextShowSecondaryButtonIcon = false
        var cardTextCardTextFootnote: String? = null
        var cardTextCardTextSecondaryButton: String? = null
        var cardTextCardTextIcon: String? = null
        var cardTextCardTextShowFootnote = false
        var androidxDatabindingViewDataBindingSafeUnboxCardTextCardTextCaptionTitleContainer = false
        var androidDatabindingAdaptersViewBindingAdapterImplIcon1611BooleanCardTextCardTextShowPrimaryButtonIcon = 0

        // 0x21 is cardText or full invalidation. A null cardText leaves every show flag false and
        // every text null, so each view gets null text and a false visibility value.
        if (dirtyFlags and 0x21L != 0L) {
            if (cardTextCardText != null) {
                cardTextCardTextShowPrimaryButtonIcon = cardTextCardText.showPrimaryButtonIcon
                cardTextCardTextShowCaption = cardTextCardText.showCaption
                cardTextCardTextBadgeTitle = cardTextCardText.badgeTitle
                cardTextCardTextShowBadge = cardTextCardText.showBadge
                cardTextCardTextCaption = cardTextCardText.caption
                cardTextCardTextShowSecondaryButton = cardTextCardText.showSecondaryButton
                cardTextCardTextShowBody = cardTextCardText.showBody
                cardTextCardTextShowButton = cardTextCardText.showButton
                cardTextCardTextShowDivider = cardTextCardText.showDivider
                cardTextCardTextShowContent = cardTextCardText.showContent
                cardTextCardTextShowFootnote = cardTextCardText.showFootnote
                cardTextCardTextShowButtonContainer = cardTextCardText.showButtonContainer
                cardTextCardTextShowTitle = cardTextCardText.showTitle
                cardTextCardTextBody = cardTextCardText.body
                cardTextCardTextTitle = cardTextCardText.title
                cardTextCardTextButton = cardTextCardText.button
                cardTextCardTextShowCaptionTitleContainer = cardTextCardText.showCaptionTitleContainer
                cardTextCardTextShowSecondaryButtonIcon = cardTextCardText.showSecondaryButtonIcon
                cardTextCardTextFootnote = cardTextCardText.footnote
                cardTextCardTextSecondaryButton = cardTextCardText.secondaryButton
                cardTextCardTextIcon = cardTextCardText.icon
                cardTextCardTextShowIcon = cardTextCardText.showIcon
            }
            // The negation of showCaptionTitleContainer; it is also true when cardText is null,
            // which selects the fixed body margin below.
            androidxDatabindingViewDataBindingSafeUnboxCardTextCardTextCaptionTitleContainer =
                !cardTextCardTextShowCaptionTitleContainer

            // One drawable id serves both buttons; showPrimaryButtonIcon and
            // showSecondaryButtonIcon decide separately whether each button gets it.
            androidDatabindingAdaptersViewBindingAdapterImplIcon1611BooleanCardTextCardTextShowPrimaryButtonIcon = R.drawable.feed_text_button_icon
        }

        // A null selected unboxes to false; the value only matters when bit 0x4 or 0x20 is set.
        val androidxDatabindingViewDataBindingSafeUnboxSelectedBoolean =
            if (dirtyFlags and 0x24L != 0L) safeUnbox(selectedBoolean) else false

        // Every block gated by 0x21 from here on reruns together whenever cardText changes or
        // everything is invalidated, each one setting a single view property.
        if (dirtyFlags and 0x21L != 0L) {
            TextBindingAdapters.setTextValue(badgeView, cardTextCardTextBadgeTitle)
        }

        if (dirtyFlags and 0x21L != 0L) {
            badgeView.setVisible(cardTextCardTextShowBadge)
        }

        if (dirtyFlags and 0x21L != 0L) {
            TextBindingAdapters.setTextValue(bodyView, cardTextCardTextBody)
        }

        if (dirtyFlags and 0x21L != 0L) {
            bodyView.setVisible(cardTextCardTextShowBody)
        }

        if (dirtyFlags and 0x21L != 0L) {
            // The body gets a fixed top margin while the caption/title container is hidden,
            // otherwise it keeps its current margin.
            val bodyTopMargin = bodyView.resources.getDimension(R.dimen.feed_text_body_top_margin)
            // The else branch writes back the margin already on the view, so once the fixed margin
            // is applied it remains when the container shows again, until something else changes
            // it.
            val topMargin = if (androidxDatabindingViewDataBindingSafeUnboxCardTextCardTextCaptionTitleContainer) {
                bodyTopMargin.toInt()
            } else {
                (bodyView.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0
            }
            // This cast is unchecked, unlike the read above, which falls back to 0; bodyView's
            // layout params must be MarginLayoutParams or it throws.
            val bodyLayoutParams = bodyView.layoutParams as ViewGroup.MarginLayoutParams
            bodyLayoutParams.topMargin = topMargin
            bodyView.layoutParams = bodyLayoutParams
        }

        if (dirtyFlags and 0x21L != 0L) {
            buttonContainer.setGroupVisible(cardTextCardTextShowButtonContainer)
        }

        if (dirtyFlags and 0x21L != 0L) {
            TextBindingAdapters.setTextValue(captionView, cardTextCardTextCaption)
        }

        if (dirtyFlags and 0x21L != 0L) {
            captionView.setVisible(cardTextCardTextShowCaption)
        }

        if (dirtyFlags and 0x21L != 0L) {
            // Uses the flag itself, while the body margin above uses its negation, so the
            // container and the margin switch on the same CardText value.
            captionTitleContainer.setGroupVisible(cardTextCardTextShowCaptionTitleContainer)
        }

        if (dirtyFlags and 0x21L != 0L) {
            contentLayout.setGroupVisible(cardTextCardTextShowContent)
        }

        if (dirtyFlags and 0x21L != 0L) {
            divider.setVisible(cardTextCardTextShowDivider)
        }

        if (dirtyFlags and 0x21L != 0L) {
            TextBindingAdapters.setTextValue(footnoteView, cardTextCardTextFootnote)
        }

        if (dirtyFlags and 0x21L != 0L) {
            footnoteView.setVisible(cardTextCardTextShowFootnote)
        }

        if (dirtyFlags and 0x21L != 0L) {
            // The footnote text view and its surrounding container both follow showFootnote, so
            // they change together.
            footnoteContainer.setGroupVisible(cardTextCardTextShowFootnote)
        }

        if (dirtyFlags and 0x21L != 0L) {
            iconView.setImageSourceDeferred(cardTextCardTextIcon)
        }

        if (dirtyFlags and 0x21L != 0L) {
            iconView.setVisible(cardTextCardTextShowIcon)
        }

        if (dirtyFlags and 0x21L != 0L) {
            TextBindingAdapters.setTextValue(primaryButton, cardTextCardTextButton)
        }

        if (dirtyFlags and 0x21L != 0L) {
            primaryButton.setVisible(cardTextCardTextShowButton)
        }

        if (dirtyFlags and 0x21L != 0L) {
            // The primary button gets the shared drawable only when showPrimaryButtonIcon is true;
            // the id itself is set in the 0x21 block above.
            primaryButton.setIconResourceIf(
                cardTextCardTextShowPrimaryButtonIcon,
                androidDatabindingAdaptersViewBindingAdapterImplIcon1611BooleanCardTextCardTextShowPrimaryButtonIcon,
            )
        }

        if (dirtyFlags and 0x21L != 0L) {
            TextBindingAdapters.setTextValue(secondaryButton, cardTextCardTextSecondaryButton)
        }

        if (dirtyFlags and 0x21L != 0L) {
            secondaryButton.setVisible(cardTextCardTextShowSecondaryButton)
        }

        if (dirtyFlags and 0x21L != 0L) {
            secondaryButton.setIconResourceIf(
                cardTextCardTextShowSecondaryButtonIcon,
                androidDatabindingAdaptersViewBindingAdapterImplIcon1611BooleanCardTextCardTextShowPrimaryButtonIcon,
            )
        }

        if (dirtyFlags and 0x21L != 0L) {
            TextBindingAdapters.setTextValue(titleView, cardTextCardTextTitle)
        }

        if (dirtyFlags and 0x21L != 0L) {
            titleView.setVisible(cardTextCardTextShowTitle)
        }

        // Only bit 0x20 attaches the listeners, so this happens on the pass scheduled from init
        // and after any later invalidateAll. Changing a handler sets 0x8 or 0x10, which no block
        // here tests, because onClick reads the handler fields at click time.
        if (dirtyFlags and 0x20L != 0L) {
            moreButton.setOnClickListener(contextMenuHandlerImpl)
            primaryButton.setOnClickListener(primaryActionHandlerImpl)
            secondaryButton.setOnClickListener(secondaryActionHandlerImpl)
        }

        if (dirtyFlags and 0x22L != 0L) {
            // moreButton visibility depends only on expanded, bit 0x2.
            moreButton.setVisible(expandedBoolean)
        }

        if (dirtyFlags and 0x24L != 0L) {
            // Root height follows selected, bit 0x4; with a null selected, false is passed.
            setHeightWrapOrFixed(rootLayout, androidxDatabindingViewDataBindingSafeUnboxSelectedBoolean)
        }
    }

    /**
     * Each branch does nothing unless both its handler and cardText are non-null at the moment of
     * the click.
     */
    override fun onClick(view: View, sourceId: Int) {
        when (sourceId) {
            1 -> {
                val handler = contextMenuHandler
                val text = cardText
                if (handler != null && text != null) {
                    handler.bindView(view, text.contextMenu)
                }
            }

            2 -> {
                val handler = primaryActionHandler
                val text = cardText
                if (handler != null && text != null) {
                    handler.update(text.action)
                }
            }

            // The secondary button also goes through primaryActionHandler, only with
            // secondaryAction instead of action; contextMenuHandler serves the more button alone.
            3 -> {
                val handler = primaryActionHandler
                val text = cardText
                if (handler != null && text != null) {
                    handler.update(text.secondaryAction)
                }
            }

            else -> {}
        }
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (dirtyFlags != 0L) {
                return true
            }
        }
        return false
    }

    override fun invalidateAll() {
        synchronized(this) {
            // Overwrites the flags with 0x20; every mask in executeBindings contains it, and it is
            // the only bit that re-attaches the click listeners.
            dirtyFlags = 0x20L
        }
        requestRebind()
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        // Ids: 34 cardText, 52 expanded, 26 selected, 15 primary handler, 16 context-menu handler.
        // Unknown ids return false, and for id 52 a null value fails the non-null Boolean cast.
        when (variableId) {
            34 -> {
                setCardText(
                    cardTextValue =
                        variable as CardText?,
                )
            }

            52 -> {
                setExpanded(
                    expandedValue =
                        variable as Boolean,
                )
            }

            26 -> {
                setSelected(
                    selectedValue =
                        variable as Boolean?,
                )
            }

            15 -> {
                setPrimaryActionHandler(
                    primaryActionHandlerValue =
                        variable as CardClickListener?,
                )
            }

            16 -> {
                setContextMenuHandler(
                    contextMenuHandlerValue =
                        variable as CardClickListener?,
                )
            }

            else -> {
                return false
            }
        }
        return true
    }

    public override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        return false
    }

    /**
     * Bit 0x8 is not tested in executeBindings; the new handler takes effect on the next click
     * because onClick reads the field then.
     */
    fun setPrimaryActionHandler(primaryActionHandlerValue: CardClickListener?) {
        primaryActionHandler = primaryActionHandlerValue
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x8L
        }
        notifyPropertyChanged(15)
        super.requestRebind()
    }

    /**
     * Like the primary handler, bit 0x10 triggers no view update; the more button's listener reads
     * this field when clicked.
     */
    fun setContextMenuHandler(contextMenuHandlerValue: CardClickListener?) {
        contextMenuHandler = contextMenuHandlerValue
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x10L
        }
        notifyPropertyChanged(16)
        super.requestRebind()
    }

    /**
     * Bit 0x4 reruns only the root height step.
     */
    fun setSelected(selectedValue: Boolean?) {
        selected = selectedValue
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x4L
        }
        notifyPropertyChanged(26)
        super.requestRebind()
    }

    /**
     * Bit 0x1 reruns every 0x21 block, so a new CardText refreshes all texts, visibilities, icons
     * and the body margin in one pass.
     */
    fun setCardText(cardTextValue: CardText?) {
        cardText = cardTextValue
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x1L
        }
        notifyPropertyChanged(34)
        super.requestRebind()
    }

    /**
     * Bit 0x2 reruns only the moreButton visibility step.
     */
    fun setExpanded(expandedValue: Boolean) {
        expanded = expandedValue
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x2L
        }
        notifyPropertyChanged(52)
        super.requestRebind()
    }
}

/*
 * Binds a content page: a header from ScreenContentData, anchored buttons and a floating action
 * button from AnchoredButtonData, and visibility for the app bar and the whole page. Each of the
 * four setters stores its value, ORs its own bit into dirtyFlags, notifies its property id and
 * requests a rebind. executeBindings copies and clears the flags, then updates each view group
 * whose bit or the full-rebind bit 0x20 is set. The included icon-text layout is a child binding:
 * invalidateAll, setLifecycleOwner and hasPendingBindings also forward to it, and every pass ends
 * by flushing it. A FAB tap goes through callback1 to onClick, which runs the current fabButton's
 * onClick lambda.
 */
package app.ui.binding

import android.util.SparseIntArray
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.widget.NestedScrollView
import androidx.databinding.ViewDataBinding.IncludedLayouts
import androidx.lifecycle.LifecycleOwner
import app.adapter.text.TextBindingAdapters
import callback.ClickHandler
import callback.ClickListenerImpl as ClickListener
import app.image.ContextExtensionsKt
import app.image.ImageLoadRunnable
import app.navigation2.AnchoredButtonData
import app.navigation2.ResultScreenButton
import app.navigation2.ScreenContentData
import app.ui2.*
import au.com.valdevan.common.widget.anchoredbuttons.AnchoredButtons
import au.com.valdevan.common.widget.anchoredbuttons.AnchoredButtonsKt
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton

/**
 * Views come from the mapped array by index; index 2 has no field of its own, 9 is the included
 * binding, and 10 and 11 are located through sViewsWithIds.
 */
class ContentPageBindingImpl private constructor(
    view: View,
    os: Array<Any?>
) : ContentPageBinding(
    null,
    view,
    os[6] as FrameLayout,
    os[7] as AnchoredButtons,
    os[1] as AppBarLayout,
    os[4] as View,
    os[8] as ExtendedFloatingActionButton,
    os[5] as ImageView,
    os[9] as IconTextContentLayoutBinding,
    os[3] as ConstraintLayout,
    os[0] as CoordinatorLayout,
    os[11] as NestedScrollView,
    os[10] as MaterialToolbar
), ClickHandler {
    /**
     * Starts with every bit set until invalidateAll in init replaces it with 0x20.
     */
    @JvmField
    var dirtyFlags: Long = -1L

    @JvmField
    val callback1: ClickListener

    init {
        headerFrame.setTag(null)
        anchoredButtons.setTag(null)
        appBarLayout.setTag(null)
        headerBackground.setTag(null)
        actionButton.setTag(null)
        headerImage.setTag(null)
        // os[9] is a binding, not a view, so it is registered as a child binding rather than
        // having its tag cleared.
        setContainedBinding(iconTextContent)
        headerContent.setTag(null)
        (os[2] as ConstraintLayout).setTag(null)
        coordinator.setTag(null)
        setRootTag(view)
        // listeners
        callback1 = ClickListener(this, 1)
        invalidateAll()
    }

    /**
     * Maps 12 views using the companion's include table and id table.
     */
    constructor(view: View) : this(
        view,
        mapBindings(
            null, view, 12, sIncludes, sViewsWithIds
        )
    )

    override fun onClick(view: View, sourceId: Int) {
        // Reads mButtons at tap time; if buttons, fabButton or its onClick is null, the tap does
        // nothing.
        val buttons = mButtons
        if (buttons != null) {
            val fabData = buttons.fabButton
            if (fabData != null) {
                val onClick = fabData.onClick
                onClick?.invoke()
            }
        }
    }

    override fun executeBindings() {
        var dirtyFlagsLocal: Long
        synchronized(this) {
            dirtyFlagsLocal = dirtyFlags
            dirtyFlags = 0L
        }
        val content = mContent
        val isPageVisible = mIsPageVisible
        val buttons = mButtons
        val isAppBarVisible = mIsAppBarVisible

        // 0x2: content, 0x4: isPageVisible, 0x8: buttons, 0x10: isAppBarVisible, 0x20: full rebind
        val contentDirty = dirtyFlagsLocal and 0x22L
        var imageKey: String? = null
        var imageVisible = false
        var headerVisible = false
        var headerBackgroundRes = 0
        // Mask 0x22 means the content bit or a full rebind; with null content, imageKey stays
        // null, both flags stay false and the background stays 0.
        if (contentDirty != 0L) {
            var backgroundRes: Int? = null
            if (content != null) {
                imageKey = content.imageKey
                imageVisible = content.isImageVisible(root.context)
                backgroundRes = content.backgroundRes
                headerVisible = content.showHeader
            }
            // safeUnbox turns a null backgroundRes into 0, which later skips
            // setBackgroundResource.
            headerBackgroundRes = safeUnbox(backgroundRes)
        }

        // Each group mask ORs the full-rebind bit 0x20 with its own bit: 0x24 for the page and
        // 0x28 for the buttons.
        val pageDirty = dirtyFlagsLocal and 0x24L
        val buttonsDirty = dirtyFlagsLocal and 0x28L
        var fabIconVisible = false
        var hasAnchoredButtons = false
        var hasFab = false
        var fabIconRes = 0
        var buttonStyle = 0
        var fabText: String? = null
        var filledText: String? = null
        var filledIconKey: String? = null
        var filledIcon: Int? = null
        var filledClick: (() -> Unit)? = null
        var tonalText: String? = null
        var tonalIconKey: String? = null
        var tonalIcon: Int? = null
        var tonalClick: (() -> Unit)? = null
        var textText: String? = null
        var textIconKey: String? = null
        var textIcon: Int? = null
        var textColorRes: Int? = null
        var textClick: (() -> Unit)? = null
        if (buttonsDirty != 0L) {
            // Starts true and is cleared when there is no FAB, or when the FAB has no iconRes, no
            // icon and no iconKey; a FAB with only an iconKey stays true with fabIconRes 0.
            fabIconVisible = true
            var filledData: ResultScreenButton? = null
            var tonalData: ResultScreenButton? = null
            var textData: ResultScreenButton? = null
            var fabData: ResultScreenButton? = null
            if (buttons != null) {
                hasFab = buttons.fabButton != null
                buttonStyle = buttons.layoutStyle()
                filledData = buttons.filledButton
                // True if any of the three buttons exists; for example, only a textButton still
                // shows the anchored row.
                hasAnchoredButtons = filledData != null || buttons.tonalButton != null || buttons.textButton != null
                fabData = buttons.fabButton
                tonalData = buttons.tonalButton
                textData = buttons.textButton
            }
            var fabIcon: Int? = null
            if (fabData != null) {
                fabText = fabData.text
                fabIcon = fabData.iconRes
                if (fabIcon == null && fabData.icon == null && fabData.iconKey == null) {
                    fabIconVisible = false
                }
            } else {
                fabIconVisible = false
            }
            if (filledData != null) {
                filledText = filledData.text
                filledClick = filledData.onClick
                filledIconKey = filledData.iconKey
                filledIcon = filledData.iconRes
            }
            if (tonalData != null) {
                tonalClick = tonalData.onClick
                tonalIconKey = tonalData.iconKey
                tonalText = tonalData.text
                tonalIcon = tonalData.iconRes
            }
            if (textData != null) {
                textIconKey = textData.iconKey
                textText = textData.text
                textIcon = textData.iconRes
                textColorRes = textData.textColorRes
                textClick = textData.onClick
            }
            // A missing iconRes becomes 0.
            fabIconRes = safeUnbox(fabIcon)
        }

        val appBarDirty = dirtyFlagsLocal and 0x30L
        // Computed only for bit 0x10 or 0x20; an unset isAppBarVisible unboxes to false, so a full
        // rebind hides the app bar until a value is given.
        val appBarVisible = if (appBarDirty != 0L) safeUnbox(isAppBarVisible) else false

        if (contentDirty != 0L) {
            headerFrame.setVisibleIf(headerVisible)
            if (headerBackgroundRes != 0) {
                headerBackground.setBackgroundResource(headerBackgroundRes)
            }
            headerBackground.setVisible(imageVisible)
            if (imageKey != null) {
                val context = headerImage.context
                // The stored string under imageKey may be null; loading is posted to the image
                // view, so it runs later from the view's message queue, not inside this pass.
                val image = ContextExtensionsKt.getPreferences(context).getString(imageKey, null)
                headerImage.post(ImageLoadRunnable(headerImage, image))
            }
            // The child binding receives the content object even when it is null.
            iconTextContent.setContent(content)
            headerContent.setVisibleIf(imageVisible)
        }
        if (buttonsDirty != 0L) {
            AnchoredButtonsKt.setLayoutStyle(anchoredButtons, buttonStyle)
            AnchoredButtonsKt.setFilledIcon(anchoredButtons, filledIcon)
            // Icon keys are applied only when present, so a key from an earlier pass stays on the
            // buttons; the texts below are always assigned and a null clears them.
            if (filledIconKey != null) {
                anchoredButtons.binding.filledButton.setIconKey(filledIconKey)
                anchoredButtons.binding.filledHorizontalButton.setIconKey(filledIconKey)
            }
            // Both the vertical and horizontal variants get the same text, so whichever layout
            // style is shown matches.
            anchoredButtons.binding.filledButton.text = filledText
            anchoredButtons.binding.filledHorizontalButton.text = filledText
            AnchoredButtonsKt.setFilledClick(anchoredButtons, filledClick)
            AnchoredButtonsKt.setTextClick(anchoredButtons, textClick)
            AnchoredButtonsKt.setTonalClick(anchoredButtons, tonalClick)
            AnchoredButtonsKt.setTextIcon(anchoredButtons, textIcon)
            if (textIconKey != null) {
                anchoredButtons.binding.textButton.setIconKey(textIconKey)
                anchoredButtons.binding.textHorizontalButton.setIconKey(textIconKey)
            }
            anchoredButtons.binding.textButton.text = textText
            anchoredButtons.binding.textHorizontalButton.text = textText
            // One color resource sets both the text color and the icon tint, and only when it is
            // non-null.
            if (textColorRes != null) {
                val intValue = textColorRes
                anchoredButtons.binding.textButton.setTextColorRes(intValue)
                anchoredButtons.binding.textButton.setIconTintResource(intValue)
            }
            AnchoredButtonsKt.setTonalIcon(anchoredButtons, tonalIcon)
            if (tonalIconKey != null) {
                anchoredButtons.binding.tonalButton.setIconKey(tonalIconKey)
                anchoredButtons.binding.tonalHorizontalButton.setIconKey(tonalIconKey)
            }
            anchoredButtons.binding.tonalButton.text = tonalText
            anchoredButtons.binding.tonalHorizontalButton.text = tonalText
            anchoredButtons.setVisibleIf(hasAnchoredButtons)
            TextBindingAdapters.setText(actionButton, fabText)
            actionButton.setVisible(hasFab)
            actionButton.setIconResourceIf(fabIconVisible, fabIconRes)
        }
        if (appBarDirty != 0L) {
            appBarLayout.setVisibleIf(appBarVisible)
        }
        // Only a full rebind attaches the FAB listener and enables the included content; setting
        // either one once is enough.
        if ((dirtyFlagsLocal and 0x20L) != 0L) {
            actionButton.setOnClickListener(callback1)
            iconTextContent.setIsEnabled(true)
        }
        if (pageDirty != 0L) {
            // Only an explicit false hides the page; null and true both leave it visible.
            coordinator.visibility = if (isPageVisible == false) View.GONE else View.VISIBLE
        }
        // Runs on every pass, whatever the flags, so the child's pending changes are applied
        // together with the parent's.
        iconTextContent.executePendingBindings()
    }

    /**
     * Also reports pending work when only the included binding has changes.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (this.dirtyFlags != 0L) {
                return true
            }
        }
        if (iconTextContent.hasPendingBindings()) {
            return true
        }
        return false
    }

    /**
     * Replaces the flags with 0x20 and invalidates the child, so both are fully rebound.
     */
    override fun invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x20L
        }
        iconTextContent.invalidateAll()
        super.requestRebind()
    }

    override fun onFieldChange(
        localFieldId: Int,
        `object`: Any,
        fieldId: Int
    ): Boolean {
        var changed = false
        // Local field 0 is the included binding; only fieldId 0, a change to the whole object,
        // sets bit 0x1.
        if (localFieldId != 0) {
            return false
        }
        // the included layout binding changed as a whole
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x1L
                changed = true
            }
        }
        return changed
    }

    override fun setLifecycleOwner(lifecycleOwner: LifecycleOwner?) {
        super.setLifecycleOwner(lifecycleOwner)
        // Forwards the owner so the included binding uses the same lifecycle as the page.
        iconTextContent.setLifecycleOwner(lifecycleOwner)
    }

    override fun setVariable(
        variableId: Int,
        variable: Any?
    ): Boolean {
        // Ids: 46 is content, 51 page visibility, 6 buttons and 50 app-bar visibility; any other
        // id returns false.
        if (46 == variableId) {
            setContent(variable as ScreenContentData?)
        } else if (51 == variableId) {
            setIsPageVisible(variable as Boolean?)
        } else if (6 == variableId) {
            setButtons(variable as AnchoredButtonData?)
        } else {
            if (50 != variableId) {
                return false
            }
            setIsAppBarVisible(variable as Boolean?)
        }
        return true
    }

    /**
     * Bit 0x8 drives the anchored buttons and FAB block.
     */
    override fun setButtons(buttons: AnchoredButtonData?) {
        this.mButtons = buttons
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x8L
        }
        super.notifyPropertyChanged(6)
        super.requestRebind()
    }

    /**
     * Bit 0x2 drives the header and the included content.
     */
    override fun setContent(content: ScreenContentData?) {
        this.mContent = content
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x2L
        }
        super.notifyPropertyChanged(46)
        super.requestRebind()
    }

    /**
     * Bit 0x10 drives only the app bar's visibility.
     */
    override fun setIsAppBarVisible(isAppBarVisible: Boolean?) {
        this.mIsAppBarVisible = isAppBarVisible
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x10L
        }
        super.notifyPropertyChanged(50)
        super.requestRebind()
    }

    /**
     * Bit 0x4 drives only the coordinator's visibility.
     */
    override fun setIsPageVisible(isPageVisible: Boolean?) {
        this.mIsPageVisible = isPageVisible
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x4L
        }
        super.notifyPropertyChanged(51)
        super.requestRebind()
    }

    companion object {
        /**
         * Sized for the same 12 mapped views; the included layout is hosted at index 2 and its
         * binding takes slot 9.
         */
        private val sIncludes: IncludedLayouts = IncludedLayouts(12)
        private val sViewsWithIds: SparseIntArray = SparseIntArray()

        init {
            sIncludes.setIncludes(
                2,
                arrayOf("icon_text_content_layout"),
                intArrayOf(9),
                intArrayOf(2131558639)
            )
            // These two views are located by id rather than by tag, at slots 10 and 11.
            sViewsWithIds.put(R.id.toolbar, 10)
            sViewsWithIds.put(R.id.contact_us_scroll_view, 11)
        }
    }
}

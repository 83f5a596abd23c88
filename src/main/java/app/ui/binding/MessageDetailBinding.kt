/*
 * Binds an inbox message screen's views to three strings and an InboxMessageViewModel, and keeps
 * them in step with six LiveData fields of that model. Setters and LiveData callbacks only OR a
 * bit into dirtyFlags and request a rebind. executeBindings later takes and clears those bits
 * under the lock and refreshes only the views whose mask matches. The included error layout
 * binding (footer) is handled as a child: it is invalidated, given the lifecycle owner and
 * executed in the same pass as this binding. Bit 0x1000 stands for a full refresh and is part of
 * every mask in executeBindings.
 */
package app.ui.binding

import android.util.SparseIntArray
import android.view.LayoutInflater
import android.view.View
import android.webkit.WebView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LiveData
import app.adapter.text.TextBindingAdapters
import app.claims.home.ClaimsLandingItemHandler
import app.inbox.InboxMessageViewModel
import app.inbox.data.Attachment
import androidx.databinding.ViewDataBinding.IncludedLayouts
import app.ui.ErrorLayoutCopy
import app.ui2.BindingAdapters.setGroupVisible
import app.ui2.BindingAdapters.setVisible
import com.google.android.material.button.MaterialButton

/**
 * The primary constructor takes the views and passes them straight to WebContentScreenBinding. The
 * two secondary constructors below fill these parameters from an inflated layout.
 */
class MessageDetailBinding(
  bindingComponent: androidx.databinding.DataBindingComponent?,
  root: View,
  appBar: com.google.android.material.appbar.AppBarLayout,
  headerContainer: androidx.appcompat.widget.LinearLayoutCompat,
  titleView: android.widget.TextView,
  contentContainer: androidx.constraintlayout.widget.ConstraintLayout,
  subtitleView: android.widget.TextView,
  webView: au.com.valdevan.common.widget.NestedWebView,
  footer: app.ui.binding.ErrorLayoutMd3Binding,
  actionContainer: androidx.appcompat.widget.LinearLayoutCompat,
  coordinatorLayout: androidx.coordinatorlayout.widget.CoordinatorLayout,
  progressIndicator: com.google.android.material.progressindicator.CircularProgressIndicator,
  scrollView: androidx.core.widget.NestedScrollView,
  errorView: android.widget.TextView,
  toolbar: com.google.android.material.appbar.MaterialToolbar
) : WebContentScreenBinding(bindingComponent, root, appBar, headerContainer, titleView,
    contentContainer, subtitleView, webView, footer, actionContainer, coordinatorLayout,
    progressIndicator, scrollView, errorView, toolbar) {
  /** Binds activity_inbox_message: root 0, tagged views 1-7, the error layout include 8, views by id 9-12. */
  constructor(bindingComponent: androidx.databinding.DataBindingComponent?, root: View) :
      this(bindingComponent, root, mapBindings(bindingComponent, root, 13, INCLUDES, VIEW_ID_INDEXES))

  /**
   * Casts each slot of the mapped array to the type the primary constructor expects. Slot 0 is the
   * root CoordinatorLayout and slot 8 is the footer's binding. If a view doesn't match its
   * expected type, construction fails here with a ClassCastException.
   */
  private constructor(bindingComponent: androidx.databinding.DataBindingComponent?, root: View, views: Array<Any?>) :
      this(bindingComponent, root, views[9] as com.google.android.material.appbar.AppBarLayout,
          views[2] as LinearLayoutCompat, views[3] as android.widget.TextView,
          views[1] as androidx.constraintlayout.widget.ConstraintLayout, views[4] as android.widget.TextView,
          views[5] as au.com.valdevan.common.widget.NestedWebView, views[8] as ErrorLayoutMd3Binding,
          views[12] as LinearLayoutCompat, views[0] as androidx.coordinatorlayout.widget.CoordinatorLayout,
          views[6] as com.google.android.material.progressindicator.CircularProgressIndicator,
          views[11] as androidx.core.widget.NestedScrollView, views[7] as android.widget.TextView,
          views[10] as com.google.android.material.appbar.MaterialToolbar) {
    // Registers footer as a contained binding of this one, so the footer is tied to this binding
    // instead of standing alone.
    setContainedBinding(footer)
  }

  companion object {
    /**
     * Describes where the included error layout sits. It uses 13 slots, the same count passed to
     * mapBindings.
     */
    private val INCLUDES: IncludedLayouts

    @JvmField
    val VIEW_ID_INDEXES: SparseIntArray
    init {
        INCLUDES = IncludedLayouts(13)
        // The include sits inside the view in slot 1 (the content ConstraintLayout), and its
        // generated binding is stored in slot 8.
        INCLUDES.setIncludes(1,
            arrayOf("error_layout_md3"),
            intArrayOf(8),
            intArrayOf(R.layout.error_layout_md3))
        // Views that carry no binding tag are located by id and stored in slots 9 to 12. These are
        // the app bar, toolbar, scroll view and the container that receives the footer actions.
        VIEW_ID_INDEXES = SparseIntArray().apply {
            put(R.id.app_bar, 9)
            put(R.id.toolbar, 10)
            put(R.id.contact_us_scroll_view, 11)
            put(R.id.message_header, 12)
        }
    }
  }

  /**
   * Bit layout: 0x1 to 0x20 are the six LiveData fields (local ids 0 to 5), 0x40 is footer, 0x80
   * is subtitle, 0x200 is title, 0x400 is message, 0x800 is uiState, and 0x1000 is invalidateAll.
   */
  @JvmField
  var dirtyFlags : Long = 0

  public override fun executeBindings() {
    val dirtyFlags : Long
    // Copy and clear under the lock. A change that arrives while bindings run then sets fresh bits
    // for the next pass instead of being wiped.
    synchronized(this) {
        dirtyFlags = this.dirtyFlags
        this.dirtyFlags = 0
    }
    val androidDataBindingTextSubtitle : String? = subtitle
    val androidDataBindingTextTitle : String? = title
    val androidDataBindingTextMessage : String? = message
    val inboxViewModel2UiState : InboxMessageViewModel? = uiState
    var errorLayoutCopy : ErrorLayoutCopy? = null
    var attachments : List<Attachment>? = null
    var onAttachmentClicked : ClaimsLandingItemHandler? = null
    var isLoading = false
    var showWebView = false
    var showAttachments = false
    var showError = false
    var htmlContent : String? = null
    // 0x183f covers the six LiveData bits plus uiState and the full refresh. Each inner block also
    // matches 0x1800, so replacing the view model re-reads every value.
    if ((dirtyFlags and 0x183fL) != 0L) {
        // events is a plain property, not LiveData. A later change to it reaches the footer only
        // after setUiState or invalidateAll.
        if ((dirtyFlags and 0x1800L) != 0L && inboxViewModel2UiState != null) {
            errorLayoutCopy = inboxViewModel2UiState.events
        }
        if ((dirtyFlags and 0x1820L) != 0L) {
            onAttachmentClicked = inboxViewModel2UiState?.retryHandler
            val attachmentsData = inboxViewModel2UiState?.detailLoading
            // Observes the LiveData under local id 5; its changes come back through onFieldChange.
            // A null uiState passes null, which drops any earlier observation in that slot.
            updateLiveDataRegistration(5, attachmentsData)
            attachments = attachmentsData?.value as List<Attachment>?
        }
        if ((dirtyFlags and 0x1801L) != 0L) {
            val isLoadingData = inboxViewModel2UiState?.isError
            updateLiveDataRegistration(0, isLoadingData)
            // safeUnbox turns a null LiveData value into false. With no view model, the progress
            // indicator is therefore hidden. Its visibility follows isError here, and isLoading
            // drives the footer below.
            isLoading = ViewDataBinding.safeUnbox(isLoadingData?.value as Boolean?)
        }
        if ((dirtyFlags and 0x1802L) != 0L) {
            val showWebViewData = inboxViewModel2UiState?.viewState
            updateLiveDataRegistration(1, showWebViewData)
            showWebView = ViewDataBinding.safeUnbox(showWebViewData?.value)
        }
        if ((dirtyFlags and 0x1804L) != 0L) {
            // uiState is cast to LiveData<Boolean?>. Its value decides whether the header
            // container is shown.
            val showAttachmentsData = inboxViewModel2UiState?.uiState as LiveData<Boolean?>?
            updateLiveDataRegistration(2, showAttachmentsData)
            showAttachments = ViewDataBinding.safeUnbox(showAttachmentsData?.value)
        }
        if ((dirtyFlags and 0x1808L) != 0L) {
            val showErrorData = inboxViewModel2UiState?.isLoading
            updateLiveDataRegistration(3, showErrorData)
            showError = ViewDataBinding.safeUnbox(showErrorData?.value as Boolean?)
        }
        if ((dirtyFlags and 0x1810L) != 0L) {
            val htmlContentData = inboxViewModel2UiState?.detailError
            updateLiveDataRegistration(4, htmlContentData)
            htmlContent = htmlContentData?.value as String?
        }
    }
    if ((dirtyFlags and 0x1804L) != 0L) {
        setGroupVisible(this.headerContainer, showAttachments)
    }
    if ((dirtyFlags and 0x1820L) != 0L) {
        val container : LinearLayoutCompat = this.headerContainer
        val attachmentList : List<Attachment> = attachments.orEmpty()
        val clickHandler : ClaimsLandingItemHandler? = onAttachmentClicked
        // Clears the container first so that each rebind of the list replaces the buttons rather
        // than adding more.
        container.removeAllViews()
        // One button per attachment; a tap hands that attachment to the click handler.
        for (attachment in attachmentList) {
            // inbox_attachment_item must have a MaterialButton as its root view, or the cast below
            // throws.
            val view = LayoutInflater.from(container.context).inflate(R.layout.inbox_attachment_item, container, false)
            val button = view as MaterialButton
            button.text = attachment.name
            // The handler is captured when bound. A later change to retryHandler alone doesn't
            // reach buttons already built, since no LiveData bit covers it.
            button.setOnClickListener { clickHandler?.update(attachment) }
            container.addView(view)
        }
        // Top and bottom padding both come from the same dimension. An empty list leaves whatever
        // padding the container already had.
        if (!attachmentList.isEmpty()) {
            val topPadding = container.context.resources.getDimensionPixelOffset(R.dimen.extend_cover_fab_margin)
            val bottomPadding = container.context.resources.getDimensionPixelOffset(R.dimen.extend_cover_fab_margin)
            container.setPadding(container.paddingLeft, topPadding, container.paddingRight, bottomPadding)
        }
    }
    if ((dirtyFlags and 0x1200L) != 0L) {
        TextBindingAdapters.setText(titleView, androidDataBindingTextTitle)
    }
    if ((dirtyFlags and 0x1080L) != 0L) {
        TextBindingAdapters.setText(subtitleView, androidDataBindingTextSubtitle)
    }
    if ((dirtyFlags and 0x1810L) != 0L) {
        val view : WebView = this.webView
        val htmlString : String = htmlContent.orEmpty()
        // A null or empty string skips loading, so the page already in the WebView stays shown.
        if (htmlString.length > 0) {
            view.loadDataWithBaseURL(null, htmlString, "text/html; charset=utf-8", "UTF-8", null)
        }
    }
    if ((dirtyFlags and 0x1802L) != 0L) {
        // webView visibility is driven by the viewState LiveData. It is set independently of
        // whether any HTML was loaded.
        setGroupVisible(this.webView, showWebView)
    }
    if ((dirtyFlags and 0x1800L) != 0L) {
        // setItem only stores the copy in the footer binding. The footer's own views are refreshed
        // by executeBindingsOn at the end of this method.
        this.footer.setItem(errorLayoutCopy)
    }
    if ((dirtyFlags and 0x1808L) != 0L) {
        setVisible(this.footer.root, showError)
    }
    if ((dirtyFlags and 0x1801L) != 0L) {
        setVisible(this.progressIndicator, isLoading)
    }
    if ((dirtyFlags and 0x1400L) != 0L) {
        TextBindingAdapters.setText(errorView, androidDataBindingTextMessage)
    }
    // Runs the footer's pending bindings in this same pass, so its views reflect the
    // errorLayoutCopy set above.
    executeBindingsOn(this.footer)
  }
  /**
   * Pending if this binding has dirty bits or the contained footer still has work.
   */
  public override fun hasPendingBindings(): Boolean {
    synchronized(this) {
        if (dirtyFlags != 0L) {
            return true
        }
    }
    if (footer.hasPendingBindings()) {
        return true
    }
    return false
  }
  /**
   * Overwrites every bit with 0x1000 instead of ORing. That is enough because every mask in
   * executeBindings contains 0x1000.
   */
  public override fun invalidateAll(): Unit {
    synchronized(this) {
        dirtyFlags = 0x1000L
    }
    footer.invalidateAll()
    requestRebind()
  }
  /**
   * localFieldId is the slot given to updateLiveDataRegistration (0 to 5) or 6 for footer.
   * Returning true marks this binding dirty so it rebinds.
   */
  public override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int)
      : Boolean {
    when (localFieldId) {
        0 -> {
            return onChangeUiStateIsLoading(`object` as androidx.lifecycle.MutableLiveData<*>?, fieldId)
        }
        1 -> {
            return onChangeUiStateShowWebView(`object` as androidx.lifecycle.MutableLiveData<*>?, fieldId)
        }
        2 -> {
            return onChangeUiStateShowAttachments(`object` as androidx.lifecycle.MutableLiveData<*>?, fieldId)
        }
        3 -> {
            return onChangeUiStateShowError(`object` as androidx.lifecycle.MutableLiveData<*>?, fieldId)
        }
        4 -> {
            return onChangeUiStateHtmlContent(`object` as androidx.lifecycle.MutableLiveData<*>?, fieldId)
        }
        5 -> {
            return onChangeUiStateAttachments(`object` as androidx.lifecycle.MutableLiveData<*>?, fieldId)
        }
        6 -> {
            return onChangeFooter(`object` as app.ui.binding.ErrorLayoutMd3Binding?, fieldId)
        }
        else -> return false
    }
  }
  /**
   * Only fieldId 0, which means the whole object changed, sets the bit. Any other property id is
   * ignored and returns false. The five handlers below follow the same pattern with their own bit.
   */
  private fun onChangeUiStateIsLoading(
    UiStateIsLoading: androidx.lifecycle.MutableLiveData<*>?, fieldId: Int
  ): Boolean {
    when (fieldId) {
        0 -> {
            synchronized(this) {
                    dirtyFlags = dirtyFlags or 0x1
            }
            return true
        }
    }
    return false
  }
  private fun onChangeUiStateShowWebView(
    UiStateShowWebView: androidx.lifecycle.MutableLiveData<*>?, fieldId: Int
  ): Boolean {
    when (fieldId) {
        0 -> {
            synchronized(this) {
                    dirtyFlags = dirtyFlags or 0x2
            }
            return true
        }
    }
    return false
  }
  private fun onChangeUiStateShowAttachments(
    UiStateShowAttachments: androidx.lifecycle.MutableLiveData<*>?, fieldId: Int
  ): Boolean {
    when (fieldId) {
        0 -> {
            synchronized(this) {
                    dirtyFlags = dirtyFlags or 0x4
            }
            return true
        }
    }
    return false
  }
  private fun onChangeUiStateShowError(
    UiStateShowError: androidx.lifecycle.MutableLiveData<*>?, fieldId: Int
  ): Boolean {
    when (fieldId) {
        0 -> {
            synchronized(this) {
                    dirtyFlags = dirtyFlags or 0x8
            }
            return true
        }
    }
    return false
  }
  private fun onChangeUiStateHtmlContent(
    UiStateHtmlContent: androidx.lifecycle.MutableLiveData<*>?, fieldId: Int
  ): Boolean {
    when (fieldId) {
        0 -> {
            synchronized(this) {
                    dirtyFlags = dirtyFlags or 0x10
            }
            return true
        }
    }
    return false
  }
  private fun onChangeUiStateAttachments(
    UiStateAttachments: androidx.lifecycle.MutableLiveData<*>?,
    fieldId: Int
  ): Boolean {
    when (fieldId) {
        0 -> {
            synchronized(this) {
                    dirtyFlags = dirtyFlags or 0x20
            }
            return true
        }
    }
    return false
  }
  /**
   * Sets 0x40, which no block in executeBindings tests on its own. It makes hasPendingBindings
   * report true until the next pass.
   */
  private fun onChangeFooter(Footer: app.ui.binding.ErrorLayoutMd3Binding?, fieldId: Int): Boolean {
    when (fieldId) {
        0 -> {
            synchronized(this) {
                    dirtyFlags = dirtyFlags or 0x40
            }
            return true
        }
    }
    return false
  }
  /**
   * LiveData values are only observed while a lifecycle owner is set. Passing the owner to footer
   * lets the included layout observe its own data too.
   */
  public override fun setLifecycleOwner(lifecycleOwner: androidx.lifecycle.LifecycleOwner?): Unit {
    super.setLifecycleOwner(lifecycleOwner)
    footer.setLifecycleOwner(lifecycleOwner)
  }
  /**
   * Maps generated variable ids to setters and returns false for ids this layout doesn't declare.
   * A value of the wrong type throws on its cast.
   */
  public override fun setVariable(variableId: Int, variable: Any?): Boolean  {
    var variableSet = true
    if (18 == variableId) {
        setSubtitle(variable as String?)
    }
    else if (7 == variableId) {
        variable as app.benefits.header.ViewBinder?
    }
    else if (11 == variableId) {
        setTitle(variable as String?)
    }
    else if (59 == variableId) {
        setMessage(variable as String?)
    }
    else if (61 == variableId) {
        setUiState(variable as InboxMessageViewModel?)
    }
    else {
        variableSet = false
    }
    return variableSet
  }
  /**
   * Each setter stores the value, sets its own bit, notifies listeners under the variable's id and
   * schedules executeBindings. For example, setting the title sets 0x200, which only the 0x1200
   * block that updates titleView matches.
   */
  override fun setTitle(Title: String?) {
    this.title = Title
    synchronized(this) {
        dirtyFlags = dirtyFlags or 0x200L
    }
    notifyPropertyChanged(11)
    super.requestRebind()
  }
  override fun setSubtitle(Subtitle: String?) {
    this.subtitle = Subtitle
    synchronized(this) {
        dirtyFlags = dirtyFlags or 0x80L
    }
    notifyPropertyChanged(18)
    super.requestRebind()
  }
  override fun setMessage(Message: String?) {
    this.message = Message
    synchronized(this) {
        dirtyFlags = dirtyFlags or 0x400L
    }
    notifyPropertyChanged(59)
    super.requestRebind()
  }
  /**
   * Setting the view model sets 0x800. That triggers every LiveData block on the next pass, which
   * re-registers all six observations against the new model.
   */
  override fun setUiState(UiState: InboxMessageViewModel?) {
    this.uiState = UiState
    synchronized(this) {
        dirtyFlags = dirtyFlags or 0x800L
    }
    notifyPropertyChanged(61)
    super.requestRebind()
  }
}

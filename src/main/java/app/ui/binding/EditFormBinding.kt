/*
 * Binds a form screen to an AnalyticsViewModel: a tinted icon, a title, an email field with its
 * layout, and a submit button whose label and click are bound. The setter and five observed
 * LiveData each set a bit in mDirtyFlags. executeBindings takes and clears those bits under the
 * lock, then updates only the views whose mask matches. The submit button's click reaches onClick,
 * which selects or clears an item through the view model's tracker and flips hasAnalytics; on the
 * next pass that flag enables or disables the email field.
 */
package app.ui.binding

import android.util.SparseIntArray
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.widget.NestedScrollView
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.MutableLiveData
import app.adapter.text.TextBindingAdapters
import app.labels.AnalyticsViewModel
import app.ui2.BindingAdapters
import callback.ClickHandler
import callback.ClickListenerImpl as ClickListener
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import coroutines.core.CoroutineLauncher
import dialog.DialogManager
import selection.ClearSelectionAction
import selection.SelectItemAction

/**
 * Indexes 5, 8, 2 and 1 go to the superclass as the submit button, toolbar, email input and its
 * layout. Index 0 is the root, 3 the icon and 4 the title.
 */
class EditFormBinding private constructor(
    view: View,
    bindings: Array<Any?>
) : AbstractLoginBinding(
    null,
    view,
    bindings[5] as MaterialButton,
    bindings[8] as MaterialToolbar,
    bindings[2] as TextInputEditText,
    bindings[1] as TextInputLayout
), ClickHandler {

    /**
     * Built with this binding and 12, and attached to emailInput as a text watcher on a full
     * rebind.
     */
    val staleCallback: DialogManager = DialogManager(12, this)
    /**
     * Bits 1 to 16 follow observed slots 0 to 4, 32 is the login state and 64 a full rebind. init
     * replaces the starting -1 through invalidateAll.
     */
    var mDirtyFlags: Long = -1
    val iconView: ImageView
    val titleView: TextView
    val clickCallback: ClickListener

    /**
     * Maps 10 views; idIndexMap gives the indexes of the app bar, collapsing toolbar, toolbar and
     * scroll view.
     */
    constructor(view: View) : this(
        view,
        ViewDataBinding.mapBindings(null, view, 10, null, idIndexMap)
    )

    init {
        // Views that are only looked up by id; the casts check their types
        bindings[6] as AppBarLayout
        bindings[7] as CollapsingToolbarLayout
        bindings[9] as NestedScrollView
        (bindings[0] as CoordinatorLayout).tag = null
        iconView = bindings[3] as ImageView
        iconView.tag = null
        titleView = bindings[4] as TextView
        titleView.tag = null
        submitButton.tag = null
        emailInput.tag = null
        emailLayout.tag = null
        setRootTag(view)
        clickCallback = ClickListener(this, 1)
        // Sets bit 64, which every mask in executeBindings includes, so the first pass binds every
        // view and attaches the listeners.
        invalidateAll()
    }

    /**
     * Acts only when a login state is set and its tracker is non-null. If hasAnalytics is true, it
     * launches ClearSelectionAction, clears pendingScreen and sets hasAnalytics to false.
     * Otherwise, when analyticsIdState holds a value such as "abc", it launches SelectItemAction
     * with "abc", stores "abc" as pendingScreen and sets hasAnalytics to true. A null hasAnalytics
     * counts as not true.
     */
    override fun onClick(view: View?, i: Int) {
        val viewModel = mLoginState
        if (viewModel != null) {
            val emailState = viewModel.hasAnalytics
            val emailValidityState = emailState.value
            val analytics = viewModel.analytics
            if (emailValidityState == true) {
                val session = analytics.tealiumTracker
                if (session != null) {
                    CoroutineLauncher.launch(session.scope, null, null, ClearSelectionAction(session, null), 3)
                    analytics.pendingScreen = null
                    emailState.value = false
                }
            } else {
                val idState = viewModel.analyticsIdState
                // With no id value there is nothing to select, so the click changes nothing.
                if (idState.value != null) {
                    val emailValue = idState.value as String
                    val session = analytics.tealiumTracker
                    if (session != null) {
                        CoroutineLauncher.launch(session.scope, null, null, SelectItemAction(session, emailValue, null), 3)
                        analytics.pendingScreen = emailValue
                        emailState.value = true
                    }
                }
            }
        }
    }

    override fun executeBindings() {
        var j: Long
        // Taking and zeroing the flags under the lock keeps changes that arrive mid-pass for the
        // next pass.
        synchronized(this) {
            j = this.mDirtyFlags
            this.mDirtyFlags = 0
        }
        val viewModel = mLoginState
        var i = 0
        var str: String? = null
        var str2: String? = null
        var str3: String? = null
        var z = false
        var z2 = false
        // 127 covers all seven bits. Each inner mask adds 32 and 64 to one slot bit, e.g. 97 = 64
        // + 32 + 1 for descriptionText, so a new login state or a full rebind re-reads every
        // source.
        if ((127L and j) != 0L) {
            if ((j and 97L) != 0L) {
                val tintState = viewModel?.descriptionText
                updateLiveDataRegistration(0, tintState)
                // The result is passed to setTintColorResource; a missing value unboxes to 0.
                i = ViewDataBinding.safeUnbox(
                    tintState?.value as Int?
                )
            }
            if ((98L and j) != 0L) {
                val emailValue = viewModel?.analyticsIdState
                updateLiveDataRegistration(1, emailValue)
                str2 = if (emailValue != null) emailValue.value as String? else null
            }
            if ((100L and j) != 0L) {
                val titleValue = viewModel?.titleText
                updateLiveDataRegistration(2, titleValue)
                str = if (titleValue != null) titleValue.value as String? else null
            }
            if ((j and 104L) != 0L) {
                val emailState = viewModel?.hasAnalytics
                updateLiveDataRegistration(3, emailState)
                z2 = ViewDataBinding.safeUnbox(
                    emailState?.value as Boolean?
                )
                // The field is editable only while hasAnalytics is false, and its helper text
                // shows only while hasAnalytics is true.
                z = z2.not()
            }
            if ((112L and j) != 0L) {
                val emailValue = viewModel?.actionText
                updateLiveDataRegistration(4, emailValue)
                if (emailValue != null) {
                    str3 = emailValue.value as String?
                }
            }
        }
        if ((j and 97L) != 0L) {
            BindingAdapters.setTintColorResource(this.iconView, i)
        }
        if ((100L and j) != 0L) {
            TextBindingAdapters.setTextValue(this.titleView, str)
        }
        // Bit 64 comes only from invalidateAll or the initial -1, so a new login state keeps the
        // existing listener and watcher.
        if ((64L and j) != 0L) {
            val value: MaterialButton = this.submitButton
            value.setOnClickListener(clickCallback)
            TextBindingAdapters.setTextWatcher(this.emailInput, this.staleCallback)
        }
        if ((112L and j) != 0L) {
            TextBindingAdapters.setTextValue(this.submitButton, str3)
        }
        if ((j and 104L) != 0L) {
            val value2: TextInputEditText = this.emailInput
            value2.setEnabled(z)
            val value3: TextInputLayout = this.emailLayout
            value3.setHelperTextEnabled(z2)
        }
        if ((98L and j) != 0L) {
            TextBindingAdapters.setTextValue(this.emailInput, str2)
        }
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags == 0L) {
                return false
            }
        }
        return true
    }

    /**
     * Replaces pending bits with 64 alone, which already selects every block.
     */
    override fun invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 64
        }
        requestRebind()
    }

    /**
     * Observed slot i maps to bit 1 shl i (slot 3 gives 8), matching the first argument passed to
     * updateLiveDataRegistration() in c(). An unknown slot or any i2 other than 0 returns false.
     */
    override fun onFieldChange(i: Int, obj: Any?, i2: Int): Boolean {
        if (i == 0) {
            val live = obj as MutableLiveData<*>?
            if (i2 == 0) {
                synchronized(this) {
                    this.mDirtyFlags = this.mDirtyFlags or 1L
                }
                return true
            }
        } else if (i == 1) {
            val live2 = obj as MutableLiveData<*>?
            if (i2 == 0) {
                synchronized(this) {
                    this.mDirtyFlags = this.mDirtyFlags or 2L
                }
                return true
            }
        } else if (i == 2) {
            val live3 = obj as MutableLiveData<*>?
            if (i2 == 0) {
                synchronized(this) {
                    this.mDirtyFlags = this.mDirtyFlags or 4L
                }
                return true
            }
        } else if (i == 3) {
            val live4 = obj as MutableLiveData<*>?
            if (i2 == 0) {
                synchronized(this) {
                    this.mDirtyFlags = this.mDirtyFlags or 8L
                }
                return true
            }
        } else if (i == 4) {
            val live5 = obj as MutableLiveData<*>?
            if (i2 == 0) {
                synchronized(this) {
                    this.mDirtyFlags = this.mDirtyFlags or 16L
                }
                return true
            }
        }
        return false
    }

    /**
     * Only id 61 is accepted; any other id returns false and changes nothing.
     */
    override fun setVariable(i: Int, obj: Any?): Boolean {
        if (61 != i) {
            return false
        }
        setLoginState(obj as AnalyticsViewModel?)
        return true
    }

    /**
     * Bit 32 is in every per-source mask, so a new login state re-reads and re-registers all five
     * LiveData but does not re-attach the listeners.
     */
    override fun setLoginState(analyticsViewModel: AnalyticsViewModel?) {
        mLoginState = analyticsViewModel
        synchronized(this) {
            this.mDirtyFlags = this.mDirtyFlags or 32L
        }
        notifyPropertyChanged(61)
        requestRebind()
    }

    companion object {
        // View id -> index in the mapped bindings array
        @JvmField
        val idIndexMap: SparseIntArray = SparseIntArray()

        init {
            // The four id-mapped views land at 6 to 9. Index 8 is the toolbar passed to the
            // superclass; init only type-checks the others.
            idIndexMap.put(R.id.app_bar, 6)
            idIndexMap.put(R.id.collapsing_toolbar, 7)
            idIndexMap.put(R.id.toolbar, 8)
            idIndexMap.put(R.id.contact_us_scroll_view, 9)
        }
    }
}

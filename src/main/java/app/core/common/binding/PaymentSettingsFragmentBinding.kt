/*
 * Finds its views once when built. Setting the view model marks everything dirty and requests a
 * rebind. Each pass then clears the flags, registers both live data, sets the progress and error
 * visibility, and rebuilds both sections from scratch. The dirty flags are shared with
 * onFieldChange and hasPendingBindings, and every access to them is guarded by the binding's lock.
 */
package app.core.common.binding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.databinding.ViewDataBinding
import app.benefits.header.LoadState
import au.com.valdevan.R
import au.com.valdevan.common.widget.AlertView
import au.com.valdevan.domain.model.Action
import au.com.valdevan.domain.model.Block
import au.com.valdevan.domain.model.Field
import au.com.valdevan.features.payments.PaymentSettingsViewModel

/**
 * Binding of payment_settings_fragment: observes the view model's loadState (field 0) and
 * paymentSettings (field 1); each section shows its heading, block fields and action entries.
 */
class PaymentSettingsFragmentBinding private constructor(root: View) :
    ViewDataBinding(null as androidx.databinding.DataBindingComponent?, root, 2) {
    /**
     * Each view is looked up once here; a layout missing any of these ids throws a
     * NullPointerException.
     */
    val toolbar: Toolbar = root.findViewById<Toolbar>(R.id.toolbar)!!
    val alertView: AlertView = root.findViewById<AlertView>(R.id.alertView)!!
    val progress: View = root.findViewById<View>(R.id.progress)!!
    val errorText: View = root.findViewById<View>(R.id.errorText)!!
    val selriNiaSection: LinearLayout = root.findViewById<LinearLayout>(R.id.selriNiaSection)!!
    val directDebitSection: LinearLayout = root.findViewById<LinearLayout>(R.id.directDebitSection)!!
    /**
     * Starts nonzero so hasPendingBindings reports a pass before the first bind; onFieldChange
     * adds bit 0 or 1 for the observed live data.
     */
    private var dirtyFlags = 4L

    var viewModel: PaymentSettingsViewModel? = null
        set(value) {
            field = value
            // Any assignment, including null, marks everything dirty and asks for a rebind.
            invalidateAll()
        }

    init {
        setRootTag(root)
    }

    override fun executeBindings() {
        // The flags clear before the null check, so with no model nothing stays pending and the
        // views keep what they showed.
        synchronized(this) { dirtyFlags = 0L }
        val model = viewModel ?: return
        // Registration keeps both live data observed, so each of their changes reaches
        // onFieldChange and leads to another pass.
        updateLiveDataRegistration(0, model.loadState)
        updateLiveDataRegistration(1, model.paymentSettings)
        val state = model.loadState.f()
        // Any state other than LOADING or ERROR, null included, hides both the progress and the
        // error text.
        progress.visibility = if (state == LoadState.LOADING) View.VISIBLE else View.GONE
        errorText.visibility = if (state == LoadState.ERROR) View.VISIBLE else View.GONE
        // A null visibility value counts as hidden, because only true passes the check.
        bindSection(selriNiaSection, model.selriNiaVisible.f() == true, model.selriNiaHeading.f(), model.selriNiaBlocks.f(), model.selriNiaActions.f(), model)
        bindSection(directDebitSection, model.directDebitVisible.f() == true, model.directDebitHeading.f(), model.directDebitBlocks.f(), model.directDebitActions.f(), model)
    }

    private fun bindSection(section: LinearLayout, visible: Boolean, heading: Field?, blocks: List<Block>?, actions: List<Action>?, model: PaymentSettingsViewModel) {
        // Clearing first makes each pass rebuild the rows instead of appending to the old ones.
        section.removeAllViews()
        section.visibility = if (visible) View.VISIBLE else View.GONE
        if (!visible) return
        val context = section.context
        heading?.displayName?.let { section.addView(TextView(context).apply { text = it }) }
        // Each field shows as "name: value", and null parts are dropped; a field with only a value
        // shows just the value.
        blocks.orEmpty().flatMap { it.fields }.forEach { field ->
            section.addView(TextView(context).apply { text = listOfNotNull(field.displayName, field.displayValue).joinToString(": ") })
        }
        actions.orEmpty().forEach { action ->
            section.addView(Button(context).apply {
                text = action.displayName
                setOnClickListener { model.onActionClick(action) }
            })
        }
    }

    override fun hasPendingBindings(): Boolean = synchronized(this) { dirtyFlags != 0L }

    override fun invalidateAll() {
        synchronized(this) { dirtyFlags = 4L }
        requestRebind()
    }

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        // For example, a change of paymentSettings (field 1) ORs in 1 shl 1, which is 2.
        synchronized(this) { dirtyFlags = dirtyFlags or (1L shl localFieldId) }
        return true
    }

    /**
     * Returns false for every id, so the view model is set only through its property.
     */
    override fun setVariable(variableId: Int, value: Any?): Boolean = false

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): PaymentSettingsFragmentBinding =
            PaymentSettingsFragmentBinding(inflater.inflate(R.layout.payment_settings_fragment, parent, attachToParent))
    }
}

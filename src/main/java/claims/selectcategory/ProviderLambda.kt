/*
 * A single function object that, depending on kind, either supplies a value for a captured target
 * or runs a side effect on it. The supplied values include view model store owners, fragment
 * arguments, grouped change entries, an input method manager and an input connection. The side
 * effects include flipping a toggle, updating checkbox values and waking a recomposer frame
 * awaiter. invoke casts target to the type its branch expects, so pairing a kind with the wrong
 * target fails with ClassCastException when called. Any kind not listed falls through to
 * CoverOwnerProducer.
 */
package claims.selectcategory

import N.F_2
import P0.Q0
import android.view.View
import android.view.inputmethod.BaseInputConnection
import android.view.inputmethod.InputMethodManager
import androidx.lifecycle.ViewModelStoreOwner
import app.auth0.IncludedLayouts
import app.contactus.ContactUsFragmentSource
import app.cover.CoverOwnerProducer
import app.directdebit.DirectDebitOwnerProducer
import app.fields.CheckItemView
import app.fields.CheckboxFieldView
import app.fields.FieldView
import app.fields.checkbox.CheckBoxFieldPresenter
import app.fields.data.ParcelSource
import app.fields.presenter.FieldItem
import app.directdebit3.RequireActivityProvider
import app.scope.ScopeHolder
import app.scope.ScopeHolderJob
import app.store.PlayStoreFragment
import au.com.valdevan.features.account.ui.AccountFragment
import au.com.valdevan.features.account.ui.importantInfo.ImportantInfoFragment
import au.com.valdevan.features.agr.ui.agrUpdate.AgrUpdateResultFragment
import au.com.valdevan.features.mycover.studentextension.ExtendCoverResultScreenFragment
import au.com.valdevan.features.payments.ui.directDebit.result.DirectDebitResultFragment
import au.com.valdevan.features.payments.ui.makePayment.MakePaymentResultFragment
import au.com.valdevan.features.payments.ui.makePayment.MakePaymentSuccessFragment
import app.ui4.ActivityViewModelSource
import d0.O_2
import d0.P_2
import d0.Y_2
import d0.j0_2
import d0.q0_2
import d0.w0_2
import d1.C_2
import java.util.concurrent.CancellationException
import x.x_2

class ProviderLambda(
    val kind: Int,
    val target: Any?,
) : () -> Any? {
    /**
     * This constructor fixes kind to 14, which invokes the F_2 and returns true; extra is not
     * stored.
     */
    constructor(onAction: F_2, extra: Q0) : this(14, onAction)

    override fun invoke(): Any? {
        return when (kind) {
            0 -> (target as SelectCategoryActivityLambda).invoke() as ViewModelStoreOwner
            // The cast is nullable, so this returns the fragment itself or null.
            1 -> target as AccountFragment?
            2 -> (target as ProviderLambda).invoke() as ViewModelStoreOwner
            3 -> (target as DirectDebitOwnerProducer).invoke() as ViewModelStoreOwner
            4 -> (target as ActivityViewModelSource).invoke() as ViewModelStoreOwner
            // The fragment's arguments are returned as they are, and a missing Bundle throws
            // IllegalStateException; kinds 6, 16, 17, 22 and 23 repeat this check for their own
            // fragments.
            5 -> {
                val importantInfoFragment = target as ImportantInfoFragment
                importantInfoFragment.arguments
                    ?: throw IllegalStateException("Fragment $importantInfoFragment has null arguments")
            }
            6 -> {
                val directDebitResultFragment = target as DirectDebitResultFragment
                directDebitResultFragment.arguments
                    ?: throw IllegalStateException("Fragment $directDebitResultFragment has null arguments")
            }
            7 -> (target as RequireActivityProvider).invoke() as ViewModelStoreOwner
            8 -> {
                val scopeHolder = target as ScopeHolder
                Fe.G_2.w(scopeHolder.scope, null, null, ScopeHolderJob(scopeHolder, null), 3)
                Unit
            }
            9 -> {
                val toggle = target as Z.a_2
                // Inverts the Boolean held in toggle.j, so true becomes false; a non-Boolean value
                // throws on the cast.
                val flipped = !(toggle.j.value as Boolean)
                toggle.j.value = flipped
                Unit
            }
            10 -> {
                O0.f_2.n(target as Z.b_2)
                Unit
            }
            11 -> (target as ContactUsFragmentSource).invoke() as ViewModelStoreOwner
            12 -> {
                val fieldItem = target as FieldItem
                val field = fieldItem.field
                // A required field gets " *" appended, so label "Name" becomes "Name *"; an
                // optional field returns its label unchanged.
                if (field.isRequired) fieldItem.field.label + " *" else field.label
            }
            13 -> {
                // The result is 1.0 only when the computed fraction exceeds 0.01; a null layout, a
                // null state or a zero total all leave it at 0.0.
                val includedLayouts = target as IncludedLayouts?
                var fraction = 0.0f
                if (includedLayouts != null) {
                    val state = includedLayouts.content as app.ui.compose.P3_2?
                    if (state != null) {
                        val total = state.a
                        // This zero check guards the division by total below.
                        if (total.g() != 0.0f) {
                            // The fraction is 1 minus rd.k.f's result divided by total; for
                            // example, a result of 60 with a total of 100 gives 0.4, so the branch
                            // returns 1.0.
                            fraction = 1 - rd.k.f(total.g() - state.b.g(), total.g(), 0.0f) / total.g()
                        }
                    }
                }
                if (fraction > 0.01f) 1.0f else 0.0f
            }
            14 -> {
                (target as F_2).invoke()
                true
            }
            15 -> (target as androidx.compose.ui.unit.Density).A(125)
            16 -> {
                val makePaymentResultFragment = target as MakePaymentResultFragment
                makePaymentResultFragment.arguments
                    ?: throw IllegalStateException("Fragment $makePaymentResultFragment has null arguments")
            }
            17 -> {
                val makePaymentSuccessFragment = target as MakePaymentSuccessFragment
                makePaymentSuccessFragment.arguments
                    ?: throw IllegalStateException("Fragment $makePaymentSuccessFragment has null arguments")
            }
            18 -> {
                // This collects the tags of checked items in list order, so checked "a", unchecked
                // "b" and checked "c" give ["a", "c"]. The values are set on the field before the
                // presenter callback fires with the field id, and every tag must be a String or
                // the cast throws.
                val checkboxFieldView = target as CheckboxFieldView
                val checkedItems = ArrayList<Any?>()
                for (item in checkboxFieldView.checkItems as Iterable<*>) {
                    if ((item as CheckItemView).checkIcon.isChecked) {
                        checkedItems.add(item)
                    }
                }
                val tags = ArrayList<String>(checkedItems.size)
                for (item in checkedItems) {
                    val tag = (item as CheckItemView).tag
                    tags.add(tag as String)
                }
                val fieldPresenter = checkboxFieldView.fieldPresenter as CheckBoxFieldPresenter
                val parcelSource = fieldPresenter.field as ParcelSource
                parcelSource.setValues(tags)
                val id = parcelSource.id
                fieldPresenter.callback.onValueChanged(id, tags)
                Unit
            }
            19 -> (target as FieldView).resources.getDimensionPixelSize(2131166196)
            20 -> {
                (target as androidx.lifecycle.i_2).m = null
                Unit
            }
            21 -> androidx.lifecycle.i0_2.i(target as ViewModelStoreOwner)
            22 -> {
                val extendCoverResultScreenFragment = target as ExtendCoverResultScreenFragment
                extendCoverResultScreenFragment.arguments
                    ?: throw IllegalStateException("Fragment $extendCoverResultScreenFragment has null arguments")
            }
            23 -> {
                val agrUpdateResultFragment = target as AgrUpdateResultFragment
                agrUpdateResultFragment.arguments
                    ?: throw IllegalStateException("Fragment $agrUpdateResultFragment has null arguments")
            }
            // requireArguments throws when the fragment has no arguments, and a missing key reads
            // as false.
            24 -> (target as PlayStoreFragment).requireArguments().getBoolean("is PlayStore available")
            25 -> {
                // Groups the entries by key; a repeated key collects its entries into a list.
                val changes = target as j0_2
                val map = x_2(changes.a.size)
                val entries = changes.a
                val count = entries.size
                for (index in 0 until count) {
                    val entry = entries[index] as P_2
                    var value: Any? = entry
                    // An entry with a non-null b is keyed by the pair of a and b, otherwise by a
                    // alone, so entries that share a but differ in b stay in separate groups.
                    val key: Any = if (entry.b != null) O_2(entry.a, entry.b) else entry.a
                    val slot = map.d(key)
                    // The code treats a negative slot as an absent key and writes at slot.inv(),
                    // so a slot of -4 stores at index 3.
                    val inserting = slot < 0
                    val existing = if (inserting) null else map.c[slot]
                    if (existing != null) {
                        // A key seen a second time turns its single entry into a two-item list,
                        // and a third entry is appended to that list.
                        value = if (existing is MutableList<*>) {
                            @Suppress("UNCHECKED_CAST")
                            (existing as MutableList<Any?>).add(value)
                            existing
                        } else {
                            mutableListOf(existing, value)
                        }
                    }
                    if (inserting) {
                        val freeSlot = slot.inv()
                        map.b[freeSlot] = key
                        map.c[freeSlot] = value
                    } else {
                        map.c[slot] = value
                    }
                }
                Y_2(map)
            }
            26 -> {
                val recomposer = target as w0_2
                // The pending continuation is taken and the shutdown state is checked under
                // recomposer.b, and the continuation is resumed only after that lock is released.
                val continuation = synchronized(recomposer.b) {
                    val pending = recomposer.x()
                    // Enum states at or below ShuttingDown count as shut down, and the thrown
                    // exception keeps recomposer.d as its cause.
                    if ((recomposer.r.value as q0_2) <= q0_2.ShuttingDown) {
                        val cause = recomposer.d
                        val e = CancellationException("Recomposer shutdown; frame clock awaiter will never resume")
                        e.initCause(cause)
                        throw e
                    }
                    pending
                }
                // When nothing is returned, nothing is resumed and the branch just returns Unit.
                if (continuation != null) {
                    (continuation as kotlinx.coroutines.CancellableContinuation<Unit>).resumeWith(Result.success(Unit))
                }
                Unit
            }
            27 -> {
                // The manager comes from the context of the View held in content, so content that
                // is not a View throws on the cast.
                val systemService = ((target as IncludedLayouts).content as View).context
                    .getSystemService("input_method")
                systemService as InputMethodManager
            }
            // Passing false creates the connection as a non-full editor.
            28 -> BaseInputConnection((target as C_2).a, false)
            else -> (target as CoverOwnerProducer).invoke() as ViewModelStoreOwner
        }
    }
}

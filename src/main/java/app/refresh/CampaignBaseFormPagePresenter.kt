/*
 * CampaignBase does one of two jobs, chosen by its constructor and recorded in kind. As a form
 * page (kind 2) it keeps a PageModel, a theme and a list of FieldItem. findActiveRule matches the
 * page's rules against the entered values, and updateField records an edit by swapping in a copied
 * PageModel. After such a swap, hideFieldViews clears and hides the fields tied to the rules the
 * other fields report. As a tree node (kind 1) it keeps parent, first and last child, and sibling
 * links, which addChild and unlink keep consistent. Subclasses supply the view binding and the
 * lifecycle hooks.
 */
package app.refresh

import presentation.Event
import presentation.Presentable
import fields.FieldItem
import app.support.AppLog
import phone.PhoneCallHelper
import page.PageModel
import banner.BannerView2
import campaign.BannerType
import listener.BannerListener
import rules.ActiveRule
import rules.Rule
import com.usabilla.sdk.ixrarex.sdk.form.model.UbInternalTheme
import android.util.Log
import android.view.View
import org.json.JSONException

/**
 * The other classes the decompiler gave the name CampaignBase: the feedback SDK's form page
 * presenter (kind 2: a PageModel, a theme and its FieldItem list) and its campaign tree node
 * (kind 1), which share the slots model, head, tail, link and pending with CampaignBase.kt.
 */
abstract class CampaignBase: Presentable {

    // Which constructor built this instance; selects the toString format.
    @JvmField
    val kind: Int
    /**
     * For kind 2 these hold a PageModel, a theme and a FieldItem list in pending. For kind 1 they
     * form a tree: model is the parent, head and tail are the first and last child, and link and
     * pending are the previous and next sibling.
     */
    @JvmField
    var model: Any?
    @JvmField
    var head: Any?
    @JvmField
    var tail: Any? = null
    @JvmField
    var link: Any? = null
    @JvmField
    var pending: Any? = null

    /**
     * A kind 1 node starts detached: it has no parent, no siblings and no children.
     */
    constructor() {
        kind = 1
        model = null
        head = null
        tail = null
        link = null
        pending = null
    }

    /**
     * tail and link stay null here. pending starts as an empty list, because hideFieldViews and
     * updateField cast it to a FieldItem list.
     */
    constructor(pageModel: PageModel, themeConfig: UbInternalTheme) {
        this.kind = 2
        this.model = pageModel
        this.head = themeConfig
        this.pending = ArrayList<FieldItem>()
    }


    abstract fun bindView(view: PhoneCallHelper)

    abstract fun onShown()

    /**
     * For a kind 1 node this is its parent, or null once unlink has run or before addChild has
     * been called.
     */
    open fun getModel(): CampaignBase? {
        return model as CampaignBase?
    }

    /**
     * Returns the first rule, in the page's rule order, that any field value satisfies. Each rule
     * is checked against every field entry whose key equals the rule's fieldId.
     */
    open fun findActiveRule(): ActiveRule? {
        val campaign = model as PageModel

        val ruleIterator: Iterator<ActiveRule> = campaign.rules.iterator()
        while (ruleIterator.hasNext()) {
            val rule = ruleIterator.next()
            val entryIterator: Iterator<Map.Entry<String, List<String>>> =
                (model as PageModel).fieldValues.entries.iterator()

            while (entryIterator.hasNext()) {
                val map = entryIterator.next()
                val fieldName = map.key
                val fieldValues = map.value
                if (rule.fieldId == fieldName) {
                    when {
                        // Example: a rule on field mood with values [3, 4], and mood holding [4],
                        // is one value. It takes the else branch, and 4 is found, so the rule is
                        // returned. If mood held [1, 2], this branch looks for 1 or 2 in the
                        // rule's values and finds neither.
                        fieldValues.size > 1 -> {
                            for (s in fieldValues) {
                                if (rule.value.contains(s)) {
                                    return rule
                                }
                            }
                        }

                        // A rule with no values never matches a field that holds at most one
                        // value.
                        rule.value.isEmpty() -> {}
                        else -> {
                            for (value in rule.value) {
                                if (fieldValues.contains(value)) {
                                    return rule
                                }
                            }
                        }
                    }
                }
            }
        }

        // This is also reached when the page has no rules or no field has a rule's fieldId.
        return null
    }

    /**
     * The banner view in link shows the page content, told whether the page type is the banner
     * type. If link is null nothing is displayed, but the hiding pass still runs.
     */
    open fun showBanner() {
        try {
            (link as BannerView2?)?.display(
                (model as PageModel).content,
                (model as PageModel).type == BannerType.BANNER.type
            )
            // This is skipped when display throws JSONException. Then the warning is logged and
            // the listener in tail gets onError.
            hideFieldViews("")
        } catch (e: JSONException) {
            AppLog.logWarning("Campaign banner", Log.getStackTraceString(e))
            (tail as BannerListener?)?.onError()
        }

    }

    abstract fun onHidden()

    abstract fun handleEvent(event: Event)

    /**
     * There are two passes. First, rules are collected from every field except the one whose id
     * equals name, ignoring case. Second, every field whose own rule has a collected rule's id is
     * cleared, reset and hidden.
     */
    open fun hideFieldViews(name: String) {
        val fieldRules = ArrayList<Rule>()
        val fields = pending as ArrayList<FieldItem>

        for (field in fields) {
            val id = field.fieldModel.id
            // A field with a null id always contributes its rules, whatever name is.
            if (id == null || !id.equals(name, ignoreCase = true)) {
                fieldRules.addAll(
                    field.collectRules(
                        (model as PageModel).fieldValues,
                        (model as PageModel).fieldStates()
                    )
                )
            }
        }

        // A rule collected twice simply repeats the hiding for the same fields.
        for (rule in fieldRules) {
            val fieldsToToggle = ArrayList<FieldItem>()

            for (item in fields) {
                val ref = item.fieldModel.rule
                if (ref != null && ref.id == rule.id) {
                    fieldsToToggle.add(item)
                }
            }

            for (item in fieldsToToggle) {
                val view = item.view
                // A field with no view keeps its model untouched, because reset only happens
                // alongside clearing the view.
                if (view != null) {
                    view.clear()
                    item.fieldModel.reset()
                    view.visibility = View.GONE
                }
            }
        }
    }

    /**
     * An empty list removes the field's entry, and any other list replaces it. Either way the
     * PageModel is replaced by a copy rather than changed. Example: with {a:[1], b:[2]},
     * updateField("a", []) leaves {b:[2]}, and then updateField("b", [5]) gives {b:[5]}.
     */
    open fun updateField(fieldId: String, fieldValues: List<String>) {
        if (fieldValues.isEmpty()) {
            val oldPage = model as PageModel
            val newField = LinkedHashMap<String, List<String>>()

            for (entry in oldPage.fieldValues.entries) {
                if (entry.key != fieldId) {
                    newField[entry.key] = entry.value
                }
            }

            model = oldPage.copy(
                fieldValues = newField
            )
        } else {
            val newField = (model as PageModel).fieldValues.toMutableMap()
            newField[fieldId] = fieldValues
            model = (model as PageModel).copy(fieldValues = newField.toMap())
        }
        // The hiding pass must see the new values, so it runs after model is replaced. The edited
        // field's own rules are left out of it.
        hideFieldViews(fieldId)

        val fieldIterator: Iterator<FieldItem> =
            (pending as ArrayList<FieldItem>).iterator()

        while (fieldIterator.hasNext()) {
            val field = fieldIterator.next()
            if (field.fieldModel.id == fieldId) {
                val view = field.view
                if (view != null) {
                    view.setErrorVisible(false)
                }
            }
        }
    }

    abstract fun onDismiss()

    abstract fun getLayoutResId(): Int

    // Appends the child at the end of this node's child list.
    open fun addChild(child: CampaignBase) {
        // Detaching first keeps the child from sitting in two lists. A child that is already here
        // is moved to the end.
        child.unlink()
        child.setModel(this)
        val last = tail as CampaignBase?
        if (last != null) {
            last.pending = child
            child.link = last
            tail = child
        } else {
            tail = child
            head = child
        }
    }

    open fun setModel(model: CampaignBase) {
        this.model = model
    }

    /**
     * Splices this node out of its parent's child list, then clears its parent and sibling links;
     * its own children stay attached. Example: with children A, B, C, unlinking B links A to C
     * both ways, and the parent's head and tail stay A and C.
     */
    open fun unlink() {
        val prevSection = link as CampaignBase?
        if (prevSection != null) {
            prevSection.pending = pending
        } else {
            (model as CampaignBase?)?.apply {
                head = this@CampaignBase.pending
            }
        }

        val nextSection = pending as CampaignBase?
        if (nextSection != null) {
            nextSection.link = prevSection
        } else {
            (model as CampaignBase?)?.apply {
                tail = prevSection
            }
        }

        model = null
        pending = null
        link = null
    }

    open fun describe(): String {
        return ""
    }

    /**
     * A kind 1 node prints its simple class name around describe(), so a node of class Node whose
     * describe gives x prints Node{x}. Kind 2 falls back to Object's format.
     */
    override fun toString(): String {
        return when (kind) {
            1 -> "${javaClass.simpleName}{${describe()}}"
            else -> super.toString()
        }
    }
}

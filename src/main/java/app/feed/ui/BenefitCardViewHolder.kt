/*
 * Binds active-benefit rows to one of three layouts: a card with progress bars, a service block
 * nested in an include, or a lifetime row with a toolbar. Which constructor is called fixes the
 * layout and stores its ViewType ordinal in viewType. Each typed binding getter casts the stored
 * binding only when the ordinal matches, so every other bind path's `?.run` block is skipped. bind
 * routes the data to the matching private method, which fills names, icons, text and bars from the
 * item's monetary and service pairs and applies showResetDate. The listener field holds a
 * different callback type per constructor, and each bind path casts it back to the type its own
 * constructor accepted.
 */
package app.feed.ui

import android.text.SpannableStringBuilder
import android.view.View
import androidx.databinding.ViewDataBinding
import app.benefits.ui.BenefitDetailActivityProvider
import app.benefits.viewholder.AbstractItemViewHolder
import app.productinfo.ActionHandler
import app.image.formatCurrency
import app.image.reformatDate
import app.ui.binding.BenefitsBarBinding2
import app.ui.binding.BenefitsBindingBase
import app.ui.binding.ContentToolbarBinding
import app.ui.binding.SingleIncludeBinding
import app.ui2.ImageBinder
import app.ui2.applyTextAppearance
import app.ui2.applyTextColor
import au.com.valdevan.features.benefits.ui.model.ActiveBenefit
import au.com.valdevan.features.benefits.ui.model.LifeTimeBenefit

/**
 * Has no primary constructor, so each of the three secondary constructors assigns viewType,
 * binding, showResetDate and listener itself, and passes binding.root to the superclass as the
 * item view.
 */
internal class BenefitCardViewHolder : AbstractItemViewHolder {

    /**
     * Set once by the constructor to the Card, Service or LifeTime ordinal and never reassigned,
     * so a holder always binds the layout it was created with.
     */
    private val viewType: Int
    enum class ViewType {
        Card,
        Service,
        LifeTime,
    }

    // Typed binding references for each viewType
    private val binding: ViewDataBinding
    /**
     * The cast cannot fail for a Card holder, because only the Card constructor sets that ordinal,
     * and it stores a BenefitsBarBinding2.
     */
    private val cardBinding: BenefitsBarBinding2?
        get() = if(viewType == ViewType.Card.ordinal) binding as BenefitsBarBinding2 else null
    /**
     * For Service holders the stored SingleIncludeBinding is only a wrapper, and its included item
     * binding is the one the service bind path fills.
     */
    private val serviceBinding: BenefitsBindingBase?
        get() = if(viewType == ViewType.Service.ordinal) (binding as SingleIncludeBinding).item else null
    private val lifeTimeBinding: ContentToolbarBinding?
        get() = if(viewType == ViewType.LifeTime.ordinal) binding as ContentToolbarBinding else null

    // Show a formatted "reset" date?
    private val showResetDate: Boolean

    /**
     * Card stores a FeedClickHandler, Service an ActionHandler and LifeTime a () -> Unit; a null
     * handler for Card or Service means no click listener is set on the row.
     */
    private val listener: Any?

    constructor(binding: BenefitsBarBinding2, showResetDate: Boolean, listener: FeedClickHandler?): super(binding.root) {
        viewType = ViewType.Card.ordinal
        this.binding = binding
        this.showResetDate = showResetDate
        this.listener = listener
    }
    constructor(binding: SingleIncludeBinding, showResetDate: Boolean, listener: ActionHandler?): super(binding.root) {
        viewType = ViewType.Service.ordinal
        this.binding = binding
        this.showResetDate = showResetDate
        this.listener = listener
    }
    /**
     * The function passed here becomes the listener, and it is invoked only when the retry text is
     * tapped on an item without a monetary pair.
     */
    constructor(binding: ContentToolbarBinding, showResetDate: Boolean, onCallUsClick: () -> Unit): super(binding.root) {
        viewType = ViewType.LifeTime.ordinal
        this.binding = binding
        this.showResetDate = showResetDate
        this.listener = onCallUsClick
    }

    /**
     * Casts data without checking it, so a LifeTime holder needs a LifeTimeBenefit and the others
     * an ActiveBenefit; any other type throws ClassCastException.
     */
    override fun bind(data: Any) {
        when(viewType) {
            ViewType.LifeTime.ordinal -> bindLifetimeBenefit(data as LifeTimeBenefit)
            ViewType.Service.ordinal -> bindServiceBenefit(data as ActiveBenefit)
            else -> bindCardBenefit(data as ActiveBenefit)
        }
    }

    /**
     * A non-null item.monetary selects the amounts-and-bar branch, and a null one selects the
     * retry branch that calls the stored function on tap.
     */
    private fun bindLifetimeBenefit(item: LifeTimeBenefit) {
        val context = itemView.context
        lifeTimeBinding?.run {
            contentBinding.primaryText.text = item.name
            ImageBinder.loadImageUrl(this.contentBinding.iconView, item.icon)

            // Example: a monetary pair of (250, 1000) puts formatCurrency(1000f) in valueText and
            // formatCurrency(250f) in secondaryText, and updates the bar with 250f and 1000f.
            val monetary = item.monetary
            if (monetary != null) {
                (contentBinding.valueText).run {
                    text = formatCurrency(monetary.second.toFloat())
                    setTextColor(context.getColor(R.color.text_primary))
                    isClickable = false
                    visibility = View.VISIBLE
                }
                (contentBinding.secondaryText).run {
                    text = formatCurrency(monetary.first.toFloat())
                    setTextColor(context.getColor(R.color.text_primary))
                    // Clickability is turned off here because a recycled holder may still hold the
                    // retry listener that the null branch sets on this same view.
                    isClickable = false
                }
                (contentBinding.benefitsBar).run {
                    // Visibility is restored here because the null branch hides the bar with
                    // INVISIBLE.
                    visibility = View.VISIBLE
                    update(
                        monetary.first.toFloat(),
                        monetary.second.toFloat(),
                        false,
                        context.getColor(R.color.error_1151),
                        context.getColor(R.color.failed_1148),
                        context.getColor(R.color.success_1127)
                    )
                }
            } else {
                (contentBinding.secondaryText).run {
                    text = context.getString(R.string.benefits_load_failed_retry)
                    // Tapping calls the function given to the LifeTime
                    // constructor.
                    setOnClickListener { (listener as () -> Unit)() }
                    setTextColor(context.getColor(R.color.blue_1109))
                    isClickable = true
                }
                (contentBinding.valueText).run {
                    // GONE removes the amount from the layout, while the bar below uses INVISIBLE
                    // and so keeps its space.
                    visibility = View.GONE
                }
                (contentBinding.benefitsBar).run {
                    visibility = View.INVISIBLE
                }
                (contentBinding.captionText).run {
                    // The caption gets the override text only in the null branch, and even then
                    // only when showResetDate is false.
                    text = item.resetTextOverride
                }
            }

            // This runs after the branch, so when showResetDate is true the caption always ends up
            // with the reset-date resource, replacing any resetTextOverride set above.
            if (showResetDate) ImageBinder.setTextResource(contentBinding.captionText, R.string.benefits_lifetime_reset_date)
            toolbarBinding.textView.run {
                text = item.limitDescription
            }
            // The toolbar text is assigned in every case, but the toolbar is hidden when
            // limitDescription is null, empty or only whitespace.
            toolbarBinding.root.visibility = if (item.limitDescription.isNullOrBlank()) View.GONE else View.VISIBLE
        }
    }

    /**
     * The monetary and service sections are toggled independently, so either, both or neither can
     * show; after the block, a non-null ActionHandler makes the whole row call it with the item
     * and itemView.
     */
    private fun bindServiceBenefit(item: ActiveBenefit) {
        serviceBinding?.run {
            val context = root.context
            benefitsLabel.text = item.name
            ImageBinder.loadImageUrl(benefitsIcon, item.icon)

            // Visibility is set before the check, so a recycled row for a non-monetary item still
            // hides the group, even though its texts are rewritten only when isMonetary is true.
            benefitsGroup.visibility = if (item.isMonetary) View.VISIBLE else View.GONE
            if (item.isMonetary) {
                // Relies on isMonetary implying a non-null monetary pair, otherwise the !! throws
                // NullPointerException.
                val monetary = item.monetary!!
                this.benefitsValue.text = SpannableStringBuilder().apply{
                    append(context.getString(R.string.benefits_worth_and_worth,
                        formatCurrency(monetary.first.toFloat()),
                        formatCurrency(monetary.second.toFloat())))
                    // Passes the same formatted first amount that was inserted into the string,
                    // together with the bold style, and the next call repeats it with the blue
                    // color.
                    applyTextAppearance(
                        context,
                        formatCurrency(monetary.first.toFloat()),
                        R.style.TextAppearance_App_Body2_Bold
                    )
                    applyTextColor(context, formatCurrency(monetary.first.toFloat()), R.color.blue_1109)
                }

                (this.remainingBar).run {
                    update(
                        monetary.first.toFloat(),
                        monetary.second.toFloat(),
                        item.isBalanceLow,
                        context.getColor(R.color.error_1151),
                        context.getColor(R.color.failed_1148),
                        context.getColor(R.color.success_1127)
                    )
                }
            }

            // Same pattern as the monetary group: hasServices drives visibility, and item.service
            // must be non-null whenever it is true.
            secondaryGroup.visibility = if (item.hasServices) View.VISIBLE else View.GONE
            if (item.hasServices) {
                val service = item.service!!
                this.benefitsFooter.text = SpannableStringBuilder().apply{
                    // Example: a service pair of (3, 10) passes 3 and 10 to benefits_service and
                    // hands "3" to the style and color helpers.
                    append(context.getString(R.string.benefits_service, service.first, service.second))
                    applyTextAppearance(
                        context,
                        service.first.toString(),
                        R.style.TextAppearance_App_Body2_Bold
                    )
                    applyTextColor(context, service.first.toString(), R.color.blue_1109)
                }
                (this.summaryBar).run {
                    // Unlike the monetary bar above, the service bar is drawn with showSegments =
                    // true.
                    update(
                        service.first.toFloat(),
                        service.second.toFloat(),
                        item.isBalanceLow,
                        context.getColor(R.color.error_1151),
                        context.getColor(R.color.failed_1148),
                        context.getColor(R.color.success_1127),
                        showSegments = true
                    )
                }
            }

            benefitsTitle.run {
                // When showResetDate is false, the title text is not touched and the view is
                // simply GONE.
                if (showResetDate) text = context.getString(
                    R.string.benefits_service_reset_date,
                    item.resetOn.reformatDate()
                )
                visibility = if (showResetDate) View.VISIBLE else View.GONE
            }
        }

        (listener as ActionHandler?)?.let { handler ->
            itemView.setOnClickListener { handler(item, itemView) }
        }
    }

    /**
     * isMonetary and hasServices pick the layout: neither hides both rows, both use the footer row
     * with two bars, and exactly one uses the primary row with a single bar; the FeedClickHandler
     * cast at the end runs only inside this Card block.
     */
    private fun bindCardBenefit(item: ActiveBenefit) {
        cardBinding?.run {
            primaryLabel.text = item.name
            ImageBinder.loadImageUrl(icon, item.icon)
            val context = itemView.context

            val hasMonetary = item.isMonetary
            val hasServices = item.hasServices

            if (!hasMonetary && !hasServices) {
                primaryRow.visibility = View.GONE
                footerRow.visibility = View.GONE
            } else if (hasMonetary && hasServices) {
                primaryRow.visibility = View.GONE
                footerRow.visibility = View.VISIBLE

                // Both !! assertions in this branch assume that isMonetary and hasServices
                // guarantee non-null monetary and service pairs.
                val monetary = item.monetary!!
                val monetaryUsed = monetary.first.toFloat()
                // In the combined layout, monetary amounts go to footerLabel and
                // footerBar, and service counts go to secondaryLabel and secondaryBar.
                footerLabel.text = SpannableStringBuilder().apply{
                    append(context.getString(R.string.benefits_worth_and_worth,
                        formatCurrency(monetaryUsed),
                        formatCurrency(monetary.second.toFloat())))
                    applyTextColor(context, formatCurrency(monetaryUsed), R.color.green_1101)
                }

                val service = item.service!!
                val serviceUsed = service.first
                secondaryLabel.text = SpannableStringBuilder().apply{
                    // serviceUsed is both the quantity that picks the plural form and the first
                    // format argument, with service.second as the second; highlight builds only
                    // the count phrase with the same quantity and passes it to the color helper.
                    append(context.resources.getQuantityString(R.plurals.benefits_service_days, serviceUsed, serviceUsed, service.second))
                    val highlight = context.resources.getQuantityString(R.plurals.benefits_service_count, serviceUsed, serviceUsed)
                    applyTextColor(context, highlight, R.color.green_1101)
                }

                // When only one of the two values is zero, only that bar shows the hint
                val showMonetaryHint: Boolean
                val showServiceHint: Boolean
                // Example: 120f spent with 0 services sets only the service hint, and 0f with 4
                // services sets only the monetary hint; both zero, both positive, or a negative
                // amount fall to the else and set both hints.
                if (monetaryUsed > 0f && serviceUsed == 0) {
                    showServiceHint = true
                    showMonetaryHint = false
                } else if (monetaryUsed == 0f && serviceUsed > 0) {
                    showMonetaryHint = true
                    showServiceHint = false
                } else {
                    showMonetaryHint = true
                    showServiceHint = true
                }

                footerBar.run {
                    update(
                        monetary.first.toFloat(),
                        monetary.second.toFloat(),
                        item.isBalanceLow,
                        context.getColor(R.color.error_1151),
                        context.getColor(R.color.failed_1148),
                        context.getColor(R.color.success_1127),
                        showMonetaryHint
                    )
                }
                // The service counts drive this bar, with showServiceHint and a trailing true
                // added after the three colors.
                secondaryBar.run {
                    update(
                        serviceUsed.toFloat(),
                        service.second.toFloat(),
                        item.isBalanceLow,
                        context.getColor(R.color.error_1151),
                        context.getColor(R.color.failed_1148),
                        context.getColor(R.color.success_1127),
                        showServiceHint,
                        true
                    )
                }
            } else {
                // Exactly one of hasMonetary and hasServices is true here, so the inner if decides
                // which pair feeds primaryValue, secondaryValue and primaryBar.
                primaryRow.visibility = View.VISIBLE
                footerRow.visibility = View.GONE

                if (hasMonetary) {
                    val monetary = item.monetary!!
                    // used is formatted once and reused for the appended text and both highlight
                    // calls, so all three get the identical string.
                    val used = formatCurrency(monetary.first.toFloat())
                    primaryValue.text = SpannableStringBuilder().apply{
                        append(used)
                        applyTextAppearance(
                            context,
                            used,
                            R.style.TextAppearance_App_Body1_Bold
                        )
                        applyTextColor(context, used, R.color.green_1101)
                    }
                    secondaryValue.text = context.getString(
                        R.string.benefits_monetary_limit,
                        formatCurrency(monetary.second.toFloat())
                    )
                    primaryBar.run {
                        update(
                            monetary.first.toFloat(),
                            monetary.second.toFloat(),
                            item.isBalanceLow,
                            context.getColor(R.color.error_1151),
                            context.getColor(R.color.failed_1148),
                            context.getColor(R.color.success_1127)
                        )
                    }
                } else {
                    val service = item.service!!
                    primaryValue.text = SpannableStringBuilder().apply{
                        // Unlike the monetary case, the count is formatted by the string resource
                        // and rebuilt with toString() for the highlight helpers.
                        append(context.getString(R.string.benefits_worth, service.first))
                        applyTextAppearance(
                            context,
                            service.first.toString(),
                            R.style.TextAppearance_App_Body1_Bold
                        )
                        applyTextColor(context, service.first.toString(), R.color.green_1101)
                    }
                    secondaryValue.text = context.getString(R.string.benefits_service_limit, service.second)
                    primaryBar.run {
                        update(
                            service.first.toFloat(),
                            service.second.toFloat(),
                            item.isBalanceLow,
                            context.getColor(R.color.error_1151),
                            context.getColor(R.color.failed_1148),
                            context.getColor(R.color.success_1127),
                            showSegments = true
                        )
                    }
                }
            }

            // The reset line is the last row of the card, and its text is rewritten only when it
            // is made visible.
            footerValue.run {
                visibility = if (showResetDate) View.VISIBLE else View.GONE
                if (showResetDate) text = context.getString(
                    R.string.benefits_service_reset_date,
                    item.resetOn.reformatDate()
                )
            }

            (listener as FeedClickHandler?)?.let { handler ->
                itemView.setOnClickListener { handler(item, itemView) }
            }
        }
    }
}

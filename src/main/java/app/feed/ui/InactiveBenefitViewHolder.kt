/*
 * Binds rows for benefits that are no longer active, again choosing one of three layouts by
 * constructor and storing its ViewType ordinal. The typed binding getters cast the stored binding
 * only for the matching ordinal, so each bind path's `?.run` block is skipped for the other
 * layouts. Card and Service rows show the name, icon and final monetary and service figures with a
 * completion date. The LifeTime row ignores the data and only wires a button to the stored
 * FeedLazyFactory. Here the item's pairs are null-checked rather than asserted, and every bar gets
 * false as its third argument.
 */
package app.feed.ui

import android.text.SpannableStringBuilder
import android.view.View
import androidx.databinding.ViewDataBinding
import app.benefits.viewholder.AbstractItemViewHolder
import app.productinfo.ActionHandler
import app.image.formatCurrency
import app.image.reformatDate
import app.ui.binding.ActionButtonBinding
import app.ui.binding.BenefitBaseBinding2
import app.ui.binding.BenefitsBarBaseBinding
import app.ui.binding.RemainingBenefitsBinding
import app.ui2.ImageBinder
import au.com.valdevan.features.benefits.ui.model.InactiveBenefit

/**
 * Follows the same three-constructor pattern as the active holder: each constructor assigns
 * viewType, binding and listener and passes binding.root up.
 */
internal class InactiveBenefitViewHolder : AbstractItemViewHolder {


    /**
     * Never reassigned after construction, so a holder only ever binds the layout it was created
     * for.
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
     * The Card layout is reached through the included viewModel binding.
     */
    private val cardBinding: BenefitsBarBaseBinding?
        get() = if(viewType == ViewType.Card.ordinal) (binding as BenefitBaseBinding2).viewModel else null
    /**
     * Service rows use the RemainingBenefitsBinding directly, with no include wrapper.
     */
    private val serviceBinding: RemainingBenefitsBinding?
        get() = if(viewType == ViewType.Service.ordinal) (binding as RemainingBenefitsBinding) else null
    private val lifeTimeBinding: ActionButtonBinding?
        get() = if(viewType == ViewType.LifeTime.ordinal) binding as ActionButtonBinding else null

    /**
     * The Card constructor takes an ActionHandler, the Service one a FeedClickHandler and the LifeTime one a FeedLazyFactory.
     * Each bind path casts to its own constructor's type.
     */
    val listener: Any?

    constructor(binding: BenefitBaseBinding2, listener: ActionHandler?): super(binding.root) {
        viewType = ViewType.Card.ordinal
        this.binding = binding
        this.listener = listener
    }
    constructor(binding: RemainingBenefitsBinding, listener: FeedClickHandler?): super(binding.root) {
        viewType = ViewType.Service.ordinal
        this.binding = binding
        this.listener = listener
    }
    constructor(binding: ActionButtonBinding, onErrorRetryClick: FeedLazyFactory): super(binding.root) {
        viewType = ViewType.LifeTime.ordinal
        this.binding = binding
        this.listener = onErrorRetryClick
    }

    /**
     * LifeTime holders ignore data entirely, while the other two cast it to InactiveBenefit and
     * throw ClassCastException on any other type.
     */
    override fun bind(data: Any) {
        when(viewType) {
            ViewType.LifeTime.ordinal -> bindLifetimeBenefit()
            ViewType.Service.ordinal -> bindServiceBenefit(data as InactiveBenefit)
            else -> bindCardBenefit(data as InactiveBenefit)
        }
    }

    /**
     * On every bind this wires the button and assigns the binding's text property from the
     * reset-clear string.
     */
    private fun bindLifetimeBenefit() {
        lifeTimeBinding?.run {
            // The button calls the FeedLazyFactory given to the LifeTime constructor.
            button.setOnClickListener { (listener as FeedLazyFactory)() }
            text = root.context.getString(R.string.benefit_life_time_reset_clear)
        }
    }

    /**
     * Uses a three-way split: neither section hides both containers, both use usedContainer with
     * two bars, and exactly one uses remainingContainer with usedBar; a non-null FeedClickHandler
     * is then attached to the row.
     */
    private fun bindServiceBenefit(item: InactiveBenefit) {
        serviceBinding?.run {
            titleView.text = item.name
            ImageBinder.loadImageUrl(iconView, item.icon)
            val context = itemView.context

            val hasMonetary = item.isMonetary
            val hasServices = item.hasServices
            when {
                !hasMonetary && !hasServices -> {
                    remainingContainer.visibility  = View.GONE
                    usedContainer.visibility = View.GONE
                }
                hasMonetary && hasServices -> {
                    // The pairs are read as nullable and checked below, so a null pair skips its
                    // label and bar instead of throwing.
                    val service = item.service
                    val completionDate = item.completionDate
                    val monetary = item.monetary
                    remainingContainer.visibility = View.GONE
                    usedContainer.visibility = View.VISIBLE

                    if (monetary != null) {
                        usedLabel.run {
                            text = SpannableStringBuilder().apply {
                                // formatCurrency receives monetary.second, and a missing
                                // completion date passes null into the format arguments.
                                append(
                                    context.getString(
                                        R.string.benefits_used_and_date,
                                        formatCurrency(monetary.second.toFloat()),
                                        completionDate?.reformatDate()
                                    )
                                )
                            }
                        }
                        limitBar.run {
                            update(
                                monetary.first.toFloat(),
                                monetary.second.toFloat(),
                                false,
                                context.getColor(R.color.error_1151),
                                context.getColor(R.color.failed_1148),
                                context.getColor(R.color.success_1127),
                                false
                            )
                        }
                    }

                    if (service != null) {
                        // total, the pair's second value, is both the plural quantity and, as a
                        // string, the first format argument; for example, (2, 6) picks the form
                        // for 6, shows "6" with the date, and draws the bar with 2f and 6f.
                        val (remaining, total) = service
                        limitLabel.run {
                            text = SpannableStringBuilder().apply {
                                append(
                                    context.resources.getQuantityString(
                                        R.plurals.private_benefits_used_title,
                                        total,
                                        total.toString(),
                                        completionDate?.reformatDate()
                                    )
                                )
                            }
                        }
                        // Called directly rather than inside run, with false and true following
                        // the three colors.
                        remainingBar.update(
                            remaining.toFloat(),
                            total.toFloat(),
                            false,
                            context.getColor(R.color.error_1151),
                            context.getColor(R.color.failed_1148),
                            context.getColor(R.color.success_1127),
                            false,
                            true
                        )
                    }
                }
                else -> {
                    val service = item.service
                    val completionDate = item.completionDate
                    val monetary = item.monetary
                    remainingContainer.visibility = View.VISIBLE
                    usedContainer.visibility = View.GONE

                    (this.remainingLabel).run {
                        // hasMonetary is checked first, and service is used only for a
                        // non-monetary item, which in this branch means hasServices is true.
                        if (hasMonetary) {
                            if (monetary != null) {
                                text = SpannableStringBuilder().apply {
                                    append(
                                        context.getString(
                                            R.string.benefits_used_and_date,
                                            formatCurrency(monetary.second.toFloat()),
                                            completionDate?.reformatDate()
                                        )
                                    )
                                }

                                // The monetary case draws into usedBar, the same bar the service
                                // case below uses, since only one of the two runs.
                                usedBar.run {
                                    update(
                                        monetary.first.toFloat(),
                                        monetary.second.toFloat(),
                                        false,
                                        context.getColor(R.color.error_1151),
                                        context.getColor(R.color.failed_1148),
                                        context.getColor(R.color.success_1127),
                                        false
                                    )
                                }
                            }
                        } else if (service != null) {
                            // This pair is destructured as used and allowed, which take the same
                            // positions as remaining and total in the branch above.
                            val (used, allowed) = service
                            text = SpannableStringBuilder().apply {
                                append(
                                    context.resources.getQuantityString(
                                        R.plurals.private_benefits_used_title,
                                        allowed,
                                        allowed.toString(),
                                        completionDate?.reformatDate()
                                    )
                                )
                            }
                            usedBar.update(
                                used.toFloat(),
                                allowed.toFloat(),
                                false,
                                context.getColor(R.color.error_1151),
                                context.getColor(R.color.failed_1148),
                                context.getColor(R.color.success_1127),
                                false,
                                true
                            )
                        }
                    }
                }
            }
            (listener as FeedClickHandler?)?.let { handler ->
                itemView.setOnClickListener { handler(item, itemView) }
            }
        }
    }

    /**
     * The monetary and service groups are toggled independently, so both can show at once; the
     * ActionHandler cast after the block attaches the row click.
     */
    private fun bindCardBenefit(item: InactiveBenefit) {
        cardBinding?.run {
            val context = root.context
            titleView.text = item.name
            ImageBinder.loadImageUrl(iconView, item.icon)

            val hasMonetary = item.isMonetary
            val hasServices = item.hasServices
            val completionDate = item.completionDate

            // Visibility is set even for non-monetary items, so a recycled row hides the group
            // before any text is considered.
            benefitsGroup.visibility = if (hasMonetary) View.VISIBLE else View.GONE
            if (hasMonetary) {
                val monetary = item.monetary
                if (monetary != null) {
                    valueView.text = SpannableStringBuilder().apply {
                        append(
                            context.getString(
                                R.string.benefits_used_and_date,
                                formatCurrency(monetary.second.toFloat()),
                                completionDate?.reformatDate()
                            )
                        )
                    }
                    benefitsBar.run {
                        update(
                            monetary.first.toFloat(),
                            monetary.second.toFloat(),
                            false,
                            context.getColor(R.color.error_1151),
                            context.getColor(R.color.failed_1148),
                            context.getColor(R.color.success_1127),
                            false
                        )
                    }
                }
            }

            hintGroup.visibility = if (hasServices) View.VISIBLE else View.GONE
            if (hasServices) {
                val service = item.service
                if (service != null) {
                    val (used, allowed) = service
                    // Reuses the benefits_used_and_date resource from the monetary value, but
                    // passes the allowed count as plain text instead of a currency amount.
                    hintView.text = SpannableStringBuilder().apply {
                        append(
                            context.getString(
                                R.string.benefits_used_and_date,
                                allowed.toString(),
                                completionDate?.reformatDate()
                            )
                        )
                    }
                    // used and allowed become the bar's two values, so a pair of (2, 6) draws with
                    // 2f and 6f.
                    hintBar.run {
                        update(
                            used.toFloat(),
                            allowed.toFloat(),
                            false,
                            context.getColor(R.color.error_1151),
                            context.getColor(R.color.failed_1148),
                            context.getColor(R.color.success_1127),
                            false
                        )
                    }
                }
            }
        }

        (listener as ActionHandler?)?.let { handler ->
            itemView.setOnClickListener { handler(item, itemView) }
        }
    }
}

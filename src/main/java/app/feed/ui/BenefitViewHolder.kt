/*
 * Binds a LifeTimeBenefit into one of two card layouts, with the constructor used choosing the
 * layout: kind 0 for a BenefitsSummaryBinding, kind 1 for a BenefitCardBaseBinding. Both paths
 * show the name and icon, then split on whether the benefit has a monetary pair. With one, they
 * show formatted amounts and update benefitsBar; without one, they show the waiting-period text as
 * a clickable link through ViewClickHandler. The showFootnote flag and the optional click handler
 * are applied after that split, so the footnote text replaces whatever the split wrote to the same
 * view.
 */
package app.feed.ui

import android.text.SpannableStringBuilder
import android.view.View
import androidx.databinding.ViewDataBinding
import app.benefits.viewholder.AbstractItemViewHolder
import app.benefits.viewholder.CoverCallback
import app.claim.ViewClickHandler
import app.image.formatCurrency
import app.productinfo.ActionHandler
import app.ui.binding.BenefitCardBaseBinding
import app.ui.binding.BenefitsSummaryBinding
import app.ui2.applyTextAppearance
import app.ui2.applyTextColor
import app.ui2.loadImageUrl
import app.ui2.setTextResource
import au.com.valdevan.domain.model.ValueSupplier
import au.com.valdevan.features.benefits.ui.model.LifeTimeBenefit

class BenefitViewHolder : AbstractItemViewHolder {
    /**
     * Typed as Function0<*> so it can hold either constructor's input; kind 1 casts it back to ()
     * -> Any, while kind 0 never reads it.
     */
    val onCallUsClick: Function0<*>
    /**
     * Star-projected so each constructor can store its own handler type; bind casts it back to
     * FeedClickHandler for kind 0 and to ActionHandler for kind 1, and sets no item click listener
     * when it is null.
     */
    val onBenefitClick: Function2<*, *, *>?
    val showFootnote: Boolean
    val binding: ViewDataBinding
    /**
     * Set only by the constructors; bind treats 0 as the summary layout and every other value as
     * the base card.
     */
    val kind: Int

    constructor(binding: BenefitCardBaseBinding, showFootnote: Boolean, onBenefitClick: ActionHandler?, onCallUsClick: () -> Any) : super(binding.root) {
        this.kind = 1
        this.binding = binding
        this.showFootnote = showFootnote
        this.onBenefitClick = onBenefitClick
        this.onCallUsClick = onCallUsClick
    }

    constructor(binding: BenefitsSummaryBinding, showFootnote: Boolean, onBenefitClick: FeedClickHandler?, onCallUsClick: ValueSupplier) : super(binding.root) {
        kind = 0
        this.binding = binding
        this.showFootnote = showFootnote

        this.onBenefitClick = onBenefitClick
        this.onCallUsClick = onCallUsClick
    }

    /**
     * For both kinds, data must be a LifeTimeBenefit, or the cast throws ClassCastException.
     */
    override fun bind(data: Any) {
        when (kind) {
            0 -> {
                val context = itemView.context
                val result = data as LifeTimeBenefit
                (binding as BenefitsSummaryBinding).apply {

                    amountView.text = result.name
                    iconView.loadImageUrl(result.icon)

                    // Local aliases: valueView holds the amount, subtitleView the remaining or
                    // overused caption, and titleView the footnote.
                    val remaining = valueView
                    val benefitRemainingView = subtitleView
                    val footnoteView = titleView
                    val monetary = result.monetary
                    if (monetary != null) {
                        // A first value at or below zero counts as over used. With (0f, 500f) the
                        // remaining amount is hidden and the overused text with the formatted 500
                        // is shown. With (120f, 500f) the formatted 120 is shown, plus
                        // remaining_amount.
                        val isOverUsed = monetary.first <= 0f

                        benefitRemainingView.text = if (isOverUsed) {
                            context.getString(R.string.claim_amount_overused, formatCurrency(monetary.second))
                        } else {
                            context.getString(R.string.remaining_amount)
                        }
                        benefitRemainingView.visibility = View.VISIBLE
                        remaining.text = formatCurrency(monetary.first)
                        // Resets the enabled state that the waiting-period branch sets, because
                        // holders are reused across items.
                        remaining.setTextColor(context.getColor(R.color.charcoal))
                        remaining.setEnabled(false)

                        remaining.visibility = if (isOverUsed) View.GONE else View.VISIBLE
                        benefitsBar.visibility = View.VISIBLE
                        // Passes the item's isBalanceLow through, whereas kind 1 always passes
                        // false.
                        benefitsBar.update(monetary.first, monetary.second, result.isBalanceLow,
                                context.getColor(R.color.tangerine), context.getColor(R.color.tangerine_tint), context.getColor(R.color.secondaryTextColor))
                    } else {
                        val waitingPeriod = context.getString(R.string.waiting_period_benefit)
                        val spanString = SpannableStringBuilder().append(waitingPeriod)

                        // The whole string is the span target, so the appearance and the navy
                        // colour cover all of it.
                        spanString.applyTextAppearance(context, waitingPeriod, R.style.Benefits_WaitingPeriodText)
                        spanString.applyTextColor(context, waitingPeriod, R.color.navyBlue)

                        remaining.setEnabled(true)
                        remaining.visibility = View.VISIBLE
                        remaining.text = spanString
                        // The holder itself goes to ViewClickHandler with code 20; kind 1 passes
                        // code 29 with the call-us function.
                        val clickListener = ViewClickHandler(20, this@BenefitViewHolder)
                        remaining.setOnClickListener(clickListener)
                        remaining.setClickable(true)
                        benefitRemainingView.visibility = View.GONE
                        benefitsBar.visibility = View.GONE
                        // This text stays visible only when showFootnote is false, because the
                        // footnote step below overwrites the same view.
                        footnoteView.text = result.resetTextOverride
                    }

                    footnoteView.visibility = if (showFootnote) View.VISIBLE else View.GONE

                    if (showFootnote) {
                        footnoteView.setTextResource(R.string.claim_you_will_never_be_charged_more_than_you_re_covered_for)
                    }

                    (onBenefitClick as FeedClickHandler?)?.let { handler ->
                        itemView.setOnClickListener { handler.invoke(data, itemView) }
                    }
                }

            }
            else -> {
                val result = data as LifeTimeBenefit
                val itemBinding = (this.binding as BenefitCardBaseBinding).benefitCard
                (this.onCallUsClick as () -> Any).also {
                    itemBinding.apply {
                        val context = itemBinding.root.context

                        primaryText.text = result.name
                        iconView.loadImageUrl(result.icon)
                        val tertiaryText = captionText

                        // valueText shows the second value and secondaryText the first: with
                        // (120f, 500f), valueText shows the formatted 500, secondaryText shows the
                        // formatted 120, and the bar gets both.
                        result.monetary?.also { monetary ->
                            valueText.text = formatCurrency(monetary.second)
                            valueText.setTextColor(context.getColor(R.color.primaryTextColor))
                            // Clears clickability that the waiting-period branch may have left on
                            // a reused holder.
                            valueText.setClickable(false)
                            secondaryText.setClickable(false)
                            valueText.visibility = View.VISIBLE
                            benefitsBar.visibility = View.VISIBLE
                            secondaryText.text = formatCurrency(monetary.first)
                            secondaryText.setTextColor(context.getColor(R.color.primaryTextColor))
                            benefitsBar.update(monetary.first, monetary.second, false,
                                    context.getColor(R.color.tangerine), context.getColor(R.color.tangerine_tint), context.getColor(R.color.secondaryTextColor))
                        } ?: run {
                            secondaryText.text = context.getString(R.string.waiting_period_benefit)
                            val clickListener = ViewClickHandler(29, it)
                            secondaryText.setOnClickListener(clickListener)
                            secondaryText.setTextColor(context.getColor(R.color.linkTextColor))
                            secondaryText.setClickable(true)
                            valueText.visibility = View.GONE
                            // INVISIBLE keeps the bar's space in the layout, unlike kind 0, which
                            // uses GONE.
                            benefitsBar.visibility = View.INVISIBLE
                            tertiaryText.text = result.resetTextOverride
                        }

                        // Unlike kind 0, this path sets only the footnote text and never changes
                        // the view's visibility.
                        if (showFootnote) {
                            tertiaryText.setTextResource(R.string.claim_you_will_never_be_charged_more_than_you_re_covered_for)
                        }

                        (onBenefitClick as ActionHandler?)?.let { handler ->
                            itemView.setOnClickListener { handler.invoke(data, itemView) }
                        }

                    }

                }
            }
        }

    }

}

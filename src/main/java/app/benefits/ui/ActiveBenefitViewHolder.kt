/*
 * Binds one ActiveBenefit into the benefit card layout. It sets the name and icon, then fills a
 * monetary group and a services group, each with a span-styled remaining text and a progress bar.
 * Last it sets an optional reset date and limit description. Each optional view's visibility is
 * set on every bind, to shown or hidden, because RecyclerView reuses this holder for other rows
 * and would otherwise leave stale views visible. The adapter creates it with the showResetDate
 * flag it was given.
 */
package app.benefits.ui

import android.text.SpannableStringBuilder
import android.view.View
import app.benefits.viewholder.AbstractItemViewHolder
import app.image.preciseCurrencyFormat
import app.image.reformatDate
import app.ui.binding.BenefitCardsBinding
import app.ui2.applyTextAppearance
import app.ui2.applyTextColor
import app.ui2.loadImage
import au.com.valdevan.features.benefits.ui.model.ActiveBenefit

/**
 * View Holder to represent an Active Benefit
 */
class ActiveBenefitViewHolder(
  private val binding: BenefitCardsBinding,
  private val showResetDate: Boolean,
) : AbstractItemViewHolder(binding.root) {

  override fun bind(data: Any) {
    // The cast throws ClassCastException for any other type; the adapter routes only ActiveBenefit
    // rows to this holder.
    val item = data as ActiveBenefit
    val context = itemView.context

    binding.activeCard.apply {
      benefitsLabel.text = item.name // Title
      benefitsIcon.loadImage(item.icon) // Icon

      // Only complete the groups if there is data
      benefitsGroup.visibility = if (item.isMonetary) View.VISIBLE else View.GONE

      if (item.isMonetary) {
        // Relies on isMonetary meaning monetary is set, since the !! throws if it is null; the
        // pair is destructured in order as used, then total.
        val (amountUsed, amountTotal) = item.monetary!!

        benefitsValue.text = SpannableStringBuilder().apply {
          append(
            context.getString(
              R.string.benefits_remaining_amount,
              amountUsed.preciseCurrencyFormat(),
              amountTotal.preciseCurrencyFormat(),
            ),
          )
          // Both span helpers receive the same formatted used amount as the text to style, with a
          // body text appearance and the primary text colour.
          applyTextAppearance(context, amountUsed.preciseCurrencyFormat(), R.style.TextAppearance_App_Body2)
          applyTextColor(context, amountUsed.preciseCurrencyFormat(), R.color.primaryText)
        }

        // Apply Config
        remainingBar.apply {
          // The bar gets used and total as floats, plus isBalanceLow and three colours; the
          // services bar below repeats this with a trailing true.
          update(
            amountUsed.toFloat(),
            amountTotal.toFloat(),
            item.isBalanceLow,
            context.getColor(R.color.warningProgressColor),
            context.getColor(R.color.lowProgressColor),
            context.getColor(R.color.seekBarBorderColor),
          )
        }
      }

      // Secondary Group
      secondaryGroup.visibility = if (item.hasServices) View.VISIBLE else View.GONE

      if (item.hasServices) {
        val (hintUsed, hintTotal) = item.service!!

        benefitsFooter.text = SpannableStringBuilder().apply {
          append(
            context.getString(
              R.string.benefits_remaining_hint,
              hintUsed.toInt(),
              hintTotal.toInt(),
            ),
          )
          applyTextAppearance(context, "$hintUsed", R.style.TextAppearance_App_Body2)
          applyTextColor(context, "$hintUsed", R.color.primaryText)
        }

        // Secondary Remaining Bar
        summaryBar.apply {
          update(
            hintUsed.toFloat(),
            hintTotal.toFloat(),
            item.isBalanceLow,
            context.getColor(R.color.warningProgressColor),
            context.getColor(R.color.lowProgressColor),
            context.getColor(R.color.seekBarBorderColor),
            true,
          )
        }
      }

      // Display Reset Date if Required
      if (showResetDate) {
        benefitsTitle.text = context.getString(R.string.benefits_remaining_reset, item.resetOn.reformatDate())
        benefitsTitle.visibility = View.VISIBLE
      } else {
        benefitsTitle.visibility = View.GONE
      }

      // Optional Summary/Details
      binding.detailLimit.apply {
        textView.text = item.limitDescription
        root.visibility = if (item.limitDescription.isNullOrBlank()) View.GONE else View.VISIBLE
      }
    }
  }
}

/*
 * Binds one InactiveBenefit into the base benefit layout. It sets the name and icon, then a
 * monetary group and a services group, each with a completion text and a progress bar, then an
 * optional limit description. Unlike the active card, its bars always get false for the
 * low-balance flag and the trailing flag, and it shows no reset date. Visibilities are set on
 * every bind because RecyclerView reuses the holder for other rows.
 */
package app.benefits.ui

import android.text.SpannableStringBuilder
import android.view.View
import app.benefits.viewholder.AbstractItemViewHolder
import app.image.preciseCurrencyFormat
import app.image.reformatDate
import app.ui.binding.BenefitBaseBinding
import app.ui2.loadImage
import au.com.valdevan.features.benefits.ui.model.InactiveBenefit

/**
 * View Holder to represent an Inactive Benefit
 */
class InactiveBenefitViewHolder(private val binding: BenefitBaseBinding) : AbstractItemViewHolder(binding.root) {

  override fun bind(data: Any) {
    val item = data as InactiveBenefit
    val context = itemView.context

    binding.benefitViewModel.apply {
      titleView.text = item.name // Title
      iconView.loadImage(item.icon) // Icon

      // Only complete the groups if there is data
      benefitsGroup.visibility = if (item.isMonetary) View.VISIBLE else View.GONE
      val completion = item.completionDate

      if (item.isMonetary) {
        // The safe call skips the text and bar when monetary is null. Inside apply, first and
        // second are the pair's components, in the order ActiveBenefitViewHolder destructures as
        // used and total.
        item.monetary?.apply {
          // Details
          valueView.text = SpannableStringBuilder().apply {
            // Only the total and the completion date appear; a null completionDate passes null for
            // the date argument.
            append(
              context.getString(
                R.string.benefits_complete_amount,
                second.toFloat().preciseCurrencyFormat(),
                completion?.reformatDate(),
              ),
            )
          }

          // Apply Config
          benefitsBar.apply {
            update(
              first.toFloat(),
              second.toFloat(),
              false,
              context.getColor(R.color.warningProgressColor),
              context.getColor(R.color.lowProgressColor),
              context.getColor(R.color.seekBarBorderColor),
              false,
            )
          }
        }
      }

      // Secondary Group
      hintGroup.visibility = if (item.hasServices) View.VISIBLE else View.GONE

      if (item.hasServices) {
        item.service?.apply {
          // Details
          hintView.text = SpannableStringBuilder().apply {
            // Services reuse the same string resource as money, with the total as a whole-number
            // string instead of a currency amount.
            append(
              context.getString(
                R.string.benefits_complete_amount,
                second.toInt().toString(),
                completion?.reformatDate(),
              ),
            )
          }

          // Secondary Remaining Bar
          hintBar.apply {
            update(
              first.toFloat(),
              second.toFloat(),
              false,
              context.getColor(R.color.warningProgressColor),
              context.getColor(R.color.lowProgressColor),
              context.getColor(R.color.seekBarBorderColor),
              false,
            )
          }
        }
      }

      // Optional Summary/Details
      binding.detailViewModel.apply {
        textView.text = item.limitDescription
        root.visibility = if (item.limitDescription.isNullOrBlank()) View.GONE else View.VISIBLE
      }
    }
  }
}

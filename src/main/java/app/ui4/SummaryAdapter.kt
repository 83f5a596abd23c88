/*
 * Turns a list of summary items into rows of five kinds: image scans, yes/no questions, a header,
 * a disclaimer and a cover row. The item's class picks a view type number, that number picks the
 * binding and holder to create, and the holder's class picks the bind code. ListAdapter diffs each
 * new list with SummaryDiffCallback, so a row is rebound only when that callback reports changed
 * contents. The callbacks passed in go to holders at creation and are invoked from listeners set
 * on bind.
 */
package app.ui4

import androidx.cardview.widget.CardView
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.productinfo.ActionHandler
import app.ui.binding.AlertItemBinding2
import app.ui.binding.DualTextBinding
import app.ui.binding.RadioOptionBinding
import app.ui.binding.SingleTextBinding
import app.ui.binding.TextPairBaseBinding
import app.ui2.setTextResource
import app.ui2.setTextWithLinks
import app.coverlist.CoverViewHolder
import app.errors.WhenBranchException
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import au.com.valdevan.domain.model.alert.Alert
import com.bumptech.glide.Glide

class SummaryAdapter(
    private val onQuestionAnswered: ClaimSummaryCallback,
    private val onDeleteClicked: ActionHandler,
    private val onChecklistClicked: SummaryCallback,
    private val onPolicyTermClicked: (String) -> Unit,
    private val onNoTextWarningClicked: SummaryCallback,
    private val onClaimItemSelected: ClaimSummaryCallback,
    private val checkTextAlertContent: SummaryCallback,
    private val rejectAlertContent: SummaryCallback
) : ListAdapter<SummaryItem, RecyclerView.ViewHolder>(SummaryDiffCallback) {

    /**
     * Type numbers must match the branches of onCreateViewHolder, and any SummaryItem of another
     * class throws WhenBranchException. For example, a TextEvent yields 3 and gets a
     * DisclaimerViewHolder.
     */
    override fun getItemViewType(position: Int): Int =
        when (getItem(position)) {
            is EmptyEvent -> 2
            is ClaimImageItem -> 0
            is FlagEvent -> 1
            is TextEvent -> 3
            is DefaultEvent -> 4
            else -> throw WhenBranchException("view type is not supported")
        }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val layoutInflater: LayoutInflater = LayoutInflater.from(parent.context)
        val viewHolder: RecyclerView.ViewHolder = when (viewType) {
            0 -> {
                val binding = AlertItemBinding2.inflate(layoutInflater, parent, false)
                ImageScanViewHolder(
                    binding = binding,
                    onPopUpClicked = onDeleteClicked,
                    onNoTextWarningClicked = onNoTextWarningClicked,
                    onClaimItemSelected = onClaimItemSelected
                )
            }

            1 -> {
                val binding = RadioOptionBinding.inflate(layoutInflater, parent, false)
                QuestionViewHolder(
                    binding = binding,
                    onQuestionAnswered = onQuestionAnswered
                )
            }

            2 -> {
                val binding = SingleTextBinding.inflate(layoutInflater, parent, false)
                HeaderViewHolder(binding)
            }

            3 -> {
                val binding = TextPairBaseBinding.inflate(layoutInflater, parent, false)
                DisclaimerViewHolder(
                    binding = binding,
                    onPolicyTermClicked = onPolicyTermClicked,
                    onChecklistClicked = onChecklistClicked
                )
            }

            4 -> {
                val binding = DualTextBinding.inflate(layoutInflater, parent, false)
                // Cover rows get a CoverViewHolder over the inflated root; onBindViewHolder has no
                // branch for it, so nothing is bound per item.
                CoverViewHolder(binding.root)
            }

            else -> throw WhenBranchException("view type is not supported")
        }
        return viewHolder
    }

    /**
     * Holders are recycled, so each branch resets listeners and visibilities on every bind; the
     * casts of item rely on getItemViewType having picked the holder from the item's class.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        if (holder is ImageScanViewHolder) {
            val scanItem = item as ClaimImageItem
            // Both alerts are built afresh on each bind by invoking the callbacks and are cast to
            // Alert; any other return type throws ClassCastException.
            val checkTextAlert = checkTextAlertContent() as Alert
            val rejectAlert = rejectAlertContent() as Alert
            Glide
                .with(holder.itemView)
                .load(scanItem.amountText)
                .centerCrop()
                .into(holder.binding.trailingIcon)
            val resources = holder.itemView.resources
            // Counts 1 to 9 get their own digit icon; any other value, such as 0 or 12, shows
            // ic_number_ten.
            val countIcon = when (scanItem.count) {
                1 -> R.drawable.ic_number_one
                2 -> R.drawable.ic_number_two
                3 -> R.drawable.ic_number_three
                4 -> R.drawable.ic_number_four
                5 -> R.drawable.ic_number_five
                6 -> R.drawable.ic_number_six
                7 -> R.drawable.ic_number_seven
                8 -> R.drawable.ic_number_eight
                9 -> R.drawable.ic_number_nine
                else -> R.drawable.ic_number_ten
            }
            holder.binding.iconView.setImageDrawable(
                ResourcesCompat.getDrawable(
                    resources,
                    countIcon,
                    null
                )
            )
            holder.binding.messageText.text = scanItem.categoryName

            holder.binding.setAlert(checkTextAlert)
            holder.binding.setSecondaryAlert(rejectAlert)

            val primaryAlertBinding = holder.binding.primaryItem
            // The retry button is looked up inside the primary alert's card; if it is absent,
            // findViewById returns null and no listener is set.
            val button = (primaryAlertBinding.alertItemCard as CardView).findViewById<LinearLayout>(R.id.retryButton)
            button?.setOnClickListener {
                holder.onNoTextWarningClicked()
            }
            // The primary alert follows isSelected and the secondary follows isEditable, and the
            // wrapping layout hides only when both are false. For example, isSelected false with
            // isEditable true hides the primary alert but keeps the layout visible.
            val showPrimaryAlert = scanItem.isSelected
            primaryAlertBinding.root.visibility = if (showPrimaryAlert) View.VISIBLE else View.GONE

            val showSecondaryAlert = scanItem.isEditable
            holder.binding.secondaryItem.root.visibility = if (showSecondaryAlert) View.VISIBLE else View.GONE

            holder.binding.rootLayout.visibility = if (showPrimaryAlert || showSecondaryAlert) View.VISIBLE else View.GONE

            // New listeners capture the item of this bind, so a recycled holder reports its
            // current image code; index 0 routes to the pop-up handler and index 1 to item
            // selection.
            holder.binding.closeButton.setOnClickListener(ItemClickListener(holder, scanItem, 0))
            holder.binding.divider.setOnClickListener(ItemClickListener(holder, scanItem, 1))
        } else if (holder is HeaderViewHolder) {
            holder.binding.labelView.setTextResource(R.string.category_title)
        } else if (holder is QuestionViewHolder) {
            val question = item as FlagEvent
            val binding = holder.binding
            binding.titleView.setTextResource(R.string.have_you_seen)
            // The listener is attached before check(), so the programmatic check also reaches
            // RadioYesListener when it changes the selection; flag true checks yes and false
            // checks no.
            holder.binding.optionGroup.setOnCheckedChangeListener(RadioYesListener(holder))
            holder.binding.optionGroup.check(if (question.flag) R.id.yes else R.id.no)
        } else if (holder is DisclaimerViewHolder) {
            val disclaimer = item as TextEvent
            val disclaimerText = disclaimer.text
            // Null or empty text hides the divider and the secondary text; null is still passed on
            // as an empty string.
            val isCompressed = disclaimerText.isNullOrEmpty()
            val binding = holder.binding
            binding.secondaryText.setTextWithLinks(disclaimerText.orEmpty()) { text ->
                holder.onPolicyTermClicked(text)
            }

            binding.divider.visibility = if (isCompressed) View.GONE else View.VISIBLE
            binding.secondaryText.visibility = if (isCompressed) View.GONE else View.VISIBLE
        }
    }

}

/*
 * Drives the benefit detail list as a ListAdapter that diffs submitted lists of mixed row models
 * with ItemDiffCallback. getItemViewType maps each model class to a layout resource id.
 * onCreateViewHolder uses that id as a key to inflate a view binding and build the holder, and
 * onBindViewHolder hands the row model to that holder's bind. The constructor callbacks go into
 * the holders that need them, and showResetDate goes to the active and basic benefit cards.
 */
package app.benefits.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.benefits.header.ItemViewHolder
import app.benefits.viewholder.FooterViewHolder
import app.benefits.viewholder.SpacerViewHolder
import app.benefits.viewholder.ItemDiffCallback as ItemDiffUtil
import app.feed.ui.BenefitCardViewHolder
import app.benefits.viewholder.EmptyViewHolder
import app.feed.ui.SectionViewHolder
import app.feed.ui.TextViewHolder
import app.ui.binding.BenefitBaseBinding
import app.ui.binding.BenefitBinding
import app.ui.binding.BenefitCardsBinding
import app.ui.binding.CaptionBinding2
import app.ui.binding.ContentToolbarBinding
import app.ui.binding.CardItemBinding
import app.ui.binding.LinearTagBinding
import app.ui.binding.SingleTextBinding5
import app.ui.binding.StubBinding
import app.ui.binding.TitleSubtitleIconBinding
import app.ui.binding.TitleTextBinding
import app.support3.DividerItem
import app.support3.FooterItem
import app.support3.NamedPosition
import app.support3.TitleResItem
import app.support3.SpacerItem
import app.support3.SupportDocumentItem
import app.support3.TextItem
import au.com.valdevan.domain.model.SectionContentData
import au.com.valdevan.features.benefits.ui.model.ActiveBenefit
import au.com.valdevan.features.benefits.ui.model.InactiveBenefit
import au.com.valdevan.features.benefits.ui.model.LifeTimeBenefit

/**
 * Benefit Detail Adapter for displaying selected Benefit data
 */
class BenefitDetailAdapter(
  private val showResetDate: Boolean,
  private val onCallUsClick: () -> Unit,
  private val actionString: (String) -> Unit,
  private val onInclusionClick: (Pair<String, String>) -> Unit,
  private val onSupportDocumentClick: (SectionContentData) -> Unit,
) : ListAdapter<Any, RecyclerView.ViewHolder>(ItemDiffUtil) {

  /**
   * Layout ids serve as view type keys, so every id returned here needs a branch in
   * onCreateViewHolder, and a model of any other class throws. For example, an InactiveBenefit row
   * yields R.layout.benefit_base, which onCreateViewHolder turns into an
   * InactiveBenefitViewHolder.
   */
  override fun getItemViewType(position: Int): Int {
    return when (val item = getItem(position)) {
      is ActiveBenefit -> R.layout.benefit_cards
      is InactiveBenefit -> R.layout.benefit_base
      is LifeTimeBenefit -> R.layout.benefit_card_basic
      is TitleResItem -> R.layout.item_title_text
      is SpacerItem -> R.layout.item_spacer_large
      is NamedPosition -> R.layout.item_card
      is TextItem -> R.layout.item_text
      is FooterItem -> R.layout.item_small_divider
      is SupportDocumentItem -> R.layout.support_document_item_view
      is DividerItem -> R.layout.item_footer
      else -> throw Exception("not supported")
    }
  }

  override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
    // Every holder built in onCreateViewHolder must be an ItemViewHolder, or this cast throws
    // ClassCastException on bind.
    val vh = holder as ItemViewHolder
    with(vh) {
      val data = getItem(position)
      holder.bind(data)
    }
  }

  /**
   * The binding class inflated in each branch, not the layout id in viewType, decides which views
   * the holder receives. The same SectionViewHolder class serves two row types with different
   * bindings and click callbacks.
   */
  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
    val view = LayoutInflater.from(parent.context).inflate(viewType, parent, false)

    return when (viewType) {
      R.layout.item_card -> {
        val fragmentBinding = CardItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        SectionViewHolder(fragmentBinding, onInclusionClick)
      }
      R.layout.benefit_cards -> {
        val fragmentBinding = BenefitCardsBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        ActiveBenefitViewHolder(fragmentBinding, showResetDate)
      }
      R.layout.benefit_base -> {
        val fragmentBinding = BenefitBaseBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        InactiveBenefitViewHolder(fragmentBinding)
      }
      R.layout.benefit_card_basic -> {
        val fragmentBinding = ContentToolbarBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        // The basic benefit card is the only holder given onCallUsClick, alongside showResetDate.
        BenefitCardViewHolder(fragmentBinding, showResetDate, onCallUsClick)
      }
      R.layout.item_title_text -> {
        val fragmentBinding = TitleTextBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        TextViewHolder(fragmentBinding)
      }
      // Spacer rows have nothing to bind.
      R.layout.item_spacer_large -> {
        val fragmentBinding = SingleTextBinding5.inflate(LayoutInflater.from(parent.context), parent, false)
        SpacerViewHolder(fragmentBinding.root, 0)
      }
      R.layout.item_text -> {
        val fragmentBinding = CaptionBinding2.inflate(LayoutInflater.from(parent.context), parent, false)
        FooterViewHolder(fragmentBinding, actionString)
      }
      R.layout.item_small_divider -> {
        val fragmentBinding = StubBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        EmptyViewHolder(fragmentBinding.root)
      }
      R.layout.support_document_item_view -> {
        val fragmentBinding = TitleSubtitleIconBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        SectionViewHolder(fragmentBinding, onSupportDocumentClick)
      }
      R.layout.item_footer -> {
        val fragmentBinding = LinearTagBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        // item_footer, which getItemViewType returns for DividerItem, also gets a
        // SpacerViewHolder, but with 1 instead of 0 as its second argument.
        SpacerViewHolder(fragmentBinding.root, 1)
      }
      else -> {
        // getItemViewType never returns a layout without a branch here, so this is reached only if
        // the two mappings fall out of step.
        throw Exception("unsupported")
      }
    }
  }
}

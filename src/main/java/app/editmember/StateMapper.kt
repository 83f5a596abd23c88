/*
 * Maps one input to one output by kind. Kinds 0, 1 and 13 to 20 return changed copies of the
 * member or product-info state. Most other kinds turn a load state, action or claim detail
 * response into a boolean, a value or a list of display rows. Input must match the type its kind
 * casts to, and null passes only where that cast is nullable.
 */
package app.editmember

import app.benefits.header.LoadState
import app.claims.detail.ClaimDetailBoldTextItem
import app.claims.detail.ClaimDetailDividerItem
import app.claims.detail.ClaimDetailHeaderItem
import app.claims.detail.ClaimDetailLargeBoldTextItem
import app.claims.detail.ClaimDetailRegularTextItem
import app.claims.detail.ClaimDetailSpacerItem
import app.claims.detail.ClaimDetailSummaryItem
import app.productinfo.ProductInfoItem
import app.productinfo.ProductInfoRowType
import app.productinfo.ProductInfoState
import au.com.valdevan.domain.model.Action
import au.com.valdevan.domain.model.ClaimDetailResponse
import au.com.valdevan.domain.model.mapToAlert
import kotlin.sequences.Sequence

// State updates and selectors, picked by kind.
class StateMapper(private val kind: Int) : (Any?) -> Any? {

    override fun invoke(input: Any?): Any? =
        when (kind) {
            0 -> {
                (input as EditMemberDetailState).copy(isLoading = true)
            }

            1 -> {
                (input as EditMemberDetailState).copy(event = null)
            }

            // A null load state counts as not loading here.
            2 -> (input as LoadState?) == LoadState.LOADING

            3 -> (input as LoadState?) == LoadState.READY

            4 -> (input as Action?) != null

            5 -> (input as LoadState?) == LoadState.ERROR

            // Unlike kind 2, null input yields true, since null differs from LOADING.
            6 -> (input as LoadState?) != LoadState.LOADING

            7 -> (input as LoadState?) == LoadState.LOADING

            8 -> (input as Sequence<*>).iterator()

            9 -> input

            10 -> input == null

            11 -> (input as ProductInfoItem).id

            // Ignores input and always returns the Item row type.
            12 -> ProductInfoRowType.Item

            13 -> {
                (input as ProductInfoState).copy(isSearching = false)
            }

            14 -> {
                (input as ProductInfoState).copy(searchFieldLoaded = false)
            }

            15 -> {
                (input as ProductInfoState).copy(event = null)
            }

            16 -> {
                (input as ProductInfoState).copy(isSearching = true)
            }

            17 -> {
                (input as ProductInfoState).copy(searchFieldLoaded = true)
            }

            18 -> {
                (input as ProductInfoState).copy(
                    isLoading = false,
                    hasError = true
                )
            }

            19 -> {
                (input as ProductInfoState).copy(isLoading = true)
            }

            20 -> {
                (input as ProductInfoState).copy(
                    isLoading = false,
                    hasError = true
                )
            }

            21 -> (input as ClaimDetailResponse?)?.summary

            // Gives null, not false, when the response, summary or fields are null, and true only
            // for a non-empty fields list.
            22 -> (input as ClaimDetailResponse?)?.summary?.fields?.isNotEmpty()

            23 -> (input as ClaimDetailResponse?)?.footnote

            // A null response counts as having no footnote, so this gives false.
            24 -> (input as ClaimDetailResponse?)?.footnote != null

            25 -> (input as LoadState?) == LoadState.LOADING

            // True only when alerts exist and are non-empty; a null response gives false.
            26 -> !((input as ClaimDetailResponse?)?.alerts).isNullOrEmpty()

            // Null when the response or its alerts are null; otherwise each alert is converted in
            // order.
            27 -> (input as ClaimDetailResponse?)?.alerts?.map { it.mapToAlert() }

            // Flattens claim sections into one ordered display list. Each section adds a header,
            // and each body adds a divider and a large bold title. Each item then adds a divider,
            // optional title and subtitle rows, a spacer, and one summary row per field.
            28 -> {
                val response = input as ClaimDetailResponse?
                val list = ArrayList<Any>()
                response?.sections?.forEach { section ->
                    val title = section.heading?.title?.displayValue ?: ""
                    val subtitle = section.heading?.subtitle?.displayValue ?: ""
                    list.add(ClaimDetailHeaderItem(title, subtitle, section.heading?.status))
                    section.body?.forEach { body ->
                        list.add(ClaimDetailDividerItem)
                        list.add(ClaimDetailLargeBoldTextItem(body.title, body.subtitle))
                        body.items?.forEach { item ->
                            list.add(ClaimDetailDividerItem)
                            // Null titles and subtitles add no row, so the row count per item
                            // varies.
                            item.title?.let { list.add(ClaimDetailBoldTextItem(it)) }
                            item.subtitle?.let { list.add(ClaimDetailRegularTextItem(it)) }
                            list.add(ClaimDetailSpacerItem)
                            item.fields?.forEach { field ->
                                list.add(ClaimDetailSummaryItem(field))
                            }
                        }
                    }
                }
                // For example, one section with one body holding one item with a title, a subtitle
                // and two fields gives nine entries. A null response gives an empty list.
                list
            }

            else -> (input as LoadState?) == LoadState.READY
        }
}

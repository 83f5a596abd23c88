/*
 * Fills the product info state from the repository. It first marks the state as loading, then
 * fetches extras or hospital data based on the type stored in the state. On success it maps the
 * response into header, sections, an optional panel and a footer. Both data and displaySections
 * are set from the mapped sections. Any other result clears loading and sets hasError, leaving
 * earlier data in place. It must be called from a coroutine, because load suspends.
 */
package app.productinfo

import app.ui.Success
import app.ui2.iconResIdForName
import au.com.valdevan.R
import au.com.valdevan.features.mycover.productinfo.ProductInfoType

internal class ProductInfoLoader(val viewModel: ProductInfoViewModel) {
    suspend fun load() {
        // Loading is set before the fetch, so the screen shows progress while the suspend call
        // runs.
        viewModel.setState { copy(isLoading = true) }
        val result = when (viewModel.state.value.type) {
            ProductInfoType.Extra -> viewModel.repo.fetchExtrasProductInfo()
            ProductInfoType.Hospital -> viewModel.repo.fetchHospitalProductInfo()
        }

        when (result) {
            is Success<*> -> {
                // A successful response with null data still ends loading, but leaves data and
                // displaySections null.
                val data = (result.value as au.com.valdevan.domain.model.InclusionsExclusions).data?.let { dto ->
                    val panel = dto.properties.panel?.let {
                        ProductInfoPanel(
                            it.displayName.orEmpty(),
                            it.displayValue.orEmpty(),
                            it.icon?.iconResIdForName() ?: R.drawable.fb_ic_literal,
                            it.actionName.orEmpty(),
                            it,
                        )
                    }
                    ProductInfoData(
                        dto.properties.screenName,
                        header = ProductInfoHeader(
                            icon = dto.properties.title.icon.iconResIdForName(),
                            title = dto.properties.title.displayName,
                            subtitle = dto.properties.title.displayValue,
                        ),
                        sections = dto.properties.sections.map { section ->
                            ProductInfoSection(
                                section.title,
                                items = dto.items.filter {
                                    // Items are grouped into sections by type. An item whose type
                                    // appears in two sections shows in both, and one matching no
                                    // section is dropped.
                                    section.types.contains(it.type)
                                }.map {
                                    // The numeric id becomes a string, which the list later
                                    // combines with the section index to form each row key.
                                    ProductInfoItem(
                                        it.id.toString(),
                                        it.type,
                                        it.title,
                                        it.subtitle,
                                        it.icon?.iconResIdForName() ?: R.drawable.fb_ic_right_arrow,
                                        ProductInfoSummary(
                                            it.summary.title,
                                            it.summary.body,
                                            it.summary.disclaimer,
                                        ),
                                    )
                                },
                                isSearchable = section.searchable,
                                isVisible = section.visible,
                            )
                        }.let(::ArrayList),
                        panel,
                        footer = ProductInfoFooter(dto.properties.footer),
                    )
                }
                // displaySections starts as the full section list. search later replaces it with
                // filtered copies while data keeps the originals.
                viewModel.setState { copy(isLoading = false, data = data, displaySections = data?.sections) }
            }

            else -> viewModel.setState { copy(isLoading = false, hasError = true) }
        }
    }
}

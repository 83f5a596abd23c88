/*
 * Holds observable state for the section content screen and turns a GenericSection into an ordered
 * list of rows. itemMapper tells the binding adapter which binding variable and layout each row
 * class uses. buildSectionItems produces those rows: header, mapped content, footer, then a
 * trailing space.
 */
package app.sectioncontent

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.claims.ClaimSectionDiffCallback
import au.com.valdevan.R
import au.com.valdevan.domain.model.GenericSection
import au.com.valdevan.domain.model.contentSection.SectionContentItem
import au.com.valdevan.domain.model.contentSection.mapToSectionContentItem
import me.tatarka.bindingcollectionadapter2.itembindings.OnItemBindClass

class SectionContentViewModel : ViewModel() {
    val _sectionItems = MutableLiveData<String?>()
    val sectionItems = _sectionItems
    val _navigationEvents = MutableLiveData<Any?>()
    val navigationEvents = _navigationEvents

    /**
     * Rows are matched by their class, with variable id and layout given per class. Card rows go
     * to CardContentBinder because their layout depends on the card's type.
     */
    val itemMapper = OnItemBindClass<Any>().apply {
        map(SectionContentItem.Header::class.java, 31, R.layout.claim_section_header)
        map(SectionContentItem.ListContent::class.java, 34, R.layout.claim_section_list_content)
        map(SectionContentItem.Footer::class.java, 29, R.layout.claim_section_footer)
        map(SectionContentItem.Space::class.java, 56, R.layout.claim_section_space)
        map(SectionContentItem.CardContent::class.java, CardContentBinder())
    }

    val sectionLoader = ClaimSectionDiffCallback(2)

    companion object {
        @JvmStatic
        fun buildSectionItems(section: GenericSection, showFooter: Boolean): ArrayList<SectionContentItem> {
            val items = ArrayList<SectionContentItem>()

            if (section.title.isNullOrEmpty().not()) {
                items.add(SectionContentItem.Header(section.title))
            }

            // Null entries, and entries whose mapping yields null, are dropped; a null content
            // list adds nothing.
            section.content?.map { it?.mapToSectionContentItem() }?.filterNotNull()?.let {
                if (it.isNotEmpty()) items.addAll(it)
            }

            if (section.footnote.isNullOrEmpty().not()) {
                items.add(SectionContentItem.Footer(section.footnote))
            }

            // The Space row is always appended, so the result is never empty.
            items.add(SectionContentItem.Space(showDivider = showFooter))
            return items
        }
    }
}

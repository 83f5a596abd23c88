package au.com.valdevan.features.genericSectionContent

/** The argument key under which a section content screen hands its data to the next screen. */
const val SECTION_CONTENT = "sectionContent"

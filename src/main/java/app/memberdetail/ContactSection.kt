package app.memberdetail

data class ContactSection(
    val currentContact: Contact,
    val items: List<DetailItem>,
) {
    /**
     * Prints as Section, with currentContact shown through Contact's own toString.
     */
    override fun toString() = "Section(currentContact=$currentContact, items=$items)"
}

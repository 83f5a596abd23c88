package app.memberdetail

data class ContactSection(
    val currentContact: Contact2,
    val items: List<DetailItem>,
) {
    /**
     * Prints as Section, with currentContact shown through Contact2's own toString.
     */
    override fun toString() = "Section(currentContact=$currentContact, items=$items)"
}

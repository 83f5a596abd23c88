package app.memberdetail

/** The content types of the member detail list's rows. */
enum class DetailSection {
    MemberDetailItem
}

/*
 * Bundles content sections, user policy data and config into one immutable value in which every
 * field may be absent. Each property defaults to null, so callers can build it with only the
 * sections they have. getWalletLayout reads into the cover section's nested layouts. The custom
 * toString prints every field, using hyphenated labels for the snake_case ones.
 */
package au.com.valdevan.domain.model

/**
 * Equality, hashCode and copy are still generated from all constructor properties, but the
 * explicit toString below replaces the generated one.
 */
data class Data(
    val services: Services? = null,
    val contact: Contact? = null,
    val contactUs: ContactUs? = null,
    val importantInformation : ImportantInformation? = null,
    val cover: ContentData? = null,
    val remainingBenefits: RemainingBenefit? = null,
    val claimsCheckList: ContentData?=null,
    val benefitDisclaimer: ContentData?=null,
    val onboarding: List<OnboardingItem>? = null,
    val categories: List<Category>? = null,
    val home: ContentData?=null,
    val rewardsResponse: RewardsResponse? = null,
    val contribution: Contribution? = null,
    val accessiblePersons: List<InsuredPerson>? = null,
    val company: Company?= null,
    val claims_policy: ClaimsPolicy?= null,
    val claims_terms_conditions: ClaimsTermsConditions?= null,
    val code_of_conduct: CodeOfConduct?= null,
    val fund_rules: FundRules?= null,
    val privacy_policy: PrivacyPolicy?= null,
    val terms_conditions: TermsConditions?= null,
    val config: Config? = null,
    val tokenMeta: TokenMeta? = null,
    val policy: UserPolicy? = null
) {
    /**
     * The safe-call chain gives null if cover, sections, body or layouts is null, or if no layout
     * has layoutType "walletPanel". When several layouts match, find returns only the first.
     */
    fun getWalletLayout(): LayoutItem? =
        cover?.sections?.body?.layouts?.find { it.layoutType == "walletPanel" }

    // Hyphenated labels for the content sections that use them
    override fun toString(): String =
        "Data(services=$services, contact=$contact, contactUs=$contactUs, " +
            "importantInformation=$importantInformation, cover=$cover, " +
            "remainingBenefits=$remainingBenefits, claimsCheckList=$claimsCheckList, " +
            "benefitDisclaimer=$benefitDisclaimer, onboarding=$onboarding, categories=$categories, " +
            "home=$home, rewardsResponse=$rewardsResponse, contribution=$contribution, " +
            "accessiblePersons=$accessiblePersons, company=$company, claims-policy=$claims_policy, " +
            "claims-terms-conditions=$claims_terms_conditions, code-of-conduct=$code_of_conduct, " +
            "fund-rules=$fund_rules, privacy-policy=$privacy_policy, " +
            "terms-conditions=$terms_conditions, config=$config, tokenMeta=$tokenMeta, " +
            "policy=$policy)"
}

package app.benefits.viewholder

/** The state of the extras page that CoverAndExtrasViewModel.benefits carries. */
enum class BenefitsPageState { READY, ERROR }

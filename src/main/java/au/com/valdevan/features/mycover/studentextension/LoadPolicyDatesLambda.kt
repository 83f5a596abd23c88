package au.com.valdevan.features.mycover.studentextension

class LoadPolicyDatesLambda(val viewModel: ExtendCoverViewModel) {

    suspend operator fun invoke(): Unit = with(viewModel) {
        // A missing policy throws here, so the extension dates are never set.
        val userPolicy = myCoverRepository.getPolicy2(false) ?: throw IllegalArgumentException("Required value was null.")
        setExtensionDates(userPolicy.startDate, userPolicy.policyValidUntilDate)
    }
}

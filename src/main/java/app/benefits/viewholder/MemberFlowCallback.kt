/*
 * Handles a value for a CoverViewModel: type 0 passes it to handleError as an Exception, and any
 * other type treats it as a loading Boolean.
 */
package app.benefits.viewholder

class MemberFlowCallback(
    val viewModel: CoverViewModel,
    private val type: Int
) :
    (
        Any?
    ) -> Unit {
    override fun invoke(p1: Any?) {
        when(type){
            0 -> {
                val error = p1 as Exception
                viewModel.handleError(error)
            }
            else -> {
                val memberFlow = p1 as Boolean

                // The result is true only when loading is false and mergedLiveData holds true.
                viewModel.combinedLiveData.value=(!memberFlow && viewModel.mergedLiveData.value==true)
            }
        }
    }
}

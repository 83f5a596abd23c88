package au.com.valdevan.features.agr.ui.agrDetail

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.hilt.navigation.compose.hiltViewModel
import app.features.agrdetails.AgrDetailsViewModel
import app.ui2.GenericDetail
import au.com.valdevan.common.composable.GenericDetailData

/** The member's rebate details: loaded once per view model, with a retry when the load failed. */
@Composable
fun AgrDetailsScreen(onBackPressed: () -> Unit, viewModel: AgrDetailsViewModel = hiltViewModel()) {
    val state by viewModel.state.collectAsState()
    GenericDetail(
        data = state.data?.genericDetailData ?: GenericDetailData("", null),
        onBack = onBackPressed,
        isLoading = state.isLoading,
        isError = state.showError == true,
        onRetry = viewModel::loadDetails,
    )
    LaunchedEffect(viewModel) { viewModel.loadDetails() }
}

/*
 * Shows one external activity in a pull-to-refresh list. The view model's UI state flow is
 * collected, and a loading view is shown while its loading flag is set. Otherwise the list content
 * is built from that state, the navigation arguments and the screen's colours and callbacks. Data
 * is requested from the view model on each pull to refresh and on each resume, both times with the
 * booking action's staff-task id.
 */
package app.diary.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavController
import app.ui.components.LoadingView
import app.externalactivity.ExternalActivityViewModel
import app.externalactivity.getExternalActivityData
import com.google.accompanist.swiperefresh.SwipeRefresh
import com.google.accompanist.swiperefresh.SwipeRefreshIndicator
import com.google.accompanist.swiperefresh.rememberSwipeRefreshState
import com.proyecto.elcomplex.tgcustom.R
import com.zalnerix.commonfunctions.composable.OnLifecycleEvent
import kotlinx.coroutines.launch
import nav.externalactivities.NavExternalActivitiesArgs
import org.koin.androidx.compose.koinViewModel

@Composable
fun ExternalActivitiesScreen(
    externalActivityViewModel: ExternalActivityViewModel = koinViewModel(),
    args: NavExternalActivitiesArgs,
    onClickClose: () -> Unit,
    navigator: NavController,
) {
    // No view model was passed: it is resolved through Koin and remembered
    val viewModel: ExternalActivityViewModel = externalActivityViewModel

    // Collected as Compose state, so each new emission recomposes the screen and can switch
    // between the loading view and the list.
    val uiState = viewModel.uiStateFlow.collectAsState()
    // Remembered across recompositions, and its value seeds the swipe-refresh indicator state
    // below.
    val isRefreshing: MutableState<Boolean> = remember { mutableStateOf(false) }
    val refreshState = rememberSwipeRefreshState(isRefreshing.value)
    val context = LocalContext.current
    // Resolved here because stringResource can only be called during composition, so the list
    // builder receives plain text.
    val errorText = stringResource(R.string.txt_external_activities_url_error)
    val settingsRepository = viewModel.settingsRepository
    val primaryColor = settingsRepository.colors.primaryColor()
    val secondaryColor = settingsRepository.colors.secondaryColor()

    // The load is launched in the view model's scope, so it is tied to the view model rather than
    // to this composition. A null idStaffAssignTask is sent as -1, so the request still goes out.
    val onRefresh: () -> Unit = {
        isRefreshing.value = true
        val idStaffAssignTask = args.bookingAction.idStaffAssignTask ?: -1
        viewModel.viewModelScope.launch { viewModel.getExternalActivityData(idStaffAssignTask) }
        isRefreshing.value = false
    }

    SwipeRefresh(
        state = refreshState,
        onRefresh = onRefresh,
        indicator = { state, trigger ->
            SwipeRefreshIndicator(state, trigger, contentColor = primaryColor)
        },
    ) {
        val state = uiState
        // While loading is true, only the loading view is composed, and the list and its items are
        // left out entirely.
        if (state.value.loading) {
            LoadingView(primaryColor)
        } else {
            LazyColumn(
                Modifier.fillMaxWidth(),
                content = ActivityListBuilder(
                    primaryColor, secondaryColor, context, state, navigator, args,
                    viewModel, errorText, onClickClose
                ),
            )
        }
    }

    // Reload the activity whenever the screen is resumed
    OnLifecycleEvent { event: Lifecycle.Event ->
        if (event == Lifecycle.Event.ON_RESUME) {
            // Uses the same id fallback as the refresh path: a missing id is sent as -1.
            val idStaffAssignTask = args.bookingAction.idStaffAssignTask ?: -1
            viewModel.viewModelScope.launch { viewModel.getExternalActivityData(idStaffAssignTask) }
        }
    }
}

/*
 * Shows the assistant progress card when the view model's state holds a completed summary, or a
 * loading indicator while the state reports work in progress, and shows nothing otherwise. The
 * state is collected from the view model's flow, so each new state recomposes the screen. Loading
 * is driven by the lifecycle: each resume calls the view model's load method, so the data is
 * requested again whenever the screen comes back to the foreground.
 */
package app.assistant

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import app.induction3.BraveVanViewModel
import app.ui.components.ConfigItemCard
import app.ui.components.LoadingIndicator
import app.ui.components.Section
import com.proyecto.elcomplex.tgcustom.R
import com.zalnerix.commonfunctions.composable.OnLifecycleEvent
import org.koin.androidx.compose.getViewModel

@Composable
fun AssistantScreen(
    onClickAssistant: () -> Unit,
    viewModel: BraveVanViewModel = getViewModel()
) {
    val uiState = viewModel.state.collectAsState()
    val accentColor = viewModel.theme.primaryColor()

    when {
        // The completed branch is checked first, so a non-null summary is shown even if inProgress
        // is also true.
        uiState.value.completed != null -> {
            val title = stringResource(R.string.txt_your_assistant_header)

            Section(
               title = title,
                content = {
                    val dataAssistant = uiState.value.completed

                    val nameAssistant = stringResource(R.string.txt_you_completed)
                    val desciptionAssistant = stringResource(R.string.txt_you_have_finished)
                    val textProgress = stringResource(R.string.txt_percentage_label_android, dataAssistant?.percentageProgress.toString())
                    val jobs = stringResource(R.string.txt_assistant_jobs_completed,
                        dataAssistant?.completedTasks ?: 0, dataAssistant?.totalTasks ?:0 )
                    val enablePercentage = dataAssistant?.percentageProgress != 0
                    val percentage = (dataAssistant?.percentageProgress ?: 0) / 100f

                    ConfigItemCard(
                        ConfigItemCard(
                            title = nameAssistant,
                            infoAction = desciptionAssistant,
                            infoCount = jobs,
                            infoPercentage = textProgress,
                            isEnablePercentage = enablePercentage,
                            percent = percentage
                        ),
                        Modifier.padding(start = 16.dp, top = 16.dp, end = 16.dp),
                        accentColor,
                        onClickAssistant
                    )
                }
            )

        }
        uiState.value.inProgress -> LoadingIndicator(
            color = accentColor
        )
    }

    // The observer sits outside the when, so it is registered whatever branch is shown, including
    // the empty one.
    OnLifecycleEvent { event ->
        when(event){
            Lifecycle.Event.ON_RESUME -> {
                viewModel.loadAssistant()
            }else -> {}
         }
    }
}

/*
 * Draws the training home with two choices, a new workout or the member's own workouts, each
 * running its own callback. Both system Back and the toolbar arrow run onExitApp. When
 * homeOptionsActive is false, nothing is drawn and the new-workout callback runs once from an
 * effect, so the caller moves on straight away.
 */
package app.workout.ui2

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Card
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.proyecto.elcomplex.tgcustom.R

/**
 * The training home of CreateWorkoutActivity (buildWorkoutNavHost's start destination, written from that caller):
 * a new workout ([showNewWorkout]) or the member's own workouts ([showWorkouts]); back leaves ([onExitApp]).
 * With the home's options off it goes straight to the new workout; [newDesignActive] draws the options as cards.
 */
@Composable
fun HomeScreen(
    onExitApp: () -> Unit,
    newDesignActive: Boolean,
    homeOptionsActive: Boolean,
    showNewWorkout: () -> Unit,
    showWorkouts: () -> Unit,
) {
    if (!homeOptionsActive) {
        // LaunchedEffect keyed on Unit runs showNewWorkout once each time this enters composition.
        // A direct call here would instead repeat on every recomposition.
        LaunchedEffect(Unit) { showNewWorkout() }
        // Returning early keeps the Back handler and scaffold out, so Back is not intercepted on
        // this path.
        return
    }
    // System Back leaves the same way the toolbar arrow does.
    BackHandler(onBack = onExitApp)
    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text(stringResource(R.string.txt_self_training)) },
                navigationIcon = {
                    IconButton(onClick = onExitApp) {
                        Icon(painterResource(R.drawable.ic_arrow_left_back), contentDescription = null)
                    }
                }
            )
        }
    ) { padding ->
        Column(
            Modifier.fillMaxSize().padding(padding).padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp)
        ) {
            // Each option is a label resource paired with its click callback, so both layouts draw
            // the same list in the same order.
            val options = listOf(R.string.txt_new_workout to showNewWorkout, R.string.txt_my_workouts to showWorkouts)
            options.forEach { (label, onClick) ->
                if (newDesignActive) {
                    // With the new design each option is an elevated card, clickable across its
                    // full width; otherwise it is a full-width outlined button.
                    Card(Modifier.fillMaxWidth().clickable(onClick = onClick), elevation = 4.dp) {
                        Text(stringResource(label), Modifier.padding(24.dp))
                    }
                } else {
                    OutlinedButton(onClick = onClick, modifier = Modifier.fillMaxWidth()) {
                        Text(stringResource(label))
                    }
                }
            }
        }
    }
}

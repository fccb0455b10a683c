/*
 * Activity listing self-assigned workouts. It hosts the exercise navigation graph, opens the
 * filter screen through an activity-result launcher and feeds the chosen filters back into its
 * view model. It starts the workout viewer when an assignment succeeds and finishes itself when an
 * in-app close-routine broadcast arrives. The receiver is registered in onCreate and unregistered
 * in onDestroy, so it listens for the activity's whole lifetime.
 */
package com.zalnerix.workout.activities

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.core.content.ContextCompat
import androidx.navigation.compose.rememberNavController
import ui.base.FontScaleActivity
import com.zalnerix.common.entities.uimodel.workout.FilterConfigData
import contracts.FilterResultContract
import app.workout.navigation.ExerciseNavHost
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.workout.coroutines.SelfAssignedViewModel

class SelfAssignedWorkoutListActivity : FontScaleActivity() {

    val viewModel: SelfAssignedViewModel by viewModel()

    /**
     * It is registered as a property initializer, so it exists before the activity starts, which
     * activity-result registration requires.
     */
    val filterLauncher =
        registerForActivityResult(FilterResultContract()) { filtersSelected ->
            viewModel.newFilterSelected(filtersSelected)
        }

    val closeReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            val action = intent?.action
            if (action == "com.Zaltalin.TgApp.CLOSE_ROUTINE_ACTIVITY") {
                finish()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            val navController = rememberNavController()
            // openFilterBy seeds the filter screen with the view model's objectives and current
            // filter, so the screen opens on the existing selection.
            ExerciseNavHost(
                navController = navController,
                openFilterBy = {
                    filterLauncher.launch(
                        FilterConfigData(
                            objectiveRoutine = viewModel.objectives,
                            filterSelected = viewModel.filterConfig
                        )
                    )
                },
                closeActivity = { finish() },
                onActionAssinedWorkoutSuccess = { workoutAssignedId ->
                    Intent(this, SeeWorkoutActivity::class.java).apply {
                        putExtra("workoutId", workoutAssignedId)
                    }.run {
                        startActivity(this)
                    }
                },
                selfAssignedWorkoutListViewModel = viewModel
            )
        }

        // The receiver is not exported, so only broadcasts sent from within this app reach it.
        ContextCompat.registerReceiver(
            this,
            closeReceiver,
            IntentFilter().apply {
                addAction("com.Zaltalin.TgApp.CLOSE_ROUTINE_ACTIVITY")
            },
            ContextCompat.RECEIVER_NOT_EXPORTED
        )
    }

    override fun onDestroy() {
        super.onDestroy()
        unregisterReceiver(closeReceiver)
    }

    companion object {
        /** Read by the dispatcher's case for this screen (WorkoutResultListener). */
        const val requestCode = 0
    }
}

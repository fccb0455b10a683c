/*
 * Shows the add-or-replace exercises content inside the shared screen scaffold.
 */
package com.zalnerix.workout.activities

import android.os.Bundle
import androidx.activity.compose.setContent
import com.zalnerix.commonfunctions.composable.ScreenScaffold
import ui.base.FontScaleActivity

class AddOrReplaceWorkoutExercisesActivity : FontScaleActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            ScreenScaffold {
                // AddOrReplaceContent is constructed with this, and the resulting value is then
                // invoked with empty parentheses.
                AddOrReplaceContent(
                    activity = this
                )()
            }
        }
    }
}

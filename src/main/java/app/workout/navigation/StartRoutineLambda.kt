/*
 * Opens RoutineActivity for a routine id; as an (Int) -> Unit it can be passed wherever a
 * routine-id callback is expected.
 */
package app.workout.navigation

import android.content.Context
import android.content.Intent
import com.zalnerix.workout.activities.RoutineActivity

class StartRoutineLambda(private val context: Context) : (Int) -> Unit {
    override fun invoke(routineId: Int) {
        val intent = Intent(context, RoutineActivity::class.java)
        // The receiving activity has to read this extra under the same key, as an Int.
        intent.putExtra(
            "ROUTINE_KEY",
            routineId
        )
        context.startActivity(intent)
    }
}

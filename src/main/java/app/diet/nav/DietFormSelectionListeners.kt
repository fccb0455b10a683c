/*
 * Connects the generate-diet form's four dropdowns to GenerateDietFragment. Each listener holds
 * the same fragment and writes to a different field on it, so together the four share the
 * fragment's form state.
 */
package app.diet.nav

import android.view.View
import android.widget.AdapterView
import com.zalnerix.diet.ui.fragments.GenerateDietFragment

// The generate-diet form's dropdown listeners (written from GenerateDietFragment, their only caller):
// each keeps the chosen 0-based position in the fragment's field and validates the form again.

class GenderSelectedListener(private val fragment: GenerateDietFragment) : AdapterView.OnItemClickListener {
    override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        // The field is set first so that validateForm sees this choice rather than the previous
        // one.
        fragment.gender = position
        fragment.validateForm()
    }
}

class ActivityLevelSelectedListener(private val fragment: GenerateDietFragment) : AdapterView.OnItemClickListener {
    override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        // position is the clicked row's index; id is not read.
        fragment.activityLevel = position
        fragment.validateForm()
    }
}

class FitnessGoalSelectedListener(private val fragment: GenerateDietFragment) : AdapterView.OnItemClickListener {
    override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        // parent and view may be null, but neither is read.
        fragment.fitnessGoal = position
        fragment.validateForm()
    }
}

class WorkoutScheduleSelectedListener(private val fragment: GenerateDietFragment) : AdapterView.OnItemClickListener {
    override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        // Like the other three, this writes to its own field only, so one dropdown cannot
        // overwrite another's choice.
        fragment.workoutSchedule = position
        fragment.validateForm()
    }
}

package workout.databinding

import android.view.LayoutInflater
import android.view.View
import com.proyecto.elcomplex.tgcustom.R

/** View binding of activity_routine_details (RoutineActivity): the routine graph's nav host. */
class ActivityRoutineDetailsBinding private constructor(val root: View) {
    companion object {
        fun inflate(inflater: LayoutInflater): ActivityRoutineDetailsBinding =
            ActivityRoutineDetailsBinding(inflater.inflate(R.layout.activity_routine_details, null, false))
    }
}

package com.zalnerix.health.databinding

import android.view.LayoutInflater
import android.view.View
import com.proyecto.elcomplex.tgcustom.R

/**
 * View binding of activity_manual_register_weight (generated in a normal Android build): the
 * host of the manual weighing form's graph.
 */
class ActivityManualRegisterWeightBinding private constructor(val root: View) {
    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): ActivityManualRegisterWeightBinding =
            ActivityManualRegisterWeightBinding(inflater.inflate(R.layout.activity_manual_register_weight, null, false))
    }
}

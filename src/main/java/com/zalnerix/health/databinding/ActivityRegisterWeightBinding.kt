package com.zalnerix.health.databinding

import android.view.LayoutInflater
import android.view.View
import com.proyecto.elcomplex.tgcustom.R

/**
 * View binding of activity_register_weight (generated in a normal Android build): the
 * host of the smart scale's weighing screen.
 */
class ActivityRegisterWeightBinding private constructor(val root: View) {
    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): ActivityRegisterWeightBinding =
            ActivityRegisterWeightBinding(inflater.inflate(R.layout.activity_register_weight, null, false))
    }
}

package com.zalnerix.common.entities.uimodel.health.weight

import androidx.annotation.StringRes
import com.proyecto.elcomplex.tgcustom.R

/** The tabs of a weighing's classic detail, in tab order (id = position): its measures, its health status. */
enum class TabsWeightType(val id: Int, @StringRes val resourceString: Int) {
    DATA(0, R.string.txt_data_obtained),
    STATUS(1, R.string.txt_physical_state)
}

package app.health.scale

import app.options.SyncPhase
import com.zalnerix.common.entities.uimodel.health.weight.WeightDataPro

/** What the pro scale's [ScaleManager] reports: each phase of a weighing and its data. */
interface ScaleListener {
    fun onWeightReceived(state: SyncPhase, weightData: WeightDataPro)
}

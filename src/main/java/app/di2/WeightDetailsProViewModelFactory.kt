/*
 * Builds WeightDetailsProViewModel from a caller-supplied WeightDataPro and three dependencies
 * resolved through Koin.
 */
package app.di2

import app.health.weight.WeightDetailsProViewModel
import com.zalnerix.common.entities.uimodel.health.weight.WeightDataPro
import org.koin.core.definition.Definition

/**
 * WeightDataPro comes from the parameters passed at lookup; resolving without them fails when the
 * missing first parameter is destructured.
 */
val WeightDetailsProViewModelFactory: Definition<WeightDetailsProViewModel> = { (weightDataPro: WeightDataPro) ->
    WeightDetailsProViewModel(
        weightData = weightDataPro,
        settingsRepository = get(),
        manager = get(),
        sendMeasurementsRepository = get()
    )
}

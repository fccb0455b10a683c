package app.di2

import app.health.weight.WeightViewModel
import com.zalnerix.common.entities.uimodel.health.weight.WeightData
import org.koin.core.definition.Definition

// The passed weight data is read but not handed to the view model
val WeightViewModelFactory: Definition<WeightViewModel> = { (data: WeightData) ->
    WeightViewModel(
        sendWeightMeasurementsRepository = get(),
        healthUtilsManager = get(),
        settingsRepository = get()
    )
}

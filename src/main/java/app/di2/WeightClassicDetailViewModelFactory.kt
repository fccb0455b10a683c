package app.di2

import app.health.weight.WeightClassicDetailViewModel
import com.zalnerix.common.entities.uimodel.health.weight.WeightData
import org.koin.core.definition.Definition

//Multiples dependency
val WeightClassicDetailViewModelFactory: Definition<WeightClassicDetailViewModel> = {
    WeightClassicDetailViewModel(
        weightData = get<WeightData>(),
        weightTimestamp = get<String>(),
        settingsRepository = get(),
        healthTestRepository = get(),
        healthUtilsManager = get(),
        sendWeightMeasurementsRepository = get(),
    )
}

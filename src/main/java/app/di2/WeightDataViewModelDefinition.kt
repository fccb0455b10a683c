package app.di2

import app.health.weight.WeightClassicDetailViewModel
import com.zalnerix.common.entities.uimodel.health.weight.WeightData
import org.koin.core.definition.Definition

//Multiples dependency
val WeightDataViewModelDefinition: Definition<WeightClassicDetailViewModel> = {
    WeightClassicDetailViewModel(
        data = get<WeightData>(),
        centerId = get<String>(),
        centerRepository = get(),
        healthTestRepository = get(),
        healthCalculator = get(),
        sendWeightMeasurementsRepository = get(),
    )
}

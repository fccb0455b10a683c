package app.di2

import app.health.weight.WeightHistoryViewModel
import org.koin.core.definition.Definition

//Multiples dependency
val ServiceViewModelDefinition: Definition<WeightHistoryViewModel> = {
    WeightHistoryViewModel(
        context = get(),
        centerRepository = get(),
        healthTestRepository = get(),
    )
}

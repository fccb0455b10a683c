package app.di2

import app.health.weight.GetWeightProDetailsViewModel
import org.koin.core.definition.Definition

//Multiples dependency
val GetWeightProDetailsViewModelFactory: Definition<GetWeightProDetailsViewModel> = {
    GetWeightProDetailsViewModel(
        settingsRepository = get(),
        healthStatusCalculator = get(),
        measurementsProRepository = get(),
        healthTestRepository = get()
    )
}

package app.di2

import app.health.weight.WeightScaleViewModel
import org.koin.core.definition.Definition

//Single dependency
val SingleDependencyViewModelDefinition: Definition<WeightScaleViewModel> = {
    WeightScaleViewModel(basculeConfigRepository = get())
}

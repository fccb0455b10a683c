package app.di2

import app.health.weight.WeightScaleViewModel
import org.koin.core.definition.Definition

//Single dependency
val WeightScaleViewModelFactory: Definition<WeightScaleViewModel> = {
    WeightScaleViewModel(basculeConfigRepository = get())
}

package app.di2

import com.zalnerix.health.viewmodels.WeigingHistoryViewModel
import org.koin.core.definition.Definition

//Multiples dependency
val WeigingHistoryViewModelFactory: Definition<WeigingHistoryViewModel> = {
    WeigingHistoryViewModel(
        context = get(),
        settingsRepository = get(),
        healthTestRepository = get(),
    )
}

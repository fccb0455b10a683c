/*
 * Koin definition that builds ExternalActivityViewModel, resolving its settings and staff-task
 * repositories from the container.
 */
package app.viewmodel.module

import app.externalactivity.ExternalActivityViewModel
import app.repository.SettingsRepository
import app.repository.StaffAssignTaskRepository
import org.koin.core.definition.Definition

val ExternalActivityViewModelFactory: Definition<ExternalActivityViewModel> = {
    ExternalActivityViewModel(get<SettingsRepository>(), get<StaffAssignTaskRepository>())
}

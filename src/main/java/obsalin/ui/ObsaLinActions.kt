/*
 * Callbacks through which the list's header and rows report picks and filter changes to the host.
 */
package obsalin.ui

import com.zalnerix.common.entities.api.obsalin.Template

interface ObsaLinActions {
    fun onTemplateSelected(template: Template)
    fun onFilterRequested()
    fun onRoutineFilterChanged(idRoutine: Int, name: String)
}

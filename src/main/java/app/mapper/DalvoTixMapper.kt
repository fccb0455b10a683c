package app.mapper

import com.zalnerix.common.entities.api.VirtualClassDbo

/** Turns the virtual classes answer into the list the virtual classes screen reads (its first entry). */
class DalvoTixMapper {
    fun map(virtualClass: VirtualClassDbo): List<VirtualClassDbo> = listOf(virtualClass)
}

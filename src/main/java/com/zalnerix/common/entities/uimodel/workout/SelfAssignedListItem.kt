package com.zalnerix.common.entities.uimodel.workout

/** A card of the self-assigned list (SelfAssignedListContent draws a fitness objective's routines as these). */
sealed interface SelfAssignedListItem

package com.zalnerix.common.entities.api.workout.tags

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** A workout template's tag as the workout service lists it (the filter screen's tags). */
@Parcelize
data class TagItem(val id: String, val tag: String) : Parcelable

/** The tags the filter screen offers (FilterByViewModel adds "-1", the entries without a tag, first). */
class TagList : ArrayList<TagItem>()

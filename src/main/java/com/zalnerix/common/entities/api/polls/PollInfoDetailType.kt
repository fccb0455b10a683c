package com.zalnerix.common.entities.api.polls

import com.proyecto.elcomplex.tgcustom.R

/** The rows of a class or service poll's details: each row's icon and title. */
enum class PollInfoDetailType(val resourceImage: Int, val resourceString: Int) {
    POLL_INFO_DATE(R.drawable.ic_calendar, R.string.txt_poll_info_date),
    POLL_INFO_DURATION(R.drawable.ic_clock, R.string.txt_poll_info_duration),
    POLL_INFO_ROOM(R.drawable.ic_user, R.string.txt_poll_info_room),
    POLL_INFO_TECHNICAL(R.drawable.ic_trainer, R.string.txt_poll_info_technical)
}

/** One row of a class or service poll's details (PollDetailFragment): its text and its kind. */
data class PollInfoDetail(val info: String, val type: PollInfoDetailType)

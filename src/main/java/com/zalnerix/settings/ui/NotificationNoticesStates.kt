package com.zalnerix.settings.ui

/** What the notification settings screen observes: a request in progress. */
sealed class NotificationNoticesState {
    data class LoadingState(val isLoading: Boolean) : NotificationNoticesState()
}

/** A switch's value loaded for the notification settings screen (news notices, class notices). */
sealed class NoticesState {
    data class NoticesLoaded(val isChecked: Boolean) : NoticesState()
    data class ClassLoaded(val isChecked: Boolean) : NoticesState()
}

/** A switch changed on the notification settings screen: news notices, or class notices (polls). */
sealed class UpdateNoticesSetting {
    data class ActionNotice(val isChecked: Boolean) : UpdateNoticesSetting()
    data class ActionNewClass(val isChecked: Boolean) : UpdateNoticesSetting()
}

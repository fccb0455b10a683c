package com.zalnerix.common.entities.uimodel.commons

/**
 * Outcome level of a result dialog; ResultDialogFragment.getLevelColor gives each its color.
 */
enum class LevelResultScreen {
    SUCCESS,
    WARNING,
    ERROR
}

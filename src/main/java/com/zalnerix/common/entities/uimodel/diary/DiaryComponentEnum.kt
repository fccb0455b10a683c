package com.zalnerix.common.entities.uimodel.diary

/**
 * The cards of the legacy diary (app/diary/component); `value` is the card's view type in diary.DiaryAdapter.
 */
enum class DiaryComponentEnum(val value: Int) {
    HEADER(0),
    ASSISTANT(1),
    WEIGHT(2),
    TRAINING(3),
    DIET(4),
    DIARY(5),
    CHAT(6),
    SHOP(7),
    REWARDS(8)
}

package app.gym

/**
 * The app's sections an ad can lead to (AdsData.section holds the sectionId); the diary tab opens
 * each by its position (DiaryTabScreen's ad actions, 0 to 17).
 */
enum class GymSection(val sectionId: Int) {
    ACTIVITIES(1),
    EASY_QUERY(2),
    BOOKINGS(3),
    FEES(4),
    SERVICES(5),
    SHOP(6),
    CHECK_IN(7),
    REWARDS(8),
    STORE(9),
    CAPACITY(10),
    CHALLENGES(11),
    CALENDAR(12),
    MESSAGES(13),
    PROFILE(14),
    DIARY(15),
    TRAINING(16),
    BODY_COMPOSITION(17),
    DIET(18)
}

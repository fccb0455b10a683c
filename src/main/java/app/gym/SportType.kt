package app.gym

/**
 * The workout types the exercise bank lists (id: the bank's and the exercise's type, 5 strength, 6 cardio,
 * 7 mobility, 8 swimming); written from its callers (AddOrReplaceContent, the exercise selection screen and its tabs).
 */
enum class SportType(val id: Int) {
    STRENGTH(5),
    CARDIO(6),
    MOVILITY(7),
    SWIMMING(8),
}

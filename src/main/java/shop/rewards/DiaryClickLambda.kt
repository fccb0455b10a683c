/*
 * Identifies which content tab the shop highlights screen shows.
 */
package shop.rewards

enum class DiaryClickLambda {
    REWARDS, PLANS_CREDITS
}

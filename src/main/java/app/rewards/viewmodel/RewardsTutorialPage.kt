/*
 * Holds the string and drawable resource IDs shown on one tutorial page.
 */
package app.rewards.viewmodel

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

data class RewardsTutorialPage(
    @StringRes val title: Int,
    @StringRes val subtitle: Int,
    @DrawableRes val icon: Int,
    @StringRes val message: Int
)

package app.navigation2

import android.content.Context
import android.content.Intent

/**
 * Launches the rewards tutorial; openBeforeRewards is set by the caller and passed on unchanged.
 */
fun openRewardsTutorial(context: Context, openBeforeRewards: Boolean) {
    val intent = Intent().setClassName(context, "com.zalnerix.rewards.activities.RewardsTutorialActivity")
    intent.putExtra("openBeforeRewards", openBeforeRewards)
    context.startActivity(intent)
}

/*
 * Opens the rewards tutorial activity, passing as an extra whether the tutorial is shown before
 * the rewards screen itself.
 */
package app.navigation2

import android.content.Context
import android.content.Intent
import com.zalnerix.rewards.activities.RewardsTutorialActivity

fun openRewardsTutorial(context: Context, openBeforeRewards: Boolean) {
    val intent = Intent(context, RewardsTutorialActivity::class.java)
    intent.putExtra("openBeforeRewards", openBeforeRewards)
    context.startActivity(intent)
}

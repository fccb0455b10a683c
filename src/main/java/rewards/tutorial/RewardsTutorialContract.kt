/*
 * Opens the rewards tutorial screen through an activity-result contract, passing openBeforeRewards
 * as false, and ignores whatever the screen returns.
 */
package rewards.tutorial

import android.content.Context
import android.content.Intent

import androidx.activity.result.contract.ActivityResultContract

import com.zalnerix.rewards.activities.RewardsTutorialActivity

class RewardsTutorialContract : ActivityResultContract<Unit, Unit>() {

    override fun createIntent(context: Context, input: Unit): Intent {
        val intent = Intent(context, RewardsTutorialActivity::class.java)
        intent.putExtra("openBeforeRewards", false)
        return intent
    }

    /**
     * Every result code and intent maps to Unit.
     */
    override fun parseResult(resultCode: Int, intent: Intent?) {
    }
}

/*
 * Builds a body-composition scale session from the user's stored profile and passes each weight
 * reading to the UI as a one-shot event. The init block reads age, height, sex and activity level
 * from the config factory and hands them, with itself as listener, to a ScaleManager. ScaleManager
 * then reports readings through onWeightReceived, which publishes the phase and data as one pair.
 * setScaleManagerConfig binds the scale service and disconnect undoes that binding.
 */
package app.health.weight

import android.app.Application
import androidx.lifecycle.ViewModel
import app.ble.BleListeners
import app.gym.SingleLiveEvent
import app.health.scale.ScaleListener
import app.health.scale.ScaleManager
import app.options.SyncPhase
import app.repository.healthsync.BasculeConfigFactory
import com.besthealth.bhBodyComposition120.BhPeopleType
import com.besthealth.bhBodyComposition120.BhSex
import com.zalnerix.common.entities.uimodel.health.weight.WeightDataPro
import extensions.getAgeSinceDate
import java.util.Date

class WeightScaleViewModel(
    basculeConfigRepository: BasculeConfigFactory
) : ViewModel(), ScaleListener {

    val resultLiveData = SingleLiveEvent<Pair<SyncPhase, WeightDataPro>>()

    val scaleManager: ScaleManager

    init {
        val config = basculeConfigRepository.buildBasculeConfig()
        val birthdate = config.birthdate

        // Age in whole years; a birthdate that does not parse gives 0.
        val years: Int = Date().getAgeSinceDate(birthdate)
        val stature: Int = config.height
        // Gender code 0 maps to male; any other value, including unexpected codes, maps to female.
        val sex: BhSex = if(config.gender == 0) BhSex.MALE else BhSex.FEMALE

        val activityLevel = basculeConfigRepository.buildBasculeConfig().activityLevel

        // Activity levels 3 and 4 select the athlete profile and level 2 gives NORMAL;
        // ScaleManager receives the enum's ordinal, not the enum itself.
        val people: Int = if(activityLevel == 3 || activityLevel == 4) {
            BhPeopleType.ATHLETE.ordinal
        }else BhPeopleType.NORMAL.ordinal


        this.scaleManager = ScaleManager(years, stature, sex, people, this)
    }

    override fun onWeightReceived(state: SyncPhase, weightData: WeightDataPro) {
        // Each reading replaces the previous pair, so observers always get a phase together with
        // its matching data.
        resultLiveData.value = Pair(state, weightData)
    }

    /** Binds the scale's Bluetooth service, [serverSubtitle] being the text of its notification. */
    fun setScaleManagerConfig(serverSubtitle: String, application: Application) {
        scaleManager.bind(application, serverSubtitle)
    }

    fun disconnect(application: Application) {
        scaleManager.bleServer?.let { bleServer ->
            if (scaleManager.connection != null) {
                bleServer.d()
                bleServer.stopForeground(true)
                BleListeners.Holder.instance.listeners.remove(scaleManager)
                application.unbindService(scaleManager.serviceConnection)
            }
        }
        // Cleared unconditionally, so a second disconnect skips the teardown block.
        scaleManager.connection = null

    }
}

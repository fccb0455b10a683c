package app.health.scale

import android.app.Application
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.IBinder
import app.ble.BleListeners
import app.ble.BleUuids
import app.options.SyncPhase
import com.besthealth.bhBodyComposition120.BhBodyComposition120
import com.besthealth.bhBodyComposition120.BhSex
import com.pingwang.bluetoothlib.server.ELinkBleServer
import com.zalnerix.common.entities.uimodel.health.weight.WeightDataPro
import listener.ConnectionCallback
import listener.StateListener
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * The pro scale's session: the member's profile the body composition is computed with (age, height,
 * sex, body model) and the binding to the Bluetooth service ([bleServer]) that talks to the scale;
 * [listener] gets the weighing. WeightScaleViewModel unbinds it. Once bound it searches for the scale (a device
 * advertising the AiLink service FFE0) and connects to the first found; the scale ready (the service reports its
 * firmware version) is [SyncPhase.CONNECTED]; its stable weight with its impedance ([BODY_FAT_SCALE] frames: a
 * flag, 2 = stable, the weight in 10 g and the impedance in ohm, 16-bit big-endian) is [SyncPhase.DATA], the
 * body composition computed with the member's profile (BestHealth's BhBodyComposition120).
 */
class ScaleManager(
    val age: Int,
    val height: Int,
    val sex: BhSex,
    val peopleType: Int,
    private val listener: ScaleListener
) : ConnectionCallback, StateListener {
    var bleServer: ELinkBleServer? = null
    var connection: IBinder? = null

    /** The text of the service's notification while it is bound. */
    var serverSubtitle: String = ""

    val serviceConnection = object : ServiceConnection {
        override fun onServiceConnected(name: ComponentName?, service: IBinder?) {
            val binder = service as? ELinkBleServer.BindServer ?: return
            bleServer = binder.server
            connection = binder
            BleListeners.Holder.instance.listeners.add(this@ScaleManager)
            binder.server.scanListener = ELinkBleServer.ScanListener { record ->
                record?.let { binder.server.connect(it.device) }
            }
            binder.server.startScan(arrayOf(BleUuids.FFE0))
        }

        override fun onServiceDisconnected(name: ComponentName?) {
            BleListeners.Holder.instance.listeners.remove(this@ScaleManager)
            bleServer = null
            connection = null
        }
    }

    /** Binds the Bluetooth service, with [subtitle] as its notification text. */
    fun bind(application: Application, subtitle: String) {
        serverSubtitle = subtitle
        application.bindService(
            Intent(application, ELinkBleServer::class.java), serviceConnection, Context.BIND_AUTO_CREATE
        )
    }

    /** Back on screen: listens to the service again if it is still bound. */
    fun updateServerContext() {
        val listeners = BleListeners.Holder.instance.listeners
        if (connection != null && this !in listeners) listeners.add(this)
    }

    override fun onVersion(version: String) {
        listener.onWeightReceived(SyncPhase.CONNECTED, reading(0f, 0))
    }

    override fun onNotifyData(characteristicId: String, data: ByteArray, code: Int) {
        if (code != BODY_FAT_SCALE || data.size < 5 || data[0].toInt() != 2) return
        val weight = (((data[1].toInt() and 0xFF) shl 8) or (data[2].toInt() and 0xFF)) / 100f
        val impedance = ((data[3].toInt() and 0xFF) shl 8) or (data[4].toInt() and 0xFF)
        listener.onWeightReceived(SyncPhase.DATA, reading(weight, impedance))
    }

    /** The weighing as the pro screens show it, its body composition computed for the member. */
    private fun reading(weight: Float, impedance: Int): WeightDataPro {
        val body = BhBodyComposition120(weight, height, age, sex, peopleType, impedance)
        return WeightDataPro(
            weight = weight,
            date = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(Date()),
            imc = body.bmi,
            bodyFatPercentage = body.bodyFatPercentage,
            muscleMass = body.muscleKg,
            visceralFat = body.visceralFat,
            tmb = body.bmr,
            percentageWater = body.waterPercentage,
            muscleKgTrunk = body.muscleKg * BhBodyComposition120.TRUNK,
            muscleKgLeftArm = body.muscleKg * BhBodyComposition120.ARM,
            muscleKgRightArm = body.muscleKg * BhBodyComposition120.ARM,
            muscleKgLeftLeg = body.muscleKg * BhBodyComposition120.LEG,
            muscleKgRightLeg = body.muscleKg * BhBodyComposition120.LEG,
            bodyFatKgTrunk = body.fatKg * BhBodyComposition120.TRUNK,
            bodyFatKgLeftArm = body.fatKg * BhBodyComposition120.ARM,
            bodyFatKgRightArm = body.fatKg * BhBodyComposition120.ARM,
            bodyFatKgLeftLeg = body.fatKg * BhBodyComposition120.LEG,
            bodyFatKgRightLeg = body.fatKg * BhBodyComposition120.LEG,
            height = height,
            age = age,
            gender = if (sex == BhSex.MALE) 0 else 1
        )
    }

    companion object {
        /** The AiLink command id of a body-fat scale's frames. */
        const val BODY_FAT_SCALE = 0x000E
    }
}

package app.health.scale

import android.app.Application
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.IBinder
import app.ble.BleListeners
import com.besthealth.bhBodyComposition120.BhSex
import com.pingwang.bluetoothlib.server.ELinkBleServer

/**
 * The pro scale's session: the member's profile the body composition is computed with (age, height,
 * sex, body model) and the binding to the Bluetooth service ([bleServer]) that talks to the scale;
 * [listener] gets the weighing. WeightScaleViewModel unbinds it.
 */
class ScaleManager(
    val age: Int,
    val height: Int,
    val sex: BhSex,
    val peopleType: Int,
    private val listener: ScaleListener
) {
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
}

package com.pingwang.bluetoothlib.server

import android.app.Service
import android.content.Intent
import android.os.Binder
import android.os.IBinder

/**
 * Stand-in (P11) for the AiLink/ELink Bluetooth service (com.pingwang.bluetoothlib, not served): the
 * bound service the pro scale's ScaleManager talks through. A bound client gets it from [BindServer];
 * `d()` (its obfuscated name) ends its scans and connections, which this stand-in has none of.
 */
class ELinkBleServer : Service() {

    inner class BindServer : Binder() {
        val server: ELinkBleServer get() = this@ELinkBleServer
    }

    /** Told of each scanned device's record (app.tasks2.DispatchTask kind 4). */
    fun interface ScanListener {
        fun onScanRecord(record: blescan.BleScanRecord?)
    }

    private val binder = BindServer()

    /** The scan's listener, if one is set. */
    var scanListener: ScanListener? = null

    /** True until [d] ends the service's Bluetooth work. */
    var running = true
        private set

    override fun onBind(intent: Intent?): IBinder = binder

    fun d() {
        running = false
    }
}

package app.ble

/** The scale managers that listen to the Bluetooth service while their screen is bound to it. */
class BleListeners private constructor() {
    val listeners: MutableList<Any> = mutableListOf()

    object Holder {
        val instance = BleListeners()
    }
}

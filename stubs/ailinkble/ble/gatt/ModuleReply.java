// Stand-in for the unserved AiLink BLE SDK: the base of the module replies ble.gatt.GattConnection's
// handleCommand hands to its ResponseDispatcher. The SDK tells each reply to a listener the app may set; this app
// sets none of them (its pro scale reads the scale's own data frames, ItemComposables), so a reply is dropped.
package ble.gatt;

public abstract class ModuleReply implements Runnable {
    public final ResponseDispatcher dispatcher;

    protected ModuleReply(ResponseDispatcher dispatcher) {
        this.dispatcher = dispatcher;
    }

    @Override
    public void run() {
    }
}

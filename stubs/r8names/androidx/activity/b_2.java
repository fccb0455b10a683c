// Stand-in for R8's name of a merged lambda Runnable (R8 put the AiLink BLE SDK's lambdas into a class of
// androidx.activity; no served artifact has it): ble.gatt.GattConnection dispatches kind 7 for the module's 0x38
// reply. The SDK tells it to a listener the app does not set (as ble.gatt.ModuleReply), so it is dropped.
package androidx.activity;

public final class b_2 implements Runnable {
    public final int kind;
    public final Object target;

    public b_2(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
    }
}

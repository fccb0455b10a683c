// Stand-in for R8's name of a merged string helper (in a class of androidx.appcompat; no served artifact has it):
// ble.gatt.GattConnection joins a prefix and a number with it.
package androidx.appcompat.view.menu;

public final class r_2 {
    private r_2() {
    }

    public static String c(String prefix, int value) {
        return prefix + value;
    }
}

// Stand-in for R8's name of a merged string helper (in a class of androidx.activity.result; no served artifact
// has it): ble.gatt.GattConnection starts a log line with it, text and numbers in turn.
package androidx.activity.result;

public final class d_2 {
    private d_2() {
    }

    public static StringBuilder c(String a, int b, String c, int d, String e) {
        return new StringBuilder().append(a).append(b).append(c).append(d).append(e);
    }
}

// Stand-in for R8's name of a merged lambda Runnable (R8 put app lambdas into a class of androidx.activity;
// no served artifact has it): trainingsession.navigation.WorkoutEventListener's sessions case posts kind 9
// with the session list 500 ms after giving it its new adapter, which then shows the list (hidden while
// the screen loads). ble.gatt.GattConnection posts kind 6 when its device answered the handshake: the handshake is
// over and the writes held back until then are sent.
package androidx.activity;

import android.view.View;

import ble.gatt.GattConnection;

import com.zalnerix.training.trainingsession.fragment.SessionsTrainingFragment;

public final class g_2 implements Runnable {
    public final int kind;
    public final Object target;

    public g_2(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        if (kind == 6) {
            GattConnection connection = (GattConnection) target;
            connection.encrypted = false;
            connection.flushDeferred(true);
            return;
        }
        SessionsTrainingFragment fragment = (SessionsTrainingFragment) target;
        fragment.binding.recyclerView.setVisibility(View.VISIBLE);
    }
}

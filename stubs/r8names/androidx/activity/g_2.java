// Stand-in for R8's name of a merged lambda Runnable (R8 put app lambdas into a class of androidx.activity;
// no served artifact has it): trainingsession.navigation.WorkoutEventListener's sessions case posts kind 9
// with the session list 500 ms after giving it its new adapter, which then shows the list (hidden while
// the screen loads). (ble.gatt.GattConnection's kind 6 is left out with its class.)
package androidx.activity;

import android.view.View;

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
        SessionsTrainingFragment fragment = (SessionsTrainingFragment) target;
        fragment.binding.recyclerView.setVisibility(View.VISIBLE);
    }
}

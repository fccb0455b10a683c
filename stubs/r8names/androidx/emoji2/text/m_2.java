// Stand-in for R8's name of a merged lambda Runnable (R8 put app lambdas into a class of androidx.emoji2;
// no served artifact has it): app.callbacks.CallbackDispatcher's case 1 posts kind 8 with the ObsaLin
// session list 500 ms after showing its retry dialog, which then takes the list's loading frame away (the
// retry shows it again). (ui.callbacks.CallbackDispatcher's kind 6 is written there as its lambda.)
package androidx.emoji2.text;

import android.view.View;

import com.zalnerix.training.obsalin.fragment.ObsaLinSessionListFragment;

public final class m_2 implements Runnable {
    public final int kind;
    public final Object target;

    public m_2(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        ObsaLinSessionListFragment fragment = (ObsaLinSessionListFragment) target;
        fragment.binding.frameLayout.setVisibility(View.GONE);
    }
}

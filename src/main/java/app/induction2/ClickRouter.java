package app.induction2;

import android.view.View;

import com.zalnerix.bravevan.ui.fragments.BraveVanListFragment;
import com.zalnerix.training.trainingsession.fragment.SessionsTrainingFragment;

/**
 * Click listener whose behaviour is fixed at construction by kind: 0 picks the induction list
 * fragment, any other value picks the sessions training fragment.
 */
public final class ClickRouter implements View.OnClickListener {
    public final int kind;

    public ClickRouter(int kind) {
        this.kind = kind;
    }

    // Only reads a static value of the fragment class selected by kind; nothing else happens.
    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                int position = BraveVanListFragment.DEFAULT_POSITION;
                return;
            default:
                int index = SessionsTrainingFragment.DEFAULT_INDEX;
                return;
        }
    }
}

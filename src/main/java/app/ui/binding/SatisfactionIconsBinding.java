/*
 * Plain view binding holding a constraint root, four icon image views and a message text, all
 * passed in by the caller; getRoot returns the root as stored. It has no bind or inflate of its
 * own, so whoever builds it must look the views up first.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class SatisfactionIconsBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final ImageView iconOne;
    public final ImageView iconTwo;
    public final ImageView iconThree;
    public final ImageView iconFour;
    public final TextView labelText;

    public SatisfactionIconsBinding(ConstraintLayout rootView,
            ImageView satisfactionIcon1,
            ImageView satisfactionIcon2,
            ImageView satisfactionIcon3,
            ImageView satisfactionIcon4,
            TextView satisfactionMessage) {
        this.rootView = rootView;
        iconOne = satisfactionIcon1;
        iconTwo = satisfactionIcon2;
        iconThree = satisfactionIcon3;
        iconFour = satisfactionIcon4;
        labelText = satisfactionMessage;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }
}

/*
 * Routes taps from a questionnaire screen, where one listener class serves two buttons chosen by
 * the kind given at construction. Kind 0 sends a back press to the fragment's activity. Any other
 * kind moves the fragment's pager forward by one page.
 */
package app.questionnaire;

import android.view.View;

import androidx.activity.ComponentActivity;
import androidx.viewpager2.widget.ViewPager2;

import app.binding.forms.BaseQuestionnaireBinding;

import com.zalnerix.questionnaires.ui.fragments.QuestionnaireFragment;

import kotlin.jvm.internal.Intrinsics;

public final class QuestionnaireClickListener implements View.OnClickListener {
    /**
     * Picks the action in onClick: 0 is back, and every other value, for example 1 or 7, is next
     * page.
     */
    public final int kind;
    public final QuestionnaireFragment fragment;

    public QuestionnaireClickListener(QuestionnaireFragment questionnaireFragment, int n) {
        this.kind = n;
        this.fragment = questionnaireFragment;
    }

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        QuestionnaireFragment questionnaireFragment = this.fragment;
        switch (kind) {
            case 0: {
                int n = QuestionnaireFragment.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(questionnaireFragment, "this$0");
                // getActivity returns null once the fragment is detached, so the back press is
                // skipped instead of failing.
                ComponentActivity activity = questionnaireFragment.getActivity();
                if (activity != null) {
                    activity.onBackPressed();
                }
                return;
            }
            default: {
                Intrinsics.checkNotNullParameter(questionnaireFragment, "this$0");
                // The binding must be set before a tap arrives; if it is not, a Kotlin
                // uninitialized-property exception is thrown.
                BaseQuestionnaireBinding binding = questionnaireFragment.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // Move the pager on to the next page
                ViewPager2 viewPager = binding.contentBinding.viewPager;
                // For example, from page 2 this asks for page 3 with a smooth scroll. ViewPager2
                // clamps the index to the adapter's range.
                viewPager.setCurrentItem(viewPager.getCurrentItem() + 1, true);
                return;
            }
        }
    }
}

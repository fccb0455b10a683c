/*
 * Binds a row that has three required text views under a FrameLayout root. Each view is checked by
 * id, and the binding fails with the resource name of the first one missing. The three views and
 * the root are kept in public fields, and getRoot returns that root.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.proyecto.elcomplex.tgcustom.R;

public final class ItemThreeColumnBinding implements ViewBinding {

  @NonNull public final TextView firstText;
  @NonNull public final TextView secondText;
  @NonNull public final TextView thirdText;
  @NonNull public final FrameLayout rootLayout;
  /**
   * bind always passes 0 here.
   */
  public final int type;

  public ItemThreeColumnBinding(FrameLayout rootLayout, TextView firstText, TextView secondText, TextView thirdText, int type) {
    this.type = type;
    this.rootLayout = rootLayout;
    this.firstText = firstText;
    this.secondText = secondText;
    this.thirdText = thirdText;
  }

  @NonNull
  @Override
  public final View getRoot() {

    FrameLayout rootLayout = this.rootLayout;

    switch (type) {
      default:
        return rootLayout;
    }
  }

  /**
   * Binds a PAR-Q question row (layout item_parq_question): the answer in firstText, the question's number in
   * secondText and the question in thirdText.
   */
  @NonNull
  public static ItemThreeColumnBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before the null test, so breaking out leaves id at the first
    // missing view. For example, a missing question number reports tv_parq_question_number, and
    // the third lookup never runs.
    missingId: {
      TextView answer = ViewBindings.findChildViewById(rootView, id = R.id.tv_parq_answer);
      if (answer == null) break missingId;
      TextView number = ViewBindings.findChildViewById(rootView, id = R.id.tv_parq_question_number);
      if (number == null) break missingId;
      TextView question = ViewBindings.findChildViewById(rootView, id = R.id.tv_parq_question);
      if (question == null) break missingId;
      // rootView itself must be the FrameLayout, or this cast fails.
      return new ItemThreeColumnBinding((FrameLayout) rootView, answer, number, question, 0);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds an already-built diary list screen: a constraint root, a title, a content container, a
 * recycler view and nested bindings for an icon button and the health-test section. getRoot
 * returns the stored root.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import app.ui.binding.IconButtonBinding;

public final class RecyclerDiaryBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final BasicHealthTestBinding compose;

  @NonNull
  public final IconButtonBinding composeView;

  @NonNull
  public final LinearLayout pollContent;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final TextView title;

  /**
   * Parameter order differs from field order: content, title, root, recycler, icon-button binding,
   * then health-test binding.
   */
  public RecyclerDiaryBinding(@NonNull LinearLayout pollContent, @NonNull TextView title,
      @NonNull ConstraintLayout rootView, @NonNull RecyclerView recycler,
      @NonNull IconButtonBinding composeView, @NonNull BasicHealthTestBinding compose) {
    this.rootView = rootView;
    this.compose = compose;
    this.composeView = composeView;
    this.pollContent = pollContent;
    this.recycler = recycler;
    this.title = title;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}

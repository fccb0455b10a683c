package app.databinding;

import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.c_2;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.support.d_2;
import binding.AbstractExerciseHeaderBinding;
import com.proyecto.elcomplex.tgcustom.R;
import com.zalnerix.common.ui.ToolbarComponent;
import androidx.viewbinding.ViewBinding;

/**
 * View binding shared by two layouts; type 1 is the sessions row with a linear root, type 2 the
 * circuit exercise row with a constraint root.
 */
public final class TrainingSessionBinding implements ViewBinding {

  @NonNull public final ViewGroup rootGroup;
  @NonNull public final View imageView;
  @NonNull public final View toolbar;
  @NonNull public final TextView firstText;
  /**
   * Holds a TextView for type 1 and an exercise header binding for type 2.
   */
  @NonNull public final Object secondText;

  public final int type;

  /**
   * Type 1: toolbar is a ToolbarComponent and secondText is the title text.
   */
  public TrainingSessionBinding(LinearLayout rootGroup, AppCompatImageView imageView, ToolbarComponent toolbar, TextView firstText, TextView secondText) {
    this.type = 1;
    this.rootGroup = rootGroup;
    this.imageView = imageView;
    this.toolbar = toolbar;
    this.firstText = firstText;
    this.secondText = secondText;
  }

  /**
   * Type 2: toolbar holds the separator line view, not a toolbar.
   */
  public TrainingSessionBinding(ConstraintLayout rootGroup, AbstractExerciseHeaderBinding secondText, AppCompatImageView imageView, TextView firstText, View toolbar) {
    this.type = 2;
    this.rootGroup = rootGroup;
    this.secondText = secondText;
    this.imageView = imageView;
    this.firstText = firstText;
    this.toolbar = toolbar;
  }

  @NonNull
  public static TrainingSessionBinding inflateSessions(@NonNull LayoutInflater inflater, @NonNull RecyclerView parent) {

    // Inflated without attaching; the RecyclerView attaches the row.
    View root = inflater.inflate(R.layout.content_sessions_training, parent, false);

    // id tracks the last lookup so the thrown message names the view that was missing.
    int id;
    missingId:
    {
      AppCompatImageView imageView = (AppCompatImageView) d_2.p(id = R.ViewIds.image_training, root);
      if (imageView != null) {
        ToolbarComponent toolbar = (ToolbarComponent) d_2.p(id = R.ViewIds.toolbar_component, root);
        if (toolbar != null) {
          TextView firstText = (TextView) d_2.p(id = R.ViewIds.tv_training_description, root);
          if (firstText != null) {
            // The title is stored as secondText and the description as firstText.
            TextView secondText = (TextView) d_2.p(id = R.ViewIds.tv_training_title, root);
            if (secondText != null) {
              return new TrainingSessionBinding(((LinearLayout) root), imageView, toolbar, firstText, secondText);
            }
          }
        }
      }
    }
    Resources resources = root.getResources();

    String name = resources.getResourceName(id);

    throw new NullPointerException("Missing required view with ID: ".concat(name));
  }

  @NonNull
  public static TrainingSessionBinding inflateCircuitExercise(@NonNull LayoutInflater inflater, @NonNull RecyclerView parent) {

    View root = inflater.inflate(R.layout.item_unit_circuit_training_exercise, parent, false);

    int id;
    missingId:
    {
      // The nested exercise view is required; its binding is created right after it is found.
      View itemTrainingExercise = d_2.p(id = R.ViewIds.item_training_exercise, root);
      if (itemTrainingExercise != null) {
        // defaultIndex and mapper are read but not used further.
        int defaultIndex = AbstractExerciseHeaderBinding.DEFAULT_INDEX;
        DataBinderMapperImpl mapper = c_2.a;
        // Binds the included layout to its own data binding with no component.
        AbstractExerciseHeaderBinding secondText = (AbstractExerciseHeaderBinding) c_2.a(ViewDataBinding.n0(null), itemTrainingExercise,
            R.layout.item_unit_training_exercise);
        AppCompatImageView imageView = (AppCompatImageView) d_2.p(id = R.ViewIds.iv_link_circuit, root);
        if (imageView != null) {
          TextView firstText = (TextView) d_2.p(id = R.ViewIds.tv_name_circuit, root);
          if (firstText != null) {
            // The separator line is kept in the toolbar field.
            View toolbar = d_2.p(id = R.ViewIds.view_line, root);
            if (toolbar != null) {
              return new TrainingSessionBinding(((ConstraintLayout) root), secondText, imageView, firstText, toolbar);
            }
          }
        }
      }
    }
    Resources resources = root.getResources();

    String name = resources.getResourceName(id);

    // Any missing view aborts inflation with an exception naming its id.
    throw new NullPointerException("Missing required view with ID: ".concat(name));
  }

  @NonNull
  @Override
  public final View getRoot() {

    ViewGroup rootGroup = this.rootGroup;

    // Types 0 and 1 have a linear root; every other type is cast to ConstraintLayout, which
    // matches only type 2.
    switch (type) {
      case 0:
        return getLinearLayout();
      case 1:
        return getLinearLayout();
      default:
        return ((ConstraintLayout) rootGroup);
    }
  }

  @NonNull
  public final LinearLayout getLinearLayout() {

    ViewGroup rootGroup = this.rootGroup;

    // Both branches cast to LinearLayout; calling this for type 2 throws ClassCastException.
    switch (type) {
      case 0:
        return ((LinearLayout) rootGroup);
      default:
        return ((LinearLayout) rootGroup);
    }
  }
}

/*
 * Binds two different layouts behind one class and tells them apart by type. inflateSessions
 * builds type 1 from content_sessions_training: a LinearLayout root, an image, a ToolbarComponent
 * and two texts. inflateCircuitExercise builds type 2 from item_unit_circuit_training_exercise: a
 * ConstraintLayout root, a nested AbstractExerciseHeaderBinding, a link image, a name text and a
 * plain view. getRoot returns the root with the cast that matches type.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import binding.AbstractExerciseHeaderBinding;
import com.proyecto.elcomplex.tgcustom.R;
import com.zalnerix.common.ui.ToolbarComponent;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class TrainingSessionBinding implements ViewBinding {

  @NonNull public final ViewGroup rootGroup;
  @NonNull public final View imageView;
  /**
   * Holds the ToolbarComponent for type 1 but the view_line view for type 2.
   */
  @NonNull public final View toolbar;
  @NonNull public final TextView firstText;
  /**
   * A TextView for type 1 and the nested header binding for type 2; cast by type.
   */
  @NonNull public final Object secondText;

  public final int type;

  public TrainingSessionBinding(LinearLayout rootGroup, AppCompatImageView imageView, ToolbarComponent toolbar, TextView firstText, TextView secondText) {
    this.type = 1;
    this.rootGroup = rootGroup;
    this.imageView = imageView;
    this.toolbar = toolbar;
    this.firstText = firstText;
    this.secondText = secondText;
  }

  public TrainingSessionBinding(ConstraintLayout rootGroup, AbstractExerciseHeaderBinding secondText, AppCompatImageView imageView, TextView firstText, View toolbar) {
    this.type = 2;
    this.rootGroup = rootGroup;
    this.secondText = secondText;
    this.imageView = imageView;
    this.firstText = firstText;
    this.toolbar = toolbar;
  }

  @NonNull
  public static TrainingSessionBinding inflateSessions(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {

    // Inflated against parent so layout params resolve, but not attached; the caller adds the
    // root.
    View root = inflater.inflate(R.layout.content_sessions_training, parent, false);

    int id;
    // Each lookup assigns id first, so a break leaves id on the first missing view for the
    // exception message.
    missingId:
    {
      AppCompatImageView imageView = (AppCompatImageView) ViewBindings.findChildViewById(root, id = R.id.image_training);
      if (imageView != null) {
        ToolbarComponent toolbar = (ToolbarComponent) ViewBindings.findChildViewById(root, id = R.id.toolbar_component);
        if (toolbar != null) {
          TextView firstText = (TextView) ViewBindings.findChildViewById(root, id = R.id.tv_training_description);
          if (firstText != null) {
            TextView secondText = (TextView) ViewBindings.findChildViewById(root, id = R.id.tv_training_title);
            if (secondText != null) {
              // tv_training_description goes to firstText and tv_training_title to secondText.
              return new TrainingSessionBinding(((LinearLayout) root), imageView, toolbar, firstText, secondText);
            }
          }
        }
      }
    }

    String name = root.getResources().getResourceName(id);

    throw new NullPointerException("Missing required view with ID: ".concat(name));
  }

  @NonNull
  public static TrainingSessionBinding inflateCircuitExercise(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {

    View root = inflater.inflate(R.layout.item_unit_circuit_training_exercise, parent, false);

    int id;
    missingId:
    {
      View itemTrainingExercise = ViewBindings.findChildViewById(root, id = R.id.item_training_exercise);
      if (itemTrainingExercise != null) {
        // defaultIndex is read but not used further.
        int defaultIndex = AbstractExerciseHeaderBinding.defaultValue;
        // The included item gets its own data binding, while the remaining children are found by
        // id.
        AbstractExerciseHeaderBinding secondText = DataBindingUtil.bind(itemTrainingExercise);
        AppCompatImageView imageView = (AppCompatImageView) ViewBindings.findChildViewById(root, id = R.id.iv_link_circuit);
        if (imageView != null) {
          TextView firstText = (TextView) ViewBindings.findChildViewById(root, id = R.id.tv_name_circuit);
          if (firstText != null) {
            View toolbar = ViewBindings.findChildViewById(root, id = R.id.view_line);
            if (toolbar != null) {
              // Type 2 requires a ConstraintLayout root.
              return new TrainingSessionBinding(((ConstraintLayout) root), secondText, imageView, firstText, toolbar);
            }
          }
        }
      }
    }

    String name = root.getResources().getResourceName(id);

    throw new NullPointerException("Missing required view with ID: ".concat(name));
  }

  @NonNull
  @Override
  public final View getRoot() {

    ViewGroup rootGroup = this.rootGroup;

    // Type 1 goes through getLinearLayout; type 2 and any other value get the ConstraintLayout
    // cast.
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

    // Both branches cast to LinearLayout, so this holds only when rootGroup is one, as for type 1.
    switch (type) {
      case 0:
        return ((LinearLayout) rootGroup);
      default:
        return ((LinearLayout) rootGroup);
    }
  }
}

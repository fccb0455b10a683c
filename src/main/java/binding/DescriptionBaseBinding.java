/*
 * Abstract binding for the exercise description footer. It exposes the footer's search field,
 * icons, layouts, progress bar, tab bar and texts as fields. It leaves setValueIndex to the
 * concrete ExerciseDescriptionBinding, which its static inflate creates from
 * content_workout_details_footer.
 */
package binding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class DescriptionBaseBinding extends ViewDataBinding {

  public final TextInputEditText searchInput;
  public final TextInputLayout searchLayout;
  public final Group group;
  public final ImageView iconFirst;
  public final ImageView iconSecond;
  public final FrameLayout frameContainer;
  public final LinearLayout layoutFirst;
  public final LinearLayout layoutSecond;
  public final LinearLayout layoutThird;
  public final ProgressBar progressBar;
  public final TabLayout tabLayout;
  public final TextView textFirst;
  public final TextView textSecond;
  public final TextView textThird;
  public final TextView textFourth;
  public final TextView textFifth;
  public final TextView textSixth;


  /**
   * Implementations store the index, set a dirty bit and request a rebind;
   * ExerciseDescriptionBinding feeds the index to the progress and tab colour adapters.
   */
  public abstract void setValueIndex(int valueIndex);


  /**
   * Written by setValueIndex and read on the next executeBindings; it is 0 until first set,
   * matching sDefaultValue.
   */
  public int valueIndex;
  public static final int sDefaultValue = 0;


  public DescriptionBaseBinding(Object bindingComponent, View view, TextInputEditText editText, TextInputLayout layout, Group group, ImageView imageOne, ImageView imageTwo, FrameLayout container, LinearLayout layoutFirst, LinearLayout layoutSecond, LinearLayout layoutThird, ProgressBar bar, TabLayout tab, TextView textOne, TextView textTwo, TextView textThree, TextView textFour, TextView textFive, TextView textSix) {
    // No observable local fields are tracked, hence the count 0.
    super(bindingComponent, view, 0);
    this.searchInput = editText;
    this.searchLayout = layout;
    this.group = group;
    this.iconFirst = imageOne;
    this.iconSecond = imageTwo;
    this.frameContainer = container;
    this.layoutFirst = layoutFirst;
    this.layoutSecond = layoutSecond;
    this.layoutThird = layoutThird;
    this.progressBar = bar;
    this.tabLayout = tab;
    this.textFirst = textOne;
    this.textSecond = textTwo;
    this.textThird = textThree;
    this.textFourth = textFour;
    this.textFifth = textFive;
    this.textSixth = textSix;

  }

  /** Inflates content_workout_details_footer (ExerciseDescriptionBinding, the data-binding mapper's pairing) with its binding. */
  @NonNull
  public static DescriptionBaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, so the parent only supplies layout params. The root is added afterwards
    // only when attachToParent is true and a parent exists; otherwise it is returned unattached.
    View root = inflater.inflate(com.proyecto.elcomplex.tgcustom.R.layout.content_workout_details_footer, parent, false);
    if (attachToParent && parent != null) parent.addView(root);
    return new ExerciseDescriptionBinding(null, root);
  }
}

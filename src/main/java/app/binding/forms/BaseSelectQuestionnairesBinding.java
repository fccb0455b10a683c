/*
 * Declares the base for the questionnaire list screen: a header, a recycler view for the list, and
 * a loading frame with a progress bar, plus one color value. The static inflate builds
 * SelectQuestionnairesBinding directly. Setting the color afterwards tints the progress bar on the
 * next pass.
 */
package app.binding.forms;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zalnerix.commonfunctions.ui.HeaderAssistant;

public abstract class BaseSelectQuestionnairesBinding extends ViewDataBinding {
  public int mColor;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final HeaderAssistant headerAssistant;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerView;

  public static final int DEFAULT_VALUE = 0;

  public BaseSelectQuestionnairesBinding(@Nullable Object bindingComponent, @NonNull View root, @NonNull FrameLayout frameLayout, @NonNull HeaderAssistant headerAssistant, @NonNull ProgressBar progressBar, @NonNull RecyclerView recyclerView) {
    super(bindingComponent, root, DEFAULT_VALUE);
    this.frameLayout = frameLayout;
    this.headerAssistant = headerAssistant;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
  }

  /**
   * The subclass stores the color in mColor and schedules the pass that applies it.
   */
  public abstract void setColor(int color);

  /** The member's questionnaires (layout fragment_select_questionnaires), as its fragment inflates it. */
  @NonNull
  public static BaseSelectQuestionnairesBinding inflate(@NonNull android.view.LayoutInflater inflater) {
    // Inflates without a parent or attaching and passes a null binding component, so the caller is
    // responsible for adding the root view.
    return new SelectQuestionnairesBinding(null, inflater.inflate(com.proyecto.elcomplex.tgcustom.R.layout.fragment_select_questionnaires, null, false));
  }
}

/*
 * Declares the base for the questionnaire screen: back and next buttons in a row beneath an
 * included form binding, plus color and level values for the concrete subclass to apply. Its
 * static inflate goes through DataBindingUtil, which picks the binding class registered for the
 * layout, so the result is cast to this base type.
 */
package app.binding.forms;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zalnerix.common.customutils.CustomButton;

public abstract class BaseQuestionnaireBinding extends ViewDataBinding {
  public int mColor;

  public int mLevel;

  @NonNull
  public final Button backButton;

  @NonNull
  public final CustomButton nextButton;

  /**
   * This is the form layout's own binding, nested inside this one. The subclass runs and checks
   * the child's pending work together with its own.
   */
  @NonNull
  public final BaseFormBinding contentBinding;

  @NonNull
  public final LinearLayout buttonsLayout;

  public static final int DEFAULT_VALUE = 0;

  public BaseQuestionnaireBinding(@Nullable Object bindingComponent, @NonNull View root, @NonNull Button backButton, @NonNull CustomButton nextButton, @NonNull BaseFormBinding contentBinding, @NonNull LinearLayout buttonsLayout) {
    // Passes one as the observed field count, where the other bases pass zero.
    super(bindingComponent, root, 1);
    this.backButton = backButton;
    this.nextButton = nextButton;
    this.contentBinding = contentBinding;
    this.buttonsLayout = buttonsLayout;
  }

  public abstract void setColor(int color);

  /** The questionnaire screen (layout fragment_questionnaire), as its fragment inflates it. */
  @NonNull
  public static BaseQuestionnaireBinding inflate(@NonNull android.view.LayoutInflater inflater) {
    return (BaseQuestionnaireBinding) androidx.databinding.DataBindingUtil.inflate(inflater, com.proyecto.elcomplex.tgcustom.R.layout.fragment_questionnaire, null, false);
  }

  public abstract void setLevel(int level);
}

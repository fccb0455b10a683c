package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.proyecto.elcomplex.tgcustom.R;

/**
 * Binding of dialog_percent_load_picker (PercentLoadPickerDialog): the close row, the percentages and the
 * confirm text, which its one variable, [index] (a colour resource), tints. Missing from the sources;
 * written from its caller.
 */
public final class DialogPercentLoadPickerBinding implements ViewBinding {

  @NonNull
  private final LinearLayout rootView;
  @NonNull
  public final TextView durationTitle;
  @NonNull
  public final RecyclerView percentList;
  @NonNull
  public final TextView percentText;
  private int index;

  private DialogPercentLoadPickerBinding(@NonNull LinearLayout rootView, @NonNull TextView durationTitle,
      @NonNull RecyclerView percentList, @NonNull TextView percentText) {
    this.rootView = rootView;
    this.durationTitle = durationTitle;
    this.percentList = percentList;
    this.percentText = percentText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  public int getIndex() {
    return index;
  }

  /** The colour resource of the confirm text. */
  public void setIndex(int colorRes) {
    index = colorRes;
    percentText.setTextColor(ContextCompat.getColor(rootView.getContext(), colorRes));
  }

  @NonNull
  public static DialogPercentLoadPickerBinding inflate(@NonNull LayoutInflater inflater) {
    View root = inflater.inflate(R.layout.dialog_percent_load_picker, null, false);
    TextView durationTitle = root.findViewById(R.id.duration_title);
    RecyclerView percentList = root.findViewById(R.id.percent_list);
    TextView percentText = root.findViewById(R.id.percent_text);
    if (durationTitle == null || percentList == null || percentText == null) {
      throw new NullPointerException("Missing required view in dialog_percent_load_picker");
    }
    return new DialogPercentLoadPickerBinding((LinearLayout) root, durationTitle, percentList, percentText);
  }
}

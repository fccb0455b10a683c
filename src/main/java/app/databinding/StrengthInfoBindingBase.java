package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.proyecto.elcomplex.tgcustom.R;

/**
 * Data binding base for the strength info screen; boundIndex drives the progress bar.
 */
public abstract class StrengthInfoBindingBase extends ViewDataBinding {
    public static final int DEFAULT_VARIANT = 0;
    public final FrameLayout loadingFrame;
    public final ProgressBar progressBar;
    public final RecyclerView recyclerView;
    public int boundIndex;

    public StrengthInfoBindingBase(Object bindingComponent, View root,
                                   FrameLayout loadingFrame, ProgressBar progressBar,
                                   RecyclerView recyclerView) {
        // Zero observable fields; rebinding comes only from setIndex or invalidateAll.
        super(bindingComponent, root, 0);
        this.loadingFrame = loadingFrame;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
    }

    public abstract void setIndex(int index);

    /** Inflates the strength screen (layout fragment_strength_test) and binds it. */
    public static StrengthInfoBindingBase inflate(LayoutInflater inflater) {
        return new StrengthInfoBinding(null, inflater.inflate(R.layout.fragment_strength_test, null, false));
    }

    /** The centre's colour, as StrengthTestFragment binds it (its view model's imageSrc); none keeps the theme's. */
    public void setImageSrc(Integer color) {
        if (color != null) {
            setIndex(color);
        }
    }

    /** The results list, as StrengthTestFragment names it. */
    public RecyclerView getRecyclerViewStrengthTest() {
        return recyclerView;
    }

    /** The results list, as the strength list's dispatcher names it (ui/callbacks CallbackDispatcher 21). */
    public RecyclerView getRvStrengthInfo() {
        return recyclerView;
    }

    /** The loading frame. */
    public FrameLayout getPbLoading() {
        return loadingFrame;
    }
}

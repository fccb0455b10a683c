/*
 * Holds the loading frame, the progress bar and the list of fragment_nutritional_analysis, plus
 * the int bound to the bar. setIndex is left to NutritionalAnalysisBinding, which also does the
 * rebinding; inflate builds that subclass with no binding component and no parent.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.proyecto.elcomplex.tgcustom.R;

public abstract class NutritionalAnalysisBindingBase extends ViewDataBinding {
    public static final int DEFAULT_VARIANT = 0;
    public final FrameLayout loadingFrame;
    public final ProgressBar progressBar;
    public final RecyclerView recyclerView;
    /**
     * Updated by setIndex and consumed by executeBindings on the following pass; getIndex returns
     * whatever was stored last.
     */
    public int boundIndex;

    public NutritionalAnalysisBindingBase(Object bindingComponent, View root,
                                          FrameLayout loadingFrame, ProgressBar progressBar,
                                          RecyclerView recyclerView) {
        super(bindingComponent, root, 0);
        this.loadingFrame = loadingFrame;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
    }

    public abstract void setIndex(int index);

    public int getIndex() {
        return boundIndex;
    }

    /** Inflates layout fragment_nutritional_analysis and binds it. */
    public static NutritionalAnalysisBindingBase inflate(LayoutInflater inflater) {
        // Inflating with no parent means the root's layout attributes produce no LayoutParams
        // until the view is added somewhere.
        return new NutritionalAnalysisBinding(null, inflater.inflate(R.layout.fragment_nutritional_analysis, null, false));
    }
}

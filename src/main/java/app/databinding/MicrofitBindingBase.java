/*
 * Holds the views of fragment_microfit and the int that MicrofitBinding feeds to its progress bar;
 * the concrete class supplies setIndex and the rebinding. inflate is the entry point: it builds a
 * MicrofitBinding with no binding component and no parent view.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.proyecto.elcomplex.tgcustom.R;

public abstract class MicrofitBindingBase extends ViewDataBinding {
    public static final int DEFAULT_VARIANT = 0;
    public final FrameLayout loadingFrame;
    public final ProgressBar progressBar;
    public final RecyclerView recyclerView;
    /**
     * Written by setIndex and read by the next executeBindings; unlike the flags, it is a plain
     * field outside the lock.
     */
    public int boundIndex;

    public MicrofitBindingBase(Object bindingComponent, View root, FrameLayout loadingFrame,
                               ProgressBar progressBar, RecyclerView recyclerView) {
        super(bindingComponent, root, 0);
        this.loadingFrame = loadingFrame;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
    }

    public abstract void setIndex(int index);

    public int getIndex() {
        return boundIndex;
    }

    /** Inflates layout fragment_microfit and binds it. */
    public static MicrofitBindingBase inflate(LayoutInflater inflater) {
        // With a null parent, no LayoutParams are made from the root's layout attributes.
        return new MicrofitBinding(null, inflater.inflate(R.layout.fragment_microfit, null, false));
    }
}

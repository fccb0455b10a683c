/*
 * Keeps the three views of fragment_par_q and the index bound to its progress bar. ParQBinding
 * implements setIndex and the rebind logic, and inflate is how it is created: no binding
 * component, no parent view.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.proyecto.elcomplex.tgcustom.R;

public abstract class ParQBindingBase extends ViewDataBinding {
    public static final int DEFAULT_VARIANT = 0;
    public final FrameLayout loadingFrame;
    public final ProgressBar progressBar;
    public final RecyclerView recyclerView;
    /**
     * setIndex writes this, and executeBindings copies it when it next runs; it is not guarded by
     * the flags lock.
     */
    public int boundIndex;

    public ParQBindingBase(Object bindingComponent, View root,
                           FrameLayout loadingFrame, ProgressBar progressBar, RecyclerView recyclerView) {
        super(bindingComponent, root, 0);
        this.loadingFrame = loadingFrame;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
    }

    public abstract void setIndex(int index);

    public int getIndex() {
        return boundIndex;
    }

    /** Inflates layout fragment_par_q and binds it. */
    public static ParQBindingBase inflate(LayoutInflater inflater) {
        // The null parent means the root gets no LayoutParams from its layout attributes.
        return new ParQBinding(null, inflater.inflate(R.layout.fragment_par_q, null, false));
    }
}

/*
 * Abstract data binding for dialog_loading_layout that keeps its progress bar and an int progress,
 * leaving setProgress to the subclass. The two inflate methods return whatever binding
 * DataBindingUtil holds for that layout.
 */
package app.ui.binding;

import com.proyecto.elcomplex.tgcustom.R;
import androidx.databinding.DataBindingUtil;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;

import androidx.databinding.ViewDataBinding;

public abstract class ProgressBinding extends ViewDataBinding {
    public static final int DEFAULT_VALUE;
    public int progress;
    public final ProgressBar progressBar;

    static {
        DEFAULT_VALUE = 0;
    }

    public ProgressBinding(Object bindingComponent, View view, ProgressBar progressBar) {
        // No observable local fields.
        super(bindingComponent, view, 0);
        this.progressBar = progressBar;
    }

    public abstract void setProgress(int progress);

    public static ProgressBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.dialog_loading_layout, null, false);
    }

    public static ProgressBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // With attachToParent true, the root is added to parent during inflation.
        return DataBindingUtil.inflate(inflater, R.layout.dialog_loading_layout, parent, attachToParent);
    }
}

/*
 * Declares a workout list binding with a finish button and its frame, a list frame, a loading bar
 * and a recycler. It also holds two ints, sizeValue and colorValue, for subclasses to read.
 * setIndex and setCount are the abstract setters that subclasses implement to change them.
 */
package binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zalnerix.common.customutils.CustomButton;

public abstract class WorkoutButtonBinding extends ViewDataBinding {

    public static final int DEFAULT_VALUE = 0;

    /**
     * Stays 0 until a subclass's setter writes it, as does colorValue.
     */
    public int sizeValue;

    public int colorValue;

    @NonNull
    public final CustomButton finishButton;
    @NonNull
    public final FrameLayout listFrame;
    @NonNull
    public final FrameLayout finishButtonFrame;
    @NonNull
    public final ProgressBar loadingBar;
    @NonNull
    public final RecyclerView workoutRecycler;


    public WorkoutButtonBinding(Object bindingComponent, View root, CustomButton finishButton,
                                FrameLayout listFrame,
                                FrameLayout finishButtonFrame,
                                ProgressBar loadingBar, RecyclerView workoutRecycler) {

        // The 0 is the number of observed local fields; none are observed.
        super(bindingComponent, root, 0);
        this.finishButton = finishButton;
        this.listFrame = listFrame;
        this.finishButtonFrame = finishButtonFrame;
        this.loadingBar = loadingBar;
        this.workoutRecycler = workoutRecycler;
    }

    public abstract void setIndex(int Index);

    public abstract void setCount(int Count);
}

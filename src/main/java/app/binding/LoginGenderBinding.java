/*
 * Concrete binding for a two-choice screen: two card buttons, two icons, a progress bar and three
 * labels, all recoloured from the one int held in mIndex. The constructor maps a 12-slot array,
 * hands the views to its base class, tags the root and calls t0 to mark everything dirty. setIndex
 * stores a new colour and sets bit 1. o0 takes and clears the bits under the lock, then applies
 * the colour when bit 1 or bit 4 is set, and r0 reports whether bits are pending.
 */
package app.binding;

import android.content.res.ColorStateList;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.b_2;

import com.proyecto.elcomplex.tgcustom.R;
import com.zalnerix.common.component.HeaderDoubleText;
import com.zalnerix.common.customutils.CustomProgressBar;
import com.zalnerix.common.ui.ToolbarComponent;

import eu.l_2;

public final class LoginGenderBinding extends BaseBinding {

    public static final SparseIntArray sViewIds;

    public long dirtyFlags;

    static {
        sViewIds = new SparseIntArray();
        // Ids cover slots 7–11. Slots 0–6 (root, progress bar, icons, labels) are not keyed here.
        sViewIds.put(R.id.toolbar_component, 7);
        sViewIds.put(R.id.header_component, 8);
        sViewIds.put(R.id.btn_login_gender_male, 9);
        sViewIds.put(R.id.btn_login_gender_female, 10);
        sViewIds.put(R.id.trainigymLabel, 11);
    }

    public LoginGenderBinding(
            b_2 bindings,
            View root
    ) {
        this(bindings, root, ViewDataBinding.v0(bindings, root, 12, null, sViewIds));
    }

    private LoginGenderBinding(
            b_2 bindings,
            View root,
            Object[] outViewBindings
    ) {
        // The female card (slot 10) is passed before the male card (slot 9).
        super(
                bindings,
                root,
                (CardView) outViewBindings[10],
                (CardView) outViewBindings[9],
                (HeaderDoubleText) outViewBindings[8],
                (AppCompatImageView) outViewBindings[4],
                (AppCompatImageView) outViewBindings[2],
                (CustomProgressBar) outViewBindings[1],
                (ToolbarComponent) outViewBindings[7],
                (TextView) outViewBindings[5],
                (TextView) outViewBindings[3],
                (TextView) outViewBindings[6]);

        this.dirtyFlags = -1L;

        this.firstIcon.setTag(null);
        this.secondIcon.setTag(null);
        ((ConstraintLayout) outViewBindings[0]).setTag(null);
        this.progressBar.setTag(null);
        this.firstLabel.setTag(null);
        this.secondLabel.setTag(null);
        this.thirdLabel.setTag(null);

        root.setTag(R.id.dataBinding, this);
        t0();
    }

    @Override
    public void o0() {
        long dirtyFlags;

        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        // Despite its name, mIndex is used as a colour int: ColorStateList.valueOf, setCustomColor
        // and setTextColor each take it as one.
        int index = this.mIndex;

        // Mask 5 is bit 1 from setIndex plus bit 4 from t0, and either bit recolours every view in
        // this block together.
        if ((dirtyFlags & 5L) != 0L) {
            if (ViewDataBinding.C0 >= 21) {
                this.firstIcon.setImageTintList(ColorStateList.valueOf(index));
                this.secondIcon.setImageTintList(ColorStateList.valueOf(index));
            }

            CustomProgressBar bar = this.progressBar;
            l_2.f(bar, "view");
            bar.setCustomColor(index);
            bar.a();
            this.firstLabel.setTextColor(index);
            this.secondLabel.setTextColor(index);
            this.thirdLabel.setTextColor(index);
        }
    }

    @Override
    public boolean r0() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public void t0() {
        synchronized (this) {
            this.dirtyFlags = 4L;
        }
        w0();
    }

    @Override
    public void setSecondaryValue(int variableId) {
    }

    @Override
    public void setIndex(int index) {
        this.mIndex = index;

        synchronized (this) {
            // ORed in, so a pending bit 4 from t0 is kept.
            this.dirtyFlags |= 1L;
        }
        V();
        w0();
    }
}

// Stand-in for R8's name of a merged lambda Runnable (R8 put app lambdas into a class of Compose UI's
// androidx.compose.ui.platform; no served artifact has it): app.shop.categories.FragmentResultCallback
// case 0 posts kind 7 with the product screen 750 ms after opening the web shop (or the retry dialog),
// which then takes the loading overlay away; app.ui.listeners.InputFieldController posts kind 5 (Material's
// clear-text icon, once its delegate is taken down: the icon shown again).
package androidx.compose.ui.platform;

import android.view.View;

import com.zalnerix.shop.ui.fragments.ShopProductFragment;

public final class IndexedRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public IndexedRunnable(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        if (kind == 5) {
            ((app.ui.listeners.InputFieldController) target).animateIcon(true);
            return;
        }
        ShopProductFragment fragment = (ShopProductFragment) target;
        fragment.binding.loadingContainer.setVisibility(View.GONE);
    }
}

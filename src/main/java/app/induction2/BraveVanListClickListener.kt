package app.induction2

import app.dialogs.ResultDialogFragment
import com.zalnerix.bravevan.ui.fragments.BraveVanListFragment

class BraveVanListClickListener(private val fragment: BraveVanListFragment) :
    ResultDialogFragment.ActionListener {

    override fun onAction() {
        // The observer is tied to the view lifecycle, so it is dropped when the view is destroyed;
        // registering before the request lets it see the result.
        // ClickAction 11 builds a new listener for each dialog, so an earlier dialog's observer is
        // dropped here first.
        fragment.viewModel._actionCompleted.removeObservers(fragment.viewLifecycleOwner)
        fragment.viewModel._actionCompleted.observe(fragment.viewLifecycleOwner) {
            fragment.updateViewsForActionCompleted(it)
        }
        fragment.viewModel.cancelBraveVan()
    }
}

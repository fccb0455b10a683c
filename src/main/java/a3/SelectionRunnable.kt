package a3

import app.dialogs.SingleSelectorDialogFragment

/**
 * The app's own delayed selection task (missing from the sources; written from its caller,
 * app.dialogs.SelectionClickListener): [kind] selects what runs with [target]. Kind 1: the single selector's
 * row at [position] is reported to its OnItemSelectedListener.
 */
class SelectionRunnable(
    private val position: Int,
    private val kind: Int,
    private val target: Any?,
) : Runnable {
    override fun run() {
        when (kind) {
            1 -> (target as SingleSelectorDialogFragment.OnItemSelectedListener?)?.onItemSelected(position)
        }
    }
}

package observers

import androidx.lifecycle.Observer
import com.zalnerix.training.trainingsession.fragment.AddOrReplaceSportDetailFragment

/**
 * The add/replace detail screens' result observer (a `(kind, target)` observer written from the
 * fragment that builds it): kind 25, AddOrReplaceSportDetailFragment's resultEvent. Whatever the
 * result (added, replaced, failed or no exercise to replace), the add/replace activity ends, as its
 * activity detail screen does.
 */
class ResultEventObserver(val kind: Int, val target: Any) : Observer<Boolean?> {

    override fun onChanged(value: Boolean?) {
        val fragment = target as AddOrReplaceSportDetailFragment
        fragment.requireActivity().finish()
    }
}

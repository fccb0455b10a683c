/*
 * A dialog that shows a schedule's activity photo, name and description, with its tint and icon
 * colours taken from the injected CustomAppRepository. The caller must assign schedule before the
 * view is created; if it is still null in onViewCreated, the dialog dismisses itself. The toolbar
 * back button and the action button both only close the dialog.
 */
package app.ui.booking

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.LayoutInflater
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import app.bindings.ScheduleDescriptionBinding
import coil.load
import com.proyecto.elcomplex.tgcustom.R
import com.zalnerix.common.entities.api.booking.Schedule
import customapp.CustomAppRepository
import org.koin.android.ext.android.getKoin

class ScheduleDescriptionFragment: DialogFragment() {

    /**
     * Nothing here restores this after the fragment is recreated, and in that case it is null and
     * the dialog closes.
     */
    var schedule: Schedule? = null
    private val dependency: CustomAppRepository by lazy { getKoin().get() }
    lateinit var binding: ScheduleDescriptionBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.Theme_MyApp)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated without a parent, so the container's layout params are not applied.
        binding = DataBindingUtil.inflate(layoutInflater,R.layout.dialog_fragment_schedule_description, null,false)
        binding.tintColor = dependency.getPrimaryColor()
        binding.iconAlpha = dependency.getButtonTextColor()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Copying to a local lets the mutable property smart-cast after the null check.
        val schedule = schedule
        if (schedule != null) {
            val activityPhoto = schedule.activity.urlPhoto
            // The image keeps its layout-default visibility unless there is a URL that is not the
            // placeholder photo.
            if (activityPhoto.isNotEmpty() && !activityPhoto.contains("nofoto.jpg")) {
                binding.scheduleImage.load(activityPhoto)
                binding.scheduleImage.visibility = View.VISIBLE
            }
            binding.titleText.text = schedule.activity.name
            binding.descriptionText.text = schedule.activity.description
            binding.toolbar.toolbarBinding.backButton.setOnClickListener { dismiss() }
            binding.actionButton.setOnClickListener { dismiss() }
        } else {
            dismiss()
        }
    }

    companion object {
        /** Read by the dispatchers that act on this dialog (their static initialisation). */
        const val DEFAULT_INT = 0
    }
}

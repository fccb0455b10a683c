/*
 * Shows one sport activity's detail screen for adding it to or replacing it in a session, driven
 * by the action in its navigation arguments. onCreateView inflates the binding using appearance
 * settings read through the view model. onViewCreated then fills the title, photo and description
 * from args.item, adapts tabs and buttons to add or replace mode, and attaches an EditSerieItem
 * editor built from a lazily created EditSerie. Tapping the main button reveals the add/replace
 * bar, and any emission of the view model's resultEvent finishes the host activity. Replace mode
 * also reads args.details.
 */
package com.zalnerix.training.trainingsession.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import trainingsession.addreplace.AddOrReplaceSportActivityViewModel
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.proyecto.elcomplex.tgcustom.R
import com.zalnerix.common.entities.api.training.series.EditSerie
import binding.ExerciseSearchBaseBinding as FragmentAddOrReplaceSportActivityBinding
import editparameters.EditParameter
import editparameters.EditSerieItem
import navigation.AddOrReplaceActivityDetailArgs
import navigation.TabSelectedListener
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone

internal class AddOrReplaceActivityDetailFragment : Fragment() {

    private val viewModel: AddOrReplaceSportActivityViewModel by viewModel()
    val args: AddOrReplaceActivityDetailArgs by navArgs()

    lateinit var binding: FragmentAddOrReplaceSportActivityBinding

    /** The view model as the Java listeners read it (app.ui.clicks.ViewClickDispatcher). */
    val sharedViewModel: AddOrReplaceSportActivityViewModel get() = viewModel

    /**
     * The emitted value is ignored: every event closes the host activity. It is kept as a field so
     * the same instance can be removed in onDestroyView.
     */
    private val observer = Observer<Any?> {
        requireActivity().finish()
    }

    // Serie shown in the editor, stamped with the current UTC time
    @JvmField val editSerieState = lazy {
        // The first access of value happens in onViewCreated, so args are available by then. Lazy
        // caches the result, so a rebuilt view reuses the same serie and timestamp.
        val timeZone = TimeZone.getTimeZone("UTC")
        // Formatting in UTC keeps the clock time consistent with the literal Z suffix in the
        // pattern.
        val now = SimpleDateFormat(
            "yyyy-MM-dd'T'HH:mm:ss'Z'",
            Locale.getDefault(),
        ).apply { setTimeZone(timeZone) }.format(Calendar.getInstance().time)

        // Distance comes from the replaced exercise only in replace mode. Add mode, or a missing
        // exercise or distance, falls back to DEFAULT_VALUE (0).
        val distance = args.takeIf { it.action == REPLACE }?.details?.exercise?.distance
            ?: DEFAULT_VALUE

        // For example, adding an item with durationSeconds 1800 yields EditSerie(now, 0, 1800, 1,
        // 100L). Replacing an exercise without timeDuration yields a duration of 0.
        val durationSeconds = if (args.action == REPLACE) {
            args.details.exercise?.timeDuration ?: DEFAULT_VALUE
        } else {
            args.item.durationSeconds
        }

        EditSerie(
            now,
            distance,
            durationSeconds,
            1,
            100L,
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Inflates with the fragment's own layoutInflater and no container. mode and selectedTab
        // are binding variables taken from the appearance settings.
        binding = FragmentAddOrReplaceSportActivityBinding.inflate(layoutInflater).apply {
            mode = viewModel.settingsRepository.appearance.displayMode
            selectedTab = viewModel.settingsRepository.appearance.defaultTab
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Observing with viewLifecycleOwner ties delivery to the view, not the fragment, so events
        // stop once the view is destroyed.
        viewModel.resultEvent.observe(viewLifecycleOwner, observer)

        binding.toolbarComponent.toolbarBinding.backButton.setOnClickListener {
            findNavController().popBackStack()
        }

        // Any action other than ADD or REPLACE gets the replace label.
        val action = when (args.action) {
            ADD -> getString(R.string.txt_btn_add)
            REPLACE -> getString(R.string.btn_txt_replace)
            else -> getString(R.string.btn_txt_replace)
        }

        binding.button.text = action
        binding.button.setOnClickListener {
            showAddOrReplaceButton()
        }

        val photo = args.item.photo
        val imageView: ImageView = binding.ivExerciseDetail
        Glide.with(imageView)
            .load(photo)
            .thumbnail(Glide.with(imageView).load(null as String?))
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .into(imageView)

        val title = args.item.name
        binding.titleChild.text = title

        // In replace mode the second tab is forced selected and the first is made INVISIBLE rather
        // than GONE, which keeps its space in the tab row. Only add mode gets a tab listener, so
        // tab switching reacts only there.
        if (args.action == REPLACE) {
            binding.containerList.setVisibility(View.VISIBLE)
            binding.containerButton.setVisibility(View.GONE)
            binding.tabLayout.apply { selectTab(getTabAt(1), true) }
            binding.tabLayout.getTabAt(0)?.view.also { tab ->
                tab?.visibility = View.INVISIBLE
            }
            binding.titleSerie.setVisibility(View.VISIBLE)
        } else {
            binding.tabLayout.addOnTabSelectedListener(TabSelectedListener(this))
        }

        // The second argument is true only in add mode. The editor's view is built into
        // editViewSportActivity.root, and childFragmentManager is passed so anything it shows
        // stays scoped to this fragment.
        EditSerieItem(
            editSerieState.value,
            args.action == ADD,
            viewModel.settingsRepository.getRegionalSettings(),
            viewModel.settingsRepository.getCenterSettings(),
            EditParameter.DURATION,
            null,
            childFragmentManager,
            tintColor = viewModel.settingsRepository.appearance.displayMode,
        ).addParameterView(
            context = requireContext(),
            view = binding.editViewSportActivity.root,
        )
        // The editor's own button is hidden because this screen acts through binding.button.
        binding.editViewSportActivity.button.visibility = View.GONE
        binding.editViewSportActivity.containerGroup.text = getString(R.string.txt_sport_center_classes)
        // A null or empty description shows the txt_activity_not_description text. For example, ""
        // becomes that placeholder, while "Yoga class" is shown as is.
        binding.titleView.text = args.item.description.isNullOrEmpty()
            .takeIf { it == true }
            ?.let { getString(R.string.txt_activity_not_description) }
            ?: args.item.description
    }

    override fun onDestroyView() {
        viewModel.resultEvent.removeObserver(observer)
        super.onDestroyView()
    }

    // Slides the add/replace button bar in and hides the content it replaces
    fun showAddOrReplaceButton() {
        // The slide-up animation is started on the bar while it becomes visible in the same call,
        // and the content it covers is collapsed with GONE.
        binding.layoutButtonAddOrReplace.apply {
            startAnimation(
                AnimationUtils.loadAnimation(
                    context,
                    R.anim.anim_bottom_up,
                )
            )
            visibility = View.VISIBLE
        }
        binding.contentFrame.visibility = View.GONE
    }

    companion object {
        /**
         * DEFAULT_VALUE is the zero fallback for distance and duration. ADD and REPLACE are the
         * values compared against args.action.
         */
        const val DEFAULT_VALUE = 0
        private const val ADD = 0
        private const val REPLACE = 1
    }
}

/*
 * Shows the detail screen for one exercise, which is either added (args.type 0) or used to replace
 * an existing serie (args.type 1). onCreateView inflates the binding and applies the repository
 * colours. onViewCreated then registers the result observer, wires the back and action buttons,
 * and loads the exercise image and name. It also changes the tabs and layouts according to the
 * type. One lazily built EditSerie is handed to two EditSerieItem views, one for duration and one
 * for distance. showAddOrReplaceButton later swaps the content frame for the animated button
 * layer.
 */
package com.zalnerix.training.trainingsession.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.navArgs
import com.bumptech.glide.Glide
import com.proyecto.elcomplex.tgcustom.R
import com.zalnerix.common.entities.api.training.series.EditSerie
import binding.ExerciseSearchBaseBinding
import editparameters.EditParameter
import editparameters.EditSerieItem
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone
import app.messaging.DispatchingClickListener
import app.messaging.ViewClickListener
import navigation.AddOrReplaceSportDetailFragmentArgs
import navigation.TabChangeListener
import observers.ResultEventObserver
import org.koin.androidx.viewmodel.ext.android.viewModel
import com.bumptech.glide.load.engine.DiskCacheStrategy
import trainingsession.addreplace.AddOrReplaceSportActivityViewModel

class AddOrReplaceSportDetailFragment : Fragment() {
    companion object {
        /**
         * Zero. It is used both as the fallback distance in exerciseSerie and as the index of the
         * tab that type 1 hides.
         */
        const val DEFAULT_TYPE = 0
    }

    val viewModel: AddOrReplaceSportActivityViewModel by viewModel()
    val args: AddOrReplaceSportDetailFragmentArgs by navArgs()

    /**
     * Assigned in onCreateView, so reading it earlier, for example from showAddOrReplaceButton,
     * throws UninitializedPropertyAccessException.
     */
    lateinit var binding: ExerciseSearchBaseBinding

    // Type 1 replaces an existing serie, so its distance and duration are taken over
    @JvmField val exerciseSerie = lazy {
        // The timestamp is taken once, when exerciseSerie is first read, and formatted in the
        // US locale in UTC, matching the literal 'Z' suffix.
        val currentDate = SimpleDateFormat(
            "yyyy-MM-dd'T'HH:mm:ss'Z'",
            Locale.US
        ).apply { timeZone = TimeZone.getTimeZone("UTC") }.format(Calendar.getInstance().time)
        // Type 1 with a null exercise falls back to DEFAULT_TYPE, which is 0. Any other type also
        // gets 0, so only a type 1 serie that has an exercise carries a distance over.
        val distance =
            if (args.type == 1) args.workoutSerie.exercise?.distance ?: DEFAULT_TYPE else DEFAULT_TYPE
        val duration =
            if (args.type == 1) args.workoutSerie.exercise?.timeDuration ?: 0 else 0
        // The serie starts at the current UTC timestamp, and its last two values are zero.
        EditSerie(currentDate, distance, duration, 0, 0L)
    }

    /**
     * Created once with the fragment, so onViewCreated registers the same instance that
     * onDestroyView later removes.
     */
    private val tabSelectedListener = ResultEventObserver(25, this)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = ExerciseSearchBaseBinding.inflate(layoutInflater)
        with(viewModel.settingsRepository) {
            binding.onChangeTabIndex(colors.getPrimary())
            binding.onChangeMode(colors.getSecondary())
        }
        return binding.root
    }

    override fun onDestroyView() {
        // The observer is removed before the view is torn down, and the next onViewCreated
        // registers this same instance again.
        viewModel.resultEvent.removeObserver(tabSelectedListener)
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        viewModel.resultEvent.observe(viewLifecycleOwner, tabSelectedListener)
        binding.toolbarComponent.toolbarBinding.backButton.setOnClickListener(
            DispatchingClickListener(
                27,
                this
            )
        )

        // Only type 0 shows the add label; every other type, including 1, shows the replace label.
        val buttonText =
            if (args.type == 0) getString(
                R.string.txt_btn_add
            )
            else getString(R.string.btn_txt_replace)

        binding.actionButton.text = buttonText
        binding.actionButton.setOnClickListener(ViewClickListener(28, this))

        val url = args.exercise.image
        val imageView = binding.ivExerciseDetail
        Glide.with(imageView).load(url)
            .thumbnail(Glide.with(imageView).load(null as String?))
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .into(imageView)
        binding.errorView.text = args.exercise.name

        // Type 1 shows the list, hides the footer, preselects tab 1 and hides the custom view of
        // tab 0, and it attaches no tab listener. Other types keep the default layout and react to
        // tab changes through TabChangeListener.
        if (args.type == 1) {
            binding.listLayout.visibility = View.VISIBLE
            binding.footerLayout.visibility = View.GONE
            binding.tabLayout.selectTab(binding.tabLayout.getTabAt(1), true)

            binding.tabLayout.getTabAt(DEFAULT_TYPE)?.customView?.visibility = View.INVISIBLE
            binding.contentGroup.visibility = View.VISIBLE
        } else {
            val tabChangeListener = TabChangeListener(this)
            binding.tabLayout.addOnTabSelectedListener(tabChangeListener)
        }

        val userConfig = viewModel.settingsRepository.regionalConfig()
        val timeZoneData = viewModel.settingsRepository.timeZone()

        // Both items get the same exerciseSerie instance. The second argument is true only when
        // adding, and the items differ only in the EditParameter passed.
        EditSerieItem(
            exerciseSerie.value,
            args.type == 0,
            userConfig,
            timeZoneData,
            EditParameter.DURATION,
            fragmentManager = parentFragmentManager,
            tintColor = viewModel.settingsRepository.colors.getPrimary()
        ).addParameterView(requireContext(), binding.editViewSportActivity.root)

        EditSerieItem(
            exerciseSerie.value,
            args.type == 0,
            userConfig,
            timeZoneData,
            EditParameter.DISTANCE,
            fragmentManager = parentFragmentManager,
            tintColor = viewModel.settingsRepository.colors.getPrimary()
        ).addParameterView(requireContext(), binding.editViewSportActivity.root)

        // The included edit view's own action button is hidden, and its title is set to the sport
        // label.
        binding.editViewSportActivity.actionButton.visibility = View.GONE
        binding.editViewSportActivity.titleText.text = getString(R.string.txt_sport)

        val notDataMessage = getString(R.string.txt_sport_not_description)
        binding.titleView.text = notDataMessage
    }

    /**
     * Plays the bottom-up animation on the add-or-replace layer, makes that layer visible and
     * hides the content frame. It uses binding, so it can only run after onCreateView.
     */
    fun showAddOrReplaceButton() {
        val overlayFrame = binding.layoutButtonAddOrReplace
        val animation = AnimationUtils.loadAnimation(overlayFrame.context, R.anim.anim_bottom_up)

        overlayFrame.startAnimation(animation)
        overlayFrame.isVisible = true

        binding.contentFrame.isVisible = false
    }
}

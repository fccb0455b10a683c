/*
 * Shows a full-style dialog that asks the user to rate their experience on a slider. onCreateView
 * inflates the binding, and onViewCreated fills it with texts from resources and settings. It then
 * wires the views to listeners that receive pollData and this fragment. Without pollData the
 * dialog closes itself.
 */
package app.poll

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.DialogFragment
import com.proyecto.elcomplex.tgcustom.R
import com.zalnerix.common.entities.api.polls.ResultPollData
import app.ui.binding2.AbstractPollSliderBinding
import app.dialogs.ActionClickListener
import app.dialogs.CancelClickListener
import app.ui.listeners2.ClickDispatcher
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.diary.legacy.PollsLegacyViewModel

public class PollDialogFragment : DialogFragment() {
  /**
   * Assigned in onCreateView, so reading it before then throws
   * UninitializedPropertyAccessException.
   */
  public lateinit var binding: AbstractPollSliderBinding

  private val viewModel: PollsLegacyViewModel by viewModel()

  public var userName: String? = null

  public var pollData: ResultPollData? = null

  /**
   * Starts as NO_VALUE, and no method here assigns it.
   */
  public var selectedIndex: Int = NO_VALUE

  public override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // setStyle only takes effect before the dialog is created, which is why it is called from
    // onCreate.
    this.setStyle(DialogFragment.STYLE_NORMAL, R.style.Theme_MyApp)
  }

  public override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?,
  ): View {
    // Uses the fragment's own layoutInflater instead of the inflater argument, and inflates with
    // no parent container.
    val fragmentInflater = layoutInflater
    binding = AbstractPollSliderBinding.inflate(fragmentInflater)
    return binding.root
  }

  public override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    binding.includedBinding.titleText.setText(getString(R.string.txt_value))
    // With the member program active, pointsPollMemberNPS is formatted into the rewards text;
    // otherwise the plain text is used.
    binding.includedBinding.subtitleText.text = if (viewModel.settingsRepository.getSettings().rewardsAppSetting.isActivePollMemberProgram) {
        getString(R.string.txt_experience_with_us_rewards, viewModel.settingsRepository.getSettings().rewardsAppSetting.pointsPollMemberNPS)
    } else {
        getString(R.string.txt_experience_with_us)
    }
    // userName is a format argument, so a null name appears as the text null.
    val subtitleText = getString(R.string.txt_experience_with_us_msg, userName)
    binding.subtitle.text = subtitleText
    val sliderListener = SliderChangeListener(this)
    binding.slider.addOnChangeListener(sliderListener)
    val data = pollData
    // Each listener gets a numeric code, the poll data and the fragment; the close button may be
    // absent, hence the safe call.
    if (data != null) {
      val closeButton = view.findViewById<ImageView>(R.id.ivClose)
      closeButton?.setOnClickListener(ClickDispatcher(5, data, this))
      val cancelListener = CancelClickListener(4, data, this)
      binding.button.setOnClickListener(cancelListener)
      val actionListener = ActionClickListener(5, data, this)
      binding.title.setOnClickListener(actionListener)
    } else {
      this.dismiss()
    }
  }

  public companion object {
    /** selectedIndex while no score has been chosen. */
    public const val NO_VALUE: Int = -1
  }
}

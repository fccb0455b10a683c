/*
 * Shows a result dialog whose colours, texts and buttons all come from one ResultData.
 * onCreateView inflates the FormHeaderBinding shell. onViewCreated then colours the toolbar,
 * status bar, header and default button by the data's level. It also inflates one content layout,
 * chosen by the data's type, into contentLayout and wires the buttons to the data's callbacks.
 * onStart sets the status bar colour again on each start, and getLevelColor gives the
 * level-to-colour mapping both paths use. The data must be set before the view is created, and
 * without it the dialog dismisses itself.
 */
package app.dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import android.content.res.ColorStateList
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import app.ui.binding.ContentButtonTextBinding
import app.ui.binding.ContentDoubleTextBinding
import app.ui.binding.ContentDoubleTextWithButtonBinding
import app.ui.binding.ContentDoubleTextWithStandOutBinding
import app.ui.binding.ContentSatisfactionLayoutBinding
import app.ui.binding.ContentTripleButtonTextBinding
import app.ui.binding.ContentTripleTextBinding
import app.ui.binding.FormHeaderBinding
import com.proyecto.elcomplex.tgcustom.R
import com.zalnerix.common.entities.uimodel.commons.LevelResultScreen
import com.zalnerix.common.entities.uimodel.commons.ResultData
import com.zalnerix.common.entities.uimodel.commons.Satisfaction
import com.zalnerix.common.entities.uimodel.commons.TypeResultScreen

/**
 * Reads resultData in onViewCreated and onStart, so the data should be in place before the
 * fragment is shown; each tap handler ends in dismiss().
 */
internal class ResultDialogFragment : DialogFragment() {
    /** The dialog's content and actions (set as a field by the Java dispatchers, through [setResultData] by others). */
    @JvmField var resultData: ResultData? = null

    /**
     * Same effect as assigning the field, so it must run before onViewCreated; onViewCreated reads
     * the data only once, so later calls do not rebuild the views, but onStart still uses the new
     * level for the status bar.
     */
    fun setResultData(data: ResultData?) {
        resultData = data
    }

    /**
     * Assigned in onCreateView; onViewCreated reads it, so touching it before the view exists
     * throws UninitializedPropertyAccessException.
     */
    lateinit var binding: FormHeaderBinding

    /**
     * resource is a color resource id such as the result of getLevelColor, not a resolved colour;
     * requireContext() throws if the fragment is detached.
     */
    fun tintButton(button: Button, resource: Int) {
        button.backgroundTintList = ContextCompat.getColorStateList(requireContext(), resource)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run in onCreate because DialogFragment applies the style when it builds its dialog,
        // which happens after onCreate.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.Theme_MyApp)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflates through the fragment's own layoutInflater rather than the inflater parameter,
        // and the root is returned without being attached to container.
        binding = FormHeaderBinding.inflate(this.layoutInflater)
        return binding.root
    }

    /**
     * Each start sets the status bar to the level color, or colorPrimaryDark when there is no
     * result data. The context check skips this when the fragment is not attached.
     */
    override fun onStart() {
        context?.run {
            dialog?.window?.statusBarColor = ContextCompat.getColor(
                this,
                resultData?.let { getLevelColor(it.level) } ?: R.color.colorPrimaryDark
            )
        }
        // The status bar colour is set before super.onStart(), which is where DialogFragment shows
        // its dialog.
        super.onStart()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Reads the field once into a local, so the configuration block and the null check at the
        // end both see the same value.
        val resultData = resultData
        resultData?.run {
            // Holds a color resource id, not a colour; for example, level WARNING gives
            // R.color.status_yellow, which is then tinted onto the default button and the
            // type-specific buttons.
            val saturnRedColorId = getLevelColor(level)
            context?.run {
                val tintColor = ContextCompat.getColor(this, saturnRedColorId)
                binding.toolbarView.setBackgroundColor(tintColor)
                val dialogWindow = dialog?.window
                // The window only paints statusBarColor when it draws the system bar backgrounds,
                // so this flag is added before the colour is set.
                dialogWindow?.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
                dialogWindow?.statusBarColor = tintColor
            }
            // Every type tints the default button with the level colour here; SATISFACTION later
            // hides it, and TRIPLE_BUTTON_TEXT tints it again only when textButton3 is present.
            tintButton(binding.btnResultScreenDefault as Button, saturnRedColorId)
            binding.headerView.headerDoubleTextBinding.titleText.setTextColor(
                ContextCompat.getColor(requireContext(), R.color.white)
            )
            binding.headerView.headerDoubleTextBinding.subtitleText.setTextColor(
                ContextCompat.getColor(requireContext(), R.color.white)
            )
            // Tints the header image with the same level colour, so SUCCESS gives status_green,
            // WARNING gives status_yellow and ERROR gives text_red.
            when (level) {
                LevelResultScreen.SUCCESS -> {
                    binding.headerView.headerDoubleTextBinding.image.imageTintList =
                        ColorStateList.valueOf(
                            ContextCompat.getColor(requireContext(), getLevelColor(LevelResultScreen.SUCCESS))
                        )
                }
                LevelResultScreen.WARNING -> {
                    binding.headerView.headerDoubleTextBinding.image.imageTintList =
                        ColorStateList.valueOf(
                            ContextCompat.getColor(requireContext(), getLevelColor(LevelResultScreen.WARNING))
                        )
                }
                LevelResultScreen.ERROR -> {
                    binding.headerView.headerDoubleTextBinding.image.imageTintList =
                        ColorStateList.valueOf(
                            ContextCompat.getColor(requireContext(), getLevelColor(LevelResultScreen.ERROR))
                        )
                }
            }
            // Only governs system back and outside taps; the toolbar back button below cancels
            // whatever the data says.
            isCancelable = cancelable
            // Cancel path: onCancelListener runs first, then cancelAction, then the dialog is
            // dismissed; the DOUBLE_BUTTON_TEXT default button and the ADD_BOOKING_CALENDAR inner
            // button reuse this order.
            binding.toolbarView.toolbarBinding.backButton.setOnClickListener {
                onCancelListener?.onCancel()
                cancelAction?.onAction()
                dismiss()
            }
            // A null title or subtitle leaves the text the header layout already has.
            title?.apply {
                binding.headerView.headerDoubleTextBinding.titleText.text = this
            }
            subtitle?.apply {
                binding.headerView.headerDoubleTextBinding.subtitleText.text = this
            }
            // Each branch inflates its own content binding and appends its root to contentLayout,
            // mapping text1 to text3 and textButton1 to textButton3 onto that layout's views.
            when (this.type) {
                // The default button takes textButton1 and runs mainAction before dismissing.
                TypeResultScreen.DOUBLE_TEXT -> {
                    val secondView =
                        ContentDoubleTextBinding.inflate(this@ResultDialogFragment.layoutInflater)
                    text1?.apply {
                        secondView.itemDoubleTextTitle.text = this
                    }
                    text2?.apply {
                        secondView.itemDoubleTextSubtitle.text = this
                    }
                    binding.contentLayout.addView(secondView.root)
                    textButton1?.apply {
                        (binding.btnResultScreenDefault as Button).text = this
                    }
                    (binding.btnResultScreenDefault as Button).setOnClickListener {
                        mainAction?.onAction()
                        dismiss()
                    }
                }
                // Three texts: text1 is the title, text2 the stand-out line and text3 the
                // subtitle; the default button behaves as in DOUBLE_TEXT.
                TypeResultScreen.DOUBLE_TEXT_WITH_STAND_OUT -> {
                    val secondView =
                        ContentDoubleTextWithStandOutBinding.inflate(this@ResultDialogFragment.layoutInflater)
                    text1?.apply {
                        secondView.itemStandOutTitle.text = this
                    }
                    text2?.apply {
                        secondView.itemStandOut.text = this
                    }
                    text3?.apply {
                        secondView.itemStandOutSubtitle.text = this
                    }
                    textButton1?.apply {
                        (binding.btnResultScreenDefault as Button).text = this
                    }
                    (binding.btnResultScreenDefault as Button).setOnClickListener {
                        mainAction?.onAction()
                        dismiss()
                    }
                    binding.contentLayout.addView(secondView.root)
                }
                // Only fills the three texts; the default button keeps its layout label and gets
                // no click listener in this branch.
                TypeResultScreen.TRIPLE_TEXT -> {
                    val secondView =
                        ContentTripleTextBinding.inflate(this@ResultDialogFragment.layoutInflater)
                    text1?.apply {
                        secondView.itemTripleTextTitle.text = this
                    }
                    text2?.apply {
                        secondView.itemTripleTextMiddle.text = this
                    }
                    text3?.apply {
                        secondView.itemTripleTextBottom.text = this
                    }
                    binding.contentLayout.addView(secondView.root)
                }
                // Two buttons: the inner one takes textButton1 and runs mainAction. The default
                // button takes textButton2 and follows the same cancel path as the back button.
                TypeResultScreen.DOUBLE_BUTTON_TEXT -> {
                    val secondView =
                        ContentButtonTextBinding.inflate(this@ResultDialogFragment.layoutInflater)
                    text1?.apply {
                        secondView.itemButtonTextMessage.text = this
                    }
                    textButton1?.apply {
                        secondView.itemButtonTextButton.text = this
                    }
                    // Runs mainAction and then dismisses, and the inner button is tinted with the
                    // level colour like the default one.
                    secondView.itemButtonTextButton.setOnClickListener {
                        mainAction?.onAction()
                        dismiss()
                    }
                    tintButton((secondView.itemButtonTextButton), saturnRedColorId)
                    textButton2?.apply {
                        (binding.btnResultScreenDefault as Button).text = this
                    }
                    (binding.btnResultScreenDefault as Button).setOnClickListener {
                        onCancelListener?.onCancel()
                        cancelAction?.onAction()
                        dismiss()
                    }
                    binding.contentLayout.addView(secondView.root)
                }
                // Each button is labelled, tinted and wired only when its text is present. Without
                // text, the button keeps its layout defaults. Each also reports its position (top 0,
                // middle 1, default 2) to listenerOption.
                TypeResultScreen.TRIPLE_BUTTON_TEXT -> {
                    val secondView =
                        ContentTripleButtonTextBinding.inflate(this@ResultDialogFragment.layoutInflater)
                    text1?.apply {
                        secondView.itemTripleButtonTextMessage.text = this
                    }
                    textButton1?.apply {
                        tintButton((secondView.itemTripleButtonTextButtonTop), saturnRedColorId)
                        secondView.itemTripleButtonTextButtonTop.text = this
                        secondView.itemTripleButtonTextButtonTop.setOnClickListener {
                            dismiss()
                            // The top button dismisses before running firstAction and reporting
                            // index 0, while the middle and default buttons run their callbacks
                            // first.
                            firstAction?.onAction()
                            listenerOption?.onIndexSelected(0)
                        }
                    }
                    textButton2?.apply {
                        tintButton((secondView.itemTripleButtonTextButtonMiddle), saturnRedColorId)
                        secondView.itemTripleButtonTextButtonMiddle.text = this
                        secondView.itemTripleButtonTextButtonMiddle.setOnClickListener {
                            secondAction?.onAction()
                            listenerOption?.onIndexSelected(1)
                            dismiss()
                        }
                    }
                    textButton3?.apply {
                        (binding.btnResultScreenDefault as Button).text = this
                        tintButton((binding.btnResultScreenDefault as Button), saturnRedColorId)
                        (binding.btnResultScreenDefault as Button).setOnClickListener {
                            mainAction?.onAction()
                            listenerOption?.onIndexSelected(2)
                            dismiss()
                        }
                    }
                    binding.contentLayout.addView(secondView.root)
                }
                // One card per non-null satisfaction: it shows the Satisfaction's string and image
                // resources, and a tap passes that Satisfaction to resultActionContract and
                // dismisses.
                TypeResultScreen.SATISFACTION -> {
                    val secondView =
                        ContentSatisfactionLayoutBinding.inflate(this@ResultDialogFragment.layoutInflater)
                    text1?.apply {
                        secondView.itemSatisfactionMessage.text = this
                    }
                    satisfaction1?.apply {
                        (secondView.cardsSatisfactionLayout.cardSatisfactionLeft.firstView as TextView).text = getString(resourceString)
                        (secondView.cardsSatisfactionLayout.cardSatisfactionLeft.secondView as ImageView).setImageResource(resourceImage)
                        secondView.cardsSatisfactionLayout.cardSatisfactionLeft.rootGroup.setOnClickListener {
                            resultActionContract?.onSatisfactionSelected(satisfaction1)
                            dismiss()
                        }
                    }

                    satisfaction2?.apply {
                        (secondView.cardsSatisfactionLayout.cardSatisfactionMiddle.firstView as TextView).text = getString(resourceString)
                        (secondView.cardsSatisfactionLayout.cardSatisfactionMiddle.secondView as ImageView).setImageResource(resourceImage)
                        secondView.cardsSatisfactionLayout.cardSatisfactionMiddle.rootGroup.setOnClickListener {
                            resultActionContract?.onSatisfactionSelected(satisfaction2)
                            dismiss()
                        }
                    }
                    satisfaction3?.apply {
                        (secondView.cardsSatisfactionLayout.cardSatisfactionRight.firstView as TextView).text = getString(resourceString)
                        (secondView.cardsSatisfactionLayout.cardSatisfactionRight.secondView as ImageView).setImageResource(resourceImage)
                        // Like the left and middle cards, this listener dismisses after reporting.
                        secondView.cardsSatisfactionLayout.cardSatisfactionRight.rootGroup.setOnClickListener {
                            resultActionContract?.onSatisfactionSelected(satisfaction3)
                            dismiss()
                        }

                    }
                    (binding.btnResultScreenDefault as Button).visibility = View.GONE
                    binding.contentLayout.addView(secondView.root)
                }
                // The inner calendar button takes textButton2 and follows the cancel path, while
                // the default button takes textButton1 and runs mainAction.
                TypeResultScreen.ADD_BOOKING_CALENDAR -> {
                    val secondView =
                        ContentDoubleTextWithButtonBinding.inflate(this@ResultDialogFragment.layoutInflater)
                    text1?.apply {
                        secondView.itemDoubleTextTitle.text = this
                    }
                    text2?.apply {
                        secondView.itemDoubleTextSubtitle.text = this
                    }
                    binding.contentLayout.addView(secondView.root)
                    textButton1?.apply {
                        (binding.btnResultScreenDefault as Button).text = this
                    }
                    textButton2?.apply {
                        secondView.btResultAddCalendar.text = this
                    }

                    tintButton((secondView.btResultAddCalendar), saturnRedColorId)

                    secondView.btResultAddCalendar.setOnClickListener {
                        onCancelListener?.onCancel()
                        cancelAction?.onAction()
                        dismiss()
                    }

                    (binding.btnResultScreenDefault as Button).setOnClickListener {
                        mainAction?.onAction()
                        dismiss()
                    }

                }
            }

        }
        // With no data, no view is configured and the dialog closes right after its view is
        // created.
        if (resultData == null) {
            dismiss()
        }
    }

    companion object {
        const val NO_FLAGS = 0

        /**
         * Returns a color resource id, not a resolved colour; callers pass it to
         * ContextCompat.getColor or tintButton. The when is exhaustive over the three levels, so
         * every level maps to one colour.
         */
        fun getLevelColor(levelResultScreen: LevelResultScreen): Int {
            return when (levelResultScreen) {
                LevelResultScreen.SUCCESS -> R.color.status_green
                LevelResultScreen.WARNING -> R.color.status_yellow
                LevelResultScreen.ERROR -> R.color.text_red
            }
        }
    }

    /**
     * Receives the position of the tapped TRIPLE_BUTTON_TEXT button: 0 for the top, 1 for the
     * middle and 2 for the default button.
     */
    internal fun interface IndexListener {
        fun onIndexSelected(index: Int)
    }

    /**
     * Runs before cancelAction on every cancel-path button, including the toolbar back button.
     */
    internal fun interface CancelListener {
        fun onCancel()
    }

    /**
     * onAction is the only abstract method, so a lambda can implement it, and the same object can
     * also be set directly as a View click listener.
     */
    internal fun interface ActionListener : android.view.View.OnClickListener {
        fun onAction()
        /** As a click listener (ResultData.listener1/closeAction) it runs the action. */
        override fun onClick(view: android.view.View?) = onAction()
    }

    /** A click that does nothing (ExerciseDialogs.LISTENER_NONE: a row's cover that swallows taps). */
    internal class NoneListener : android.view.View.OnClickListener {
        /**
         * Leaves the click empty, so a view using it consumes taps without reacting.
         */
        override fun onClick(view: android.view.View) {}
    }

    /**
     * Called with the Satisfaction of the tapped card, just before the dialog dismisses.
     */
    internal fun interface SatisfactionListener {
        fun onSatisfactionSelected(satisfaction: Satisfaction)
    }
}

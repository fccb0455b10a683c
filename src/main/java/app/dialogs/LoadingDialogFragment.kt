/*
 * Shows a non-cancelable progress indicator tinted with colorCustom or the corporate color.
 * onCreateView reads colorCustom once, so it must be set before the view is built. onViewCreated
 * and onStart each set a status bar color, and the API check in both only picks the getColor
 * overload.
 */
package app.dialogs

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import app.ui.binding.ProgressBinding
import com.proyecto.elcomplex.tgcustom.R

class LoadingDialogFragment : DialogFragment() {

    /**
     * Null falls back to the corporate color; changing it after the view exists has no effect.
     */
    var colorCustom : Int? = null
    lateinit var binding: ProgressBinding

    companion object {
        const val DEFAULT_VALUE = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.DialogLoadingStyle_SemiTransparent)
        // Back presses and outside taps cannot close it; only a call to dismiss can.
        isCancelable = false
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        binding = ProgressBinding.inflate(layoutInflater)
        binding.progress = colorCustom ?: ContextCompat.getColor(requireContext(), R.color.corporate_color)
        return binding.root
    }

    /**
     * Runs after onViewCreated, so the gray set here replaces the semi-transparent color and stays
     * once the dialog starts.
     */
    override fun onStart() {
        when {
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.M -> {
                dialog?.window?.statusBarColor = resources.getColor(R.color.gray, null)
            }
            else -> {
                dialog?.window?.statusBarColor = resources.getColor(R.color.gray)
            }
        }
        super.onStart()
    }

    override fun onResume() {
        super.onResume()
        // If the fragment is already being removed when it resumes, it is dismissed.
        if (isRemoving) {
            dismiss()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        // Lets the window paint the status bar, which the statusBarColor assignments below depend
        // on.
        dialog?.window?.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)

        when {
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.M -> {
                dialog?.window?.statusBarColor = resources.getColor(R.color.white_semi_transparent, null)
            }
            else -> {
                dialog?.window?.statusBarColor = resources.getColor(R.color.white_semi_transparent)
            }
        }
    }
}

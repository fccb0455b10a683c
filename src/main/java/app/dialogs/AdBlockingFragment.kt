/*
 * Shows an ad in a non-cancelable dialog: the caller sets ad before the view is created, and
 * onViewCreated loads its photo, fills the call-to-action button and attaches click handlers
 * carrying the ad to that button and to the toolbar's back button. Each creation of the fragment
 * logs an analytics event.
 */
package app.dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.AppCompatImageView
import androidx.fragment.app.DialogFragment
import app.ui.binding.LabeledIconBinding
import app.ui.callbacks.ActivityResultHandler
import app.ui.listeners2.ActionClickListener
import app.ui.listeners2.ClickDispatcher
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.google.firebase.analytics.FirebaseAnalytics
import com.proyecto.elcomplex.tgcustom.R
import com.zalnerix.common.entities.api.ads.AdsData
import com.zalnerix.common.ui.ToolbarComponent

class AdBlockingFragment : DialogFragment() {
    lateinit var binding: LabeledIconBinding

    var listener: AdClickListener? = null

    var ad: AdsData? = null

    /**
     * A property initializer, so registration happens before the fragment is created, as the
     * activity-result API requires.
     */
    val resultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), ActivityResultHandler(9, this))

    companion object {
        const val DEFAULT_VALUE = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        isCancelable = false
        setStyle(STYLE_NORMAL, R.style.Theme_MyApp)

        val firebaseAnalytics = FirebaseAnalytics.getInstance(requireContext())
        firebaseAnalytics.logEvent("View_Ad_Bloqueante", null)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = LabeledIconBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // let returns Unit, never null, so dismiss runs only when ad is null; the casts require
        // the message and label views to be a ToolbarComponent and a Button.
        ad?.let { safeAd ->
            with(binding.message as ToolbarComponent) {
                with(toolbarBinding.backButton) {
                    setOnClickListener(ActionClickListener(1, this@AdBlockingFragment, safeAd))
                }
            }

            // With no photo URL the image keeps its layout default; a failed load shows nofoto
            // instead.
            safeAd.photo?.url?.let { url ->
                with(binding.icon as AppCompatImageView) {
                    // A request for the fallback drawable is attached to the main image request
                    Glide.with(this).load(url)
                        .error(Glide.with(this).load(R.drawable.nofoto))
                        .diskCacheStrategy(DiskCacheStrategy.ALL).into(this)
                }
            }

            // The button shows only when ctaText is set, yet its click handler is attached either
            // way.
            safeAd.ctaText?.also {
                (binding.label as Button).text = it
                (binding.label as Button).visibility = View.VISIBLE
            }

            (binding.label as Button).setOnClickListener(ClickDispatcher(1, safeAd, this))
        } ?: dismiss()
    }

    fun interface AdClickListener {
        fun onAdAction(id: Int?, url: String?)
    }
}

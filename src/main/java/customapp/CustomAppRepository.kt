/*
 * Holds the downloaded app customization in customApp and derives colours, profile tab settings
 * and a start image URL from it. When customApp or a field in it is null, each getter falls back
 * to a bundled resource or a default. updateCustomAppData fetches the data and replaces customApp,
 * and getters read it at call time, so before a successful update they return the fallbacks. The
 * composable variants return packed Compose colour bits as a Long.
 */
package customapp

import com.google.firebase.analytics.FirebaseAnalytics
import android.content.Context
import android.graphics.Color
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color as ComposeColor
import androidx.compose.ui.res.colorResource
import androidx.core.content.ContextCompat
import com.proyecto.elcomplex.tgcustom.R
import com.zalnerix.common.entities.api.customapp.CustomAppDto
import com.zalnerix.common.entities.api.customapp.toHomeTabCustomization
import com.zalnerix.common.entities.api.customapp.toProfileTabCustomization
import com.zalnerix.common.entities.uimodel.customapp.HomeTabCustomizationType
import com.zalnerix.common.entities.uimodel.customapp.ProfileTabCustomization
import utils.getResourceString

class CustomAppRepository(
	private val context: Context,
	private val customAppApi: CustomAppApi,
) {

	/**
	 * Stays null until updateCustomAppData stores a non-null body. It is a public var, so other
	 * code can also replace it.
	 */
	var customApp: CustomAppDto? = null

	fun getPrimaryColor(): Int {
		// Color.parseColor throws IllegalArgumentException on a string it cannot parse. Only a
		// missing value falls back to the corporate colour.
		return customApp?.appearance?.primaryColor?.let { primaryColorStr ->
			Color.parseColor(primaryColorStr)
		} ?: ContextCompat.getColor(context, R.color.corporate_color)
	}

	@Composable
	fun getPrimaryColorLong(): Long {
		// Composable because colorResource needs a composition. The value is Compose's packed
		// ULong, and toLong keeps the same 64 bits, so a colour with the top bit set comes out
		// negative.
		return (customApp?.appearance?.primaryColor?.let { primaryColor ->
			ComposeColor(Color.parseColor(primaryColor))
		} ?: colorResource(id = R.color.corporate_color)).value.toLong()
	}

	@Composable
	fun getButtonTextColorLong(): Long {
		return (customApp?.appearance?.buttonTextColor?.let { buttonTextColor ->
			ComposeColor(Color.parseColor(buttonTextColor))
		} ?: colorResource(id = R.color.white)).value.toLong()
	}

	fun getProfileTabCustomization(): ProfileTabCustomization? {
		return customApp?.profile?.run {
			toProfileTabCustomization()
		}
	}

	fun getStartImageUrl(): String {
		return customApp?.start?.run {
			toHomeTabCustomization()
		}?.sections?.firstOrNull {
			// Takes the first TRAINING section's image URL. If there is no such section or its
			// image is null, the fixed default URL is returned.
			it.type == HomeTabCustomizationType.TRAINING
		}?.image?.url ?: "https://cdn.example/tasks/no-photo.jpg"
	}


	fun getButtonTextColor(): Int {
		return customApp?.appearance?.buttonTextColor?.let { primaryColorStr ->
			Color.parseColor(primaryColorStr)
		} ?: ContextCompat.getColor(context, R.color.white)
	}

	suspend fun updateCustomAppData(): Boolean {
		val uri = getResourceString(context, R.string.url_base_tg_center) +
			context.getString(R.string.endpoint_get_custom_app)
		val request = customAppApi.getCustomApp(uri)
		val response = request.await().body()
		// A null body keeps the previous customization. A stored body can still come with a status
		// other than 200, in which case the method returns false.
		if (response != null) {
			customApp = response
		}
		return request.await().code() == 200
	}

	/**
	 * Records the video call's [event] (VideoCallActivity: the call started) in the app's analytics,
	 * as the other screens log theirs.
	 */
	fun videoCallEvent(event: String) {
		FirebaseAnalytics.getInstance(context).logEvent(event, null)
	}
}

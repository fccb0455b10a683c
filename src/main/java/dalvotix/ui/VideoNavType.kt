package dalvotix.ui

import android.os.Bundle
import androidx.navigation.NavType
import app.extensions.getParcelableCompat
import com.google.gson.Gson
import com.zalnerix.common.entities.api.Video

/**
 * The navigation type of the details route's video: the route carries it as the JSON that
 * NavRoute.buildRoute writes, and the destination reads it back from its arguments as a Video.
 */
object VideoNavType : NavType<Video>(isNullableAllowed = false) {
    override fun put(bundle: Bundle, key: String, value: Video) = bundle.putParcelable(key, value)
    override fun get(bundle: Bundle, key: String): Video? = bundle.getParcelableCompat(key, Video::class.java)
    override fun parseValue(value: String): Video = Gson().fromJson(value, Video::class.java)
}

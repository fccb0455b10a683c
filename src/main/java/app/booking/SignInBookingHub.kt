package app.booking

import android.content.Context
import app.api2.BackendRedirectInterceptor
import app.network.getBaseUrl
import com.proyecto.elcomplex.tgcustom.R
import okhttp3.HttpUrl.Companion.toHttpUrl

/**
 * Missing from the sources; written from its callers, the timetable's and my reservations' view
 * models (each screen stops its hub when it goes): the signed-in member's booking hub on
 * R.string.url_booking_hub with the member's [accessToken], started and its handlers registered,
 * kept as BookingHub.signIn (the settings screen drops it on sign-off). The SignalR client builds
 * its own OkHttp client, so the address takes BackendRedirectInterceptor's server here.
 */
fun signInBookingHub(context: Context, accessToken: String): BookingHub =
    BookingHub(BackendRedirectInterceptor.redirect(getBaseUrl(context, R.string.url_booking_hub).toHttpUrl()).toString(), accessToken)
        .apply {
            start()
            registerHandlers()
        }
        .also { BookingHub.signIn = it }

package testing

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import androidx.test.core.app.ApplicationProvider
import app.prefs.LoginPreferences
import com.google.gson.Gson
import com.zalnerix.common.entities.api.User
import com.zalnerix.common.entities.api.login.LoginAccountsItem
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import stubs.backend.BackendStandIn

/**
 * Starts the backend stand-in with one member of one centre, logs the member in there and stores
 * the session the way the login screen does (LoginPreferences: token, member id, centre). The device
 * is online (the app's cache interceptor asks the connectivity manager).
 */
fun signedInMember(): BackendStandIn {
    resetKoinComposeDefaults()
    val context = ApplicationProvider.getApplicationContext<Context>()
    val connectivity = context.getSystemService(ConnectivityManager::class.java)!!
    shadowOf(connectivity).setNetworkCapabilities(
        connectivity.activeNetwork,
        ShadowNetworkCapabilities.newInstance().also { shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) }
    )
    val backend = BackendStandIn().start()
    backend.addMember("member@gym.example", "member-password", "Alex", "Member", listOf(backend.addCenter(1, "Centre")))
    val body = Gson().toJson(User("member@gym.example", "member-password"))
        .toRequestBody("application/json".toMediaType())
    val answer = OkHttpClient().newCall(Request.Builder().url(backend.url + "members/login").post(body).build())
        .execute().body!!.string()
    val account = Gson().fromJson(answer, Array<LoginAccountsItem>::class.java).first()
    val preferences = LoginPreferences(context)
    preferences.saveAccessToken(account.token)
    preferences.saveMemberId(account.idUser)
    preferences.saveCenter(account.centers.first().id)
    return backend
}

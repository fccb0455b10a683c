package testing

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import app.prefs.LoginPreferences
import com.google.gson.JsonParser
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import stubs.backend.BackendStandIn

/**
 * Puts the device online (the app's cache interceptor asks the connectivity manager; offline, GETs
 * are answered from the cache only), adds a member to the backend stand-in, logs in there and stores the token and member id the
 * way the login stores them (LoginPreferences). Returns the member's username.
 */
fun signIn(backend: BackendStandIn, context: Context): String {
    val connectivity = context.getSystemService(ConnectivityManager::class.java)!!
    shadowOf(connectivity).setNetworkCapabilities(
        connectivity.activeNetwork,
        ShadowNetworkCapabilities.newInstance().also { shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) }
    )
    val username = "member@gym.example"
    val id = backend.addMember(username, "member-password", "Alex", "Member", listOf(backend.addCenter(1, "Centre")))
    val answer = OkHttpClient().newCall(
        Request.Builder().url(backend.url + "members/login")
            .post("""{"username":"$username","password":"member-password"}""".toRequestBody("application/json".toMediaType()))
            .build()
    ).execute().body!!.string()
    val token = JsonParser.parseString(answer).asJsonArray[0].asJsonObject["token"].asString
    LoginPreferences(context).apply { saveAccessToken(token); saveMemberId(id) }
    return username
}

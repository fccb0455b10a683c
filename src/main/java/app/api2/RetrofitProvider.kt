/*
 * Builds a Retrofit for Koin from the scoped Context and OkHttpClient, taking the base URL from
 * the url_base_members string resource through getBaseUrl.
 */
package app.api2

import android.content.Context
import com.proyecto.elcomplex.tgcustom.R
import http.CallAdapterFactory
import okhttp3.OkHttpClient
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import app.network.getBaseUrl

object RetrofitProvider : Function2<Scope, ParametersHolder, Retrofit> {

    override fun invoke(scope: Scope, parameters: ParametersHolder): Retrofit {
        val context = scope.get<Context>()
        val okHttpClient = scope.get<OkHttpClient>()

        // Retrofit rejects a base URL whose path does not end in a slash, so the value getBaseUrl
        // returns must keep that form.
        return Retrofit.Builder()
            .baseUrl(getBaseUrl(context, R.string.url_base_members))
            .client(okHttpClient)
            .addCallAdapterFactory(CallAdapterFactory(0))
            .addConverterFactory(GsonConverterFactory.create())
            .build()
    }
}

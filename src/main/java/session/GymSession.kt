package session

import android.content.Context
import android.os.Bundle
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.auth.api.signin.GoogleSignInOptionsExtension
import com.google.android.gms.common.api.Scope

/**
 * The Google account link of the session (activity data): the options the account must grant,
 * and signing the account out of the app.
 */
class GymSession {
    companion object {
        /** The activity-data scopes the linked Google account must grant. */
        @JvmField
        val fitnessOptions: GoogleSignInOptionsExtension = object : GoogleSignInOptionsExtension {
            override fun getExtensionType(): Int = 3
            override fun toBundle(): Bundle = Bundle()
            override fun getImpliedScopes(): List<Scope> =
                listOf(Scope("https://www.googleapis.com/auth/fitness.activity.read"))
        }

        /** Signs the linked Google account out of the app. */
        @JvmStatic
        fun signOut(context: Context) {
            GoogleSignIn.getClient(context, GoogleSignInOptions.DEFAULT_SIGN_IN).signOut()
        }
    }
}

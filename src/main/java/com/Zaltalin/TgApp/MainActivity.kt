/*
 * Shows the main layout, forces light mode, and passes push data from the launch extras to
 * MainViewModel.handlePush. Types "1", "4", "7" and "9" pass the PUSH_MESSAGE text, type "2"
 * passes the "conversation" parcelable serialised to JSON by Gson, and other types are ignored.
 */
package com.Zaltalin.TgApp

import android.os.Bundle
import android.os.Parcelable
import androidx.appcompat.app.AppCompatDelegate
import ui.base.FontScaleAppCompatActivity
import com.google.gson.Gson
import com.proyecto.elcomplex.tgcustom.databinding.ActivityMainBinding
import org.koin.androidx.viewmodel.ext.android.viewModel
import support.logError
import viewmodel.MainViewModel

class MainActivity : FontScaleAppCompatActivity() {

    /**
     * Obtained through Koin's viewModel delegate, scoped to this activity.
     */
    private val viewModel by viewModel<MainViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val rootView = ActivityMainBinding.inflate(layoutInflater)
        setContentView(rootView.root)

        // Light mode is forced whatever the system setting is.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)

        val bundle: Bundle? = intent.extras
        if (bundle != null) {
            // With no PUSH_TYPE_KEY, the type is empty and matches no branch. A missing PUSH_ID
            // reaches the view model as -1.
            val typePush: String = bundle.getString("PUSH_TYPE_KEY", "")
            val pushId = bundle.getInt("PUSH_ID", -1)
            when {
                typePush == "1" || typePush == "4" || typePush == "7"
                        || typePush == "9"
                -> {
                    val urlDestiny: String = bundle.getString("PUSH_MESSAGE", "")
                    viewModel.handlePush(pushId, typePush, urlDestiny)
                }
                typePush == "2" -> {
                    try {
                        val conversationDestiny = Gson().toJson(bundle.getParcelable<Parcelable>("conversation"))
                        viewModel.handlePush(pushId, typePush, conversationDestiny)
                    } catch (e: Exception) {
                        // If reading or serialising the conversation fails, recordLogout is called
                        // on the view model's preferences before the error is logged, and
                        // handlePush is not called.
                        viewModel.preferences.recordLogout()
                        e.logError(null)
                    }
                }
            }
        }
    }
}

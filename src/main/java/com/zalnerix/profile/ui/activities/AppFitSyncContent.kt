/*
 * Lays out the fit sync screen as a full-size, scrolling white column holding the inflated dialog
 * binding, then connects the hosted fragment's permission callbacks to the activity. A denial
 * finishes the activity without setting a result, and a grant returns RESULT_OK with a true
 * boolean extra before finishing.
 */
package com.zalnerix.profile.ui.activities

import android.app.Activity
import android.content.Intent
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.viewinterop.AndroidViewBinding
import com.proyecto.elcomplex.tgcustom.R
import com.zalnerix.profile.ui.fragments.AppFitFragment

@Composable
fun AppFitSyncContent(
    activity: AppFitSyncActivity
) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(colorResource(id = R.color.white))
            .verticalScroll(rememberScrollState())
    ) {
        AndroidViewBinding(
            AppFitSyncBindingInflater,
            modifier = Modifier.fillMaxSize()
        ) {
            // The update block can run again on recomposition, so the callbacks are reassigned
            // each time; when no fragment is attached, the safe calls leave both callbacks unset.
            val appFitFragment = dialogAppFitSync.getFragment<AppFitFragment>()
            appFitFragment?.onPermissionDenied = {
                activity.finish()
            }
            appFitFragment?.onPermissionGranted = {
                val intent = Intent()
                intent.putExtra("IS_GOOGLE_FIT_SYNC", true)
                activity.setResult(Activity.RESULT_OK, intent)
                activity.finish()
            }
        }
    }
}

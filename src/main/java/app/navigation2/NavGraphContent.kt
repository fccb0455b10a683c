/*
 * Shows the diary tab screen and routes its actions through a NavigationActionHandler that shares
 * the same view model.
 */
package app.navigation2

import android.content.Context

import androidx.compose.runtime.Composable

import app.diary.viewmodel.TabDiaryViewModel
import app.diary.ui2.DiaryTabScreen

@Composable
fun NavGraphContent(
    stateProvider: TabDiaryViewModel,
    context: Context
) {
    DiaryTabScreen(
        tabDiaryViewModel = stateProvider,
        onActionInTab = NavigationActionHandler(context, stateProvider)
    )
}

/*
 * Hosts the home tab's navigation graph, which has a single destination showing ChatScreen, and
 * turns each ChatAction that screen reports into an explicit Intent started from rootContext.
 * Destinations needing data receive it as Intent extras under fixed string keys, so renaming a key
 * here must be mirrored wherever the target activity reads it. An action that matches none of the
 * six branches starts nothing.
 */
package app.home2

import android.content.Context
import android.content.Intent
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.core.os.bundleOf
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import app.ui.chat.ChatScreen
import com.zalnerix.chat.ui.activities.ConversationActivity
import com.zalnerix.chat.ui.activities.ProfessionalForNewChatActivity
import com.zalnerix.chat.ui.activities.VideoCallActivity
import com.zalnerix.qr.ui.QrActivity
import com.zalnerix.settings.ui.SettingsActivity
import com.zalnerix.wallet.activity.WalletComposeActivity

@Suppress("ktlint:standard:function-naming")
@Composable
fun HomeNavHost(
    navController: NavHostController = rememberNavController(),
    rootContext: Context = LocalContext.current,
) {
    // The start destination and the only composable route share one pattern, so the graph opens
    // directly on the chat screen.
    NavHost(
        navController = navController,
        startDestination = HomeConstants.chatHomeTab.routePattern
    ) {
        composable(
            route = HomeConstants.chatHomeTab.routePattern,
            content = {
                ChatScreen(
                    onActionInTab = { action ->
                        if (action is ChatAction.OpenQrAction) {
                            rootContext.startActivity(Intent(rootContext, QrActivity::class.java))
                        } else if (action is ChatAction.OpenSettingsAction) {
                            rootContext.startActivity(Intent(rootContext, SettingsActivity::class.java))
                        } else if (action is ChatAction.OpenWalletAction) {
                            rootContext.startActivity(Intent(rootContext, WalletComposeActivity::class.java))
                        } else if (action is ChatAction.OpenProfessionalAction) {
                            val intent = Intent(
                                rootContext,
                                ProfessionalForNewChatActivity::class.java,
                            )
                            // The selected ProfessionalCategory travels under the key category.
                            intent.putExtra("category", action.data)
                            rootContext.startActivity(intent)
                        } else if (action is ChatAction.OpenConversationAction) {
                            val intent = Intent(rootContext, ConversationActivity::class.java)
                            // Bundled extras carry the conversation plus an explicit null under
                            // staffcategory, so that key is present but holds no value.
                            intent.putExtras(
                                bundleOf(
                                    "conversation" to action.data,
                                    "staffcategory" to null,
                                )
                            )
                            rootContext.startActivity(intent)
                        } else if (action is ChatAction.OpenVideoCallAction) {
                            val intent = Intent(rootContext, VideoCallActivity::class.java)
                            // Video calls opened here are always flagged one-to-one, with roomId
                            // and the token passed under roomId and roomToken.
                            intent.putExtra("isOneToOne", true)
                            intent.putExtra("roomId", action.roomId)
                            intent.putExtra(
                                "roomToken",
                                action.token
                            )
                            rootContext.startActivity(intent)
                        }
                    }
                )
            }
        )
    }
}

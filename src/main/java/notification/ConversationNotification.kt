/*
 * Builds a chat message notification whose tap opens the given intent with the conversation
 * attached as a ConversationActive extra. The base builder supplies the icons, auto-cancel and
 * defaults. Title, text, expanded text, tap action and priority are added here.
 */
package notification

import android.app.Notification
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import androidx.core.app.NotificationCompat
import androidx.core.os.bundleOf
import com.zalnerix.common.entities.uimodel.chat.ConversationActive
import org.koin.core.component.KoinComponent

class ConversationNotification(
    private val senderName: String?,
    private val message: String?,
    private val idConversation: String?,
    private val staffCategoryTitle: String?,
    extra: String?,
) : BaseNotification(), KoinComponent {

    fun buildNotification(context: Context, intent: Intent, isDetail: Boolean): Notification {

        // create builder
        val mBuilder = createBuilder(context)

        // When either the conversation id or the category title is null or blank, the notification
        // keeps only the base builder settings, with no title, text or tap action.
        if (!idConversation.isNullOrBlank() &&
            !staffCategoryTitle.isNullOrBlank()
        ) {

            val contentIntent: PendingIntent?

            val i = intent

            if (!isDetail) {
                // The passed intent is changed in place, not copied. For a non-detail tap its
                // flags are replaced by CLEAR_TASK alone, because assignment drops any earlier
                // flags.
                i.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK
            }

            i.putExtra("PUSH_TYPE_KEY", "2")

            i.putExtras(
                bundleOf(
                    "conversation" to ConversationActive(
                        name = senderName,
                        isGiftActive = true,
                        urlImage = idConversation,
                        message = message,
                        staffCategoryName = staffCategoryTitle,
                        date = null,
                        staffCategoryId = -1,
                        id = idConversation
                    ),
                    "staffcategory" to null
                )
            )

            contentIntent = createPendingIntent(context, i)

            mBuilder.apply {
                // Set the intent that will fire when the user taps the notification
                setContentTitle(senderName)
                setContentText(message)

                // set style expanded or not
                val bigTextStyle = NotificationCompat.BigTextStyle()
                bigTextStyle.bigText(message)
                setStyle(bigTextStyle)

                setContentIntent(contentIntent)
                // Priority 2 is NotificationCompat.PRIORITY_MAX, one step above the generic and
                // workout notifications.
                setPriority(2)
            }
        }

        return mBuilder.build()

    }
}

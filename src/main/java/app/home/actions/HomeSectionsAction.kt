/*
 * Turns clicks on the home centre tab into navigation by starting activities, browser tabs and
 * system intents. HomeSectionsAction is called as a composable that renders TabCenter and hands it
 * callbacks for contact entries, centre sections, the diet card, QR, account selector and wallet.
 * Each callback reads what it needs from CenterViewModel, such as button colour, URLs, ids and
 * flags, and launches on the stored Context. Every web destination goes through one private helper
 * that builds a Custom Tabs intent and shows a toast if anything fails. Among the other launches,
 * only the contact callback catches ActivityNotFoundException.
 */
package app.home.actions

import com.zalnerix.diet.ui.activities.DietActivity
import com.zalnerix.rewards.activities.RewardsTutorialActivity
import com.zalnerix.rewards.activities.RewardsActivity
import com.zalnerix.questionnaires.ui.activities.QuestionnairesActivity
import com.zalnerix.elbemex.ui.activities.ElbeMexActivity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.widget.Toast

import androidx.compose.runtime.Composable
import androidx.core.app.BundleCompat
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.navigation.NavBackStackEntry

import app.center.CenterViewModel
import com.zalnerix.center.activities.AccountSelectorActivity
import app.centertab.TabCenter
import app.rewards.rewardsRoute

import com.proyecto.elcomplex.tgcustom.R
import com.zalnerix.common.entities.api.TypeContact
import com.zalnerix.common.entities.api.diet.DietViewData
import com.zalnerix.common.entities.uimodel.customapp.CenterTabCustomizationType
import com.zalnerix.common.ui.activities.WebViewActivity
import com.zalnerix.notifications.activity.NotificationHistoryActivity
import com.zalnerix.qr.ui.QrActivity
import com.zalnerix.dalvotix.ui.activity.DalvoTixActivity
import com.zalnerix.wallet.activity.WalletComposeActivity

import urls.buildWalletUrl
import wallet.viewmodel.LoyaltyComposeViewModel

/**
 * The context is used for every launch, toast and string lookup; viewModel supplies colours, URLs,
 * ids and flags; tabsViewModel is used only by the loyalty section.
 */
class HomeSectionsAction(
    private val context: Context,
    private val viewModel: CenterViewModel,
    private val tabsViewModel: LoyaltyComposeViewModel
) {

    // Opens the url in a custom tab tinted with the given toolbar color
    private fun openUrlWithTabCustom(url: String?, toolbarColor: Int) {
        // The try covers both building and starting the intent, so any exception, not only a
        // missing browser, ends in the toast instead of escaping the click.
        try {
            val intent = Intent(Intent.ACTION_VIEW)
            val bundle = Bundle()
            // Putting the Custom Tabs session key into the extras, even with a null binder, is
            // what marks this view intent as a Custom Tabs request; without it a browser would
            // open the URL as a plain page.
            BundleCompat.putBinder(bundle, "android.support.customtabs.extra.SESSION", null)
            intent.putExtras(bundle)
            // The toolbar colour and instant-apps extras are hints only; a browser without Custom
            // Tabs support ignores them and just shows the URL.
            intent.putExtra("android.support.customtabs.extra.TOOLBAR_COLOR", toolbarColor)
            intent.putExtra("android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", true)
            intent.data = Uri.parse(url)
            ContextCompat.startActivity(context, intent, null)
        } catch (e: Exception) {
            Toast.makeText(
                context,
                context.getString(R.string.txt_url_browser_not_found),
                Toast.LENGTH_LONG
            ).show()
        }
    }

    /**
     * As a composable operator, an instance is called like a function from a navigation
     * destination and renders TabCenter wired to these callbacks.
     */
    @Composable
    operator fun invoke(
        it: NavBackStackEntry
    ) {
        TabCenter(
            mainCenterViewModel = viewModel,
            onClickContactAction = { data ->
                val toolbarColor = viewModel.getCustomColorForbtn()

                try {
                    // The outer try catches only ActivityNotFoundException, so any other exception
                    // thrown while building or starting an intent still leaves the click handler.
                    when (data.typeContact) {
                        TypeContact.CALL -> {
                            // ACTION_DIAL opens the dialer with the number filled in and the user
                            // still has to place the call, so no call permission is needed; a null
                            // number makes the click do nothing.
                            data.phoneNumber?.let { phone ->
                                val callIntent = Intent(
                                    Intent.ACTION_DIAL,
                                    Uri.parse("tel:$phone")
                                )
                                context.startActivity(callIntent)
                            }
                        }

                        TypeContact.DATE_TECNICAL -> {
                            Toast.makeText(context, "Work in progress", Toast.LENGTH_SHORT)
                                .show()
                        }

                        // Website and external link behave the same; their launch failures are
                        // handled inside the helper and never reach the outer catch below.
                        TypeContact.WEBSITE -> data.urlSite?.let { url ->
                            openUrlWithTabCustom(url, toolbarColor)
                        }

                        TypeContact.LOCATION -> {
                            // Both coordinates are required. For lat 40.4, lng -3.7 and name Gym
                            // the URI is geo:40.4,-3.7?z=16&q=40.4,-3.7(Gym), a map at zoom 16
                            // with a labelled pin at that point.
                            if (data.lat != null && data.lng != null) {
                                val locationIntent = Intent(
                                    Intent.ACTION_VIEW,
                                    Uri.parse(
                                        "geo:${data.lat},${data.lng}"
                                                + "?z=16&q=${data.lat},${data.lng}(${data.name})"
                                    )
                                )
                                context.startActivity(locationIntent)
                            }
                        }

                        TypeContact.SEND_EMAIL -> {
                            // This inner catch gives the email-specific message, so a device
                            // without a mail app never reaches the outer catch and its browser
                            // message.
                            try {
                                data.email?.let { email ->
                                    val email = Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:$email"))
                                    context.startActivity(email)
                                }
                            } catch (_: ActivityNotFoundException) {
                                Toast.makeText(
                                    context,
                                    R.string.txt_contact_email_center_error,
                                    Toast.LENGTH_SHORT
                                ).show()
                            }
                        }

                        TypeContact.EXTERNAL_LINK -> data.urlSite?.let { url ->
                            openUrlWithTabCustom(url, toolbarColor)
                        }

                        // Facebook and Instagram links are plain ACTION_VIEW intents, so the
                        // system picks a matching app or a browser; if none exists, the outer
                        // catch shows the browser-not-found toast.
                        TypeContact.FACEBOOK -> {
                            data.facebook?.let { url ->
                                val facebookIntent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                                context.startActivity(facebookIntent)
                            }
                        }

                        TypeContact.INSTAGRAM -> {
                            data.instagram?.let { url ->
                                val instagramIntent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                                context.startActivity(instagramIntent)
                            }
                        }

                        else -> Unit
                    }
                } catch (_: ActivityNotFoundException) {
                    // This uses the Toast.makeText overload that takes a string resource id
                    // instead of a resolved string.
                    Toast.makeText(
                        context,
                        R.string.txt_url_browser_not_found,
                        Toast.LENGTH_SHORT
                    ).show()
                }
            },
            onClickOptionCenterAction = { section ->
                when (section.sectionType) {
                    CenterTabCustomizationType.VIRTUALS -> {
                        context.startActivity(Intent(context, DalvoTixActivity::class.java))
                    }

                    CenterTabCustomizationType.ACTIVITIES -> {
                        val intent =
                            Intent(context, ElbeMexActivity::class.java).apply {
                                // bundleOf with a null value still writes the key, so the
                                // receiving screen finds elbeMexAction present but null.
                                putExtras(bundleOf("elbeMexAction" to null))
                            }
                        context.startActivity(intent)
                    }

                    CenterTabCustomizationType.NOTIFICATIONS -> {
                        val intent = Intent(
                            context,
                            NotificationHistoryActivity::class.java
                        ).apply {
                            val bundle = Bundle()
                            // Both extras are written even here, with -1 and a null message, so
                            // the keys always exist for the receiving screen.
                            bundle.putInt("idPush", -1)
                            bundle.putString(
                                "message",
                                null
                            )
                            putExtras(bundle)
                        }
                        context.startActivity(intent)
                    }

                    CenterTabCustomizationType.TRAINING -> {
                        // The workout screen is started by its fully qualified class name, not a
                        // class reference, so this file imports nothing from it and the name is
                        // resolved only at launch time.
                        context.startActivity(Intent().setClassName(context, "com.zalnerix.workout.activities.SelfAssignedWorkoutListActivity"))
                    }

                    CenterTabCustomizationType.QUESTIONNAIRES -> {
                        context.startActivity(Intent(context, QuestionnairesActivity::class.java))
                    }

                    CenterTabCustomizationType.REWARDS -> {
                        // The tutorial flag picks the destination. If the tutorial is done, the
                        // rewards screen opens with a navigation target. If not, the tutorial
                        // screen opens with openBeforeRewards set.
                        if (viewModel.isRewardsTutorialDone()) {
                            val intent = Intent(context, RewardsActivity::class.java).apply {
                                val bundle = Bundle()
                                // The route's pattern string, not a filled-in route, is what the
                                // rewards screen receives as specificNavigation.
                                val rewardsRoute = rewardsRoute.routePattern
                                bundle.putString("specificNavigation", rewardsRoute)
                                putExtras(bundle)
                            }
                            context.startActivity(intent)
                        } else {
                            val intent = Intent(context, RewardsTutorialActivity::class.java).apply {
                                val bundle = Bundle()
                                bundle.putBoolean("openBeforeRewards", true)
                                putExtras(bundle)
                            }
                            context.startActivity(intent)
                        }
                    }

                    CenterTabCustomizationType.FEES -> {
                        val intent = Intent(
                            context,
                            WebViewActivity::class.java
                        ).apply {
                            val bundle = Bundle()
                            val email = viewModel.getEmail()
                            val cId = viewModel.getCenterId().toInt()
                            // The URL is the wallet base from buildWalletUrl, built from the
                            // centre id as Int and the member email, with the fee redirect suffix
                            // appended as-is and no separator added.
                            bundle.putString(
                                "URL_CUSTOM",
                                buildWalletUrl(
                                    cId,
                                    context,
                                    email
                                )
                                        + context.getString(R.string.url_base_easy_query_redirect_fee)
                            )
                            // CUSTOM_COLOR reuses the same button colour that the Custom Tabs
                            // toolbar gets, so the web view matches the rest of the centre UI.
                            bundle.putInt("CUSTOM_COLOR", viewModel.getCustomColorForbtn())
                            putExtras(bundle)
                        }
                        context.startActivity(intent)
                    }

                    CenterTabCustomizationType.SERVICES -> {
                        val intent = Intent(
                            context,
                            WebViewActivity::class.java
                        ).apply {

                            val bundle = Bundle()
                            val email = viewModel.getEmail()
                            val cId = viewModel.getCenterId().toInt()
                            // Only the appended suffix resource differs from the fees branch;
                            // colour and base URL are built the same way.
                            bundle.putString(
                                "URL_CUSTOM",
                                buildWalletUrl(
                                    cId,
                                    context,
                                    email
                                )
                                        + context.getString(R.string.url_base_easy_query_redirect_services)
                            )
                            bundle.putInt("CUSTOM_COLOR", viewModel.getCustomColorForbtn())
                            putExtras(bundle)
                        }
                        context.startActivity(intent)
                    }

                    CenterTabCustomizationType.CAPACITY -> {
                        // The occupation URL is passed on without a null check; the helper's broad
                        // catch turns a missing or unusable URL into its toast.
                        val url = viewModel.getOccupationUrl()
                        openUrlWithTabCustom(url, viewModel.getCustomColorForbtn())
                    }

                    CenterTabCustomizationType.EXTERNAL_BOOKINGS -> {
                        // A null external booking URL makes the click a no-op.
                        viewModel.getUrlExternalBooking()?.let { url ->
                            openUrlWithTabCustom(url, viewModel.getCustomColorForbtn())
                        }
                    }

                    CenterTabCustomizationType.EXTERNAL_BOOKINGS_SECONDARY -> {
                        if (viewModel.getUrlSecondaryExternalBooking() != null) {
                            // The getter is read twice, once to test for null and again for the
                            // value that is opened.
                            val url = viewModel.getUrlSecondaryExternalBooking()
                            openUrlWithTabCustom(url, viewModel.getCustomColorForbtn())
                        }
                    }

                    CenterTabCustomizationType.LOYALTY -> {
                        // Loyalty hands a SettingsClickLambda built on the context to the tabs
                        // view model, which decides what is opened.
                        tabsViewModel.getSchemaExternalApp(SettingsClickLambda(context))
                    }

                    CenterTabCustomizationType.EXTERNAL_APP -> {
                        // A null targetUrl does nothing; otherwise the view model performs the
                        // launch through ExternalAppLauncher.
                        section.targetUrl?.let {
                            viewModel.launchExternalApp(ExternalAppLauncher(context), it)
                        }
                    }

                    CenterTabCustomizationType.CUSTOM -> {
                        // Unlike EXTERNAL_APP, targetUrl is not null-checked here, so a missing
                        // value relies on the helper's catch.
                        openUrlWithTabCustom(section.targetUrl, viewModel.getCustomColorForbtn())
                    }

                    else -> Unit
                }
            },
            onClickDietOptionAction = { data ->
                when (data.codeError) {
                    // Code 6006 always opens the diet screen in its error state and passes along
                    // whether the member may create a diet.
                    6006 -> {
                        val intent =
                            Intent(context, DietActivity::class.java).apply {
                                val bundle = Bundle()
                                bundle.putParcelable(
                                    "dietDay",
                                    DietViewData(
                                        isError = true,
                                        canCreateDiet = viewModel.canMemberCreateDiet
                                    )
                                )
                                putExtras(bundle)
                            }
                        context.startActivity(intent)
                    }
                    // These codes only open the diet screen when the member can create a diet
                    6004, 6005 -> {
                        // Inside this branch canCreateDiet is always true and isError is false;
                        // when the member cannot create a diet, the click does nothing.
                        if (viewModel.canMemberCreateDiet) {
                            val intent =
                                Intent(context, DietActivity::class.java).apply {
                                    val bundle = Bundle()
                                    bundle.putParcelable(
                                        "dietDay",
                                        DietViewData(
                                            isError = false,
                                            canCreateDiet = viewModel.canMemberCreateDiet
                                        )
                                    )
                                    putExtras(bundle)
                                }
                            context.startActivity(intent)
                        }
                    }

                    else -> {
                        // Any other code, including a normal result, opens the diet screen on the
                        // clicked day and position taken from the card data.
                        val intent =
                            Intent(context, DietActivity::class.java).apply {
                                val bundle = Bundle()
                                bundle.putParcelable(
                                    "dietDay",
                                    DietViewData(data.dietDay, data.dietPosition)
                                )
                                putExtras(bundle)
                            }
                        context.startActivity(intent)
                    }
                }
            },
            onClickQR = {
                val intent = Intent(
                    context,
                    QrActivity::class.java
                )
                context.startActivity(intent)
            },
            onOpenAccountSelector = {
                val intent = Intent(
                    context,
                    AccountSelectorActivity::class.java
                )
                context.startActivity(intent)
            }, onClickWallet = {
                context.startActivity(Intent(context, WalletComposeActivity::class.java))
            }
        )
    }
}

/*
 * Renders the shop highlights screen as one lazy column: a header with a QR action, the member's
 * full name, a tab area, then the content for the selected tab. Which tabs exist is recomputed on
 * every composition from center and member permission settings. stateTabs holds the selected index
 * into that list. Colours come from the custom app repository, and clicks go to the caller's
 * callbacks, with plan and credit clicks extended by the primary colour.
 */
package shop.rewards

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.proyecto.elcomplex.tgcustom.R
import components.CardSectionWithColor
import app.ui.components.HeaderAssistant
import app.ui.components.HeaderAssistantConfig
import app.ui.components.TabsRow
import org.koin.androidx.compose.koinViewModel
import app.rewards.ui.RewardsScreen
import app.rewards.ui.WalletScreen
import app.ui.theme.headerTextStyle
import theme.labelTextStyle
import wallet.viewmodel.SettingsComposeViewModel

@Composable
fun ShopHighlightsScreen(
    session: SettingsComposeViewModel = koinViewModel(),
    onClickQr: () -> Unit,
    onClickPlansCredits: (token: String, centerId: String, color: Int) -> Unit,
    onClickShowTutorial: () -> Unit,
    onClickRequestRewards: () -> Unit,
    onClickAccessToRewards: () -> Unit
) {
    // Tabs offered depend on the center's permissions
    val lambdaWithNames = ArrayList<Pair<DiaryClickLambda, String>>()
    // Rewards is added first when the center enables rewards for members, so it takes index 0
    // whenever present.
    if (session.settingsRepository.getSettings().centerPermission.isActiveRewardForMembers) {
        lambdaWithNames.add(DiaryClickLambda.REWARDS to stringResource(R.string.txt_points))
    }
    // Plans and credits needs both the center's premium flag and the member's premium service
    // flag; if rewards is also on, this tab lands at index 1.
    if (session.settingsRepository.getSettings().centerPermission.isActivePremium && session.settingsRepository.getMemberPermissionDataSettings().isActiveServicePremiun) {
        lambdaWithNames.add(DiaryClickLambda.PLANS_CREDITS to stringResource(R.string.txt_plans_and_credits))
    }
    // Selected tab index, kept across recompositions; only the TabsRow callback changes it, so
    // with a single tab it stays 0.
    val stateTabs = remember { mutableStateOf(0) }
    // The stored Long is converted to ULong and passed to Color's packed-value constructor, so it
    // is read as Compose's internal colour bits rather than as an ARGB Int; textColor follows the
    // same path.
    val fullColor: Color = Color(session.settingsRepository.customAppRepository.getPrimaryColorLong().toULong())
    val textColor: Color = Color(session.settingsRepository.customAppRepository.getButtonTextColorLong().toULong())
    LazyColumn {
        item {
            // The right-icon click triggers the QR callback, and the header is tinted with the
            // primary colour.
            HeaderAssistant(
                HeaderAssistantConfig(
                    onClickRightIcon = { onClickQr() },
                    isWallet = true,
                    walletActive = true,
                    iconLeft = R.drawable.ic_qr,
                    customColor = fullColor
                )
            )
        }
        item {
            // Null name parts become empty strings, so a member without a last name renders as the
            // first name followed by a space.
            val user = session.settingsRepository.getPersonalData()
            Text(
                text = String.format("%s %s", user.name.orEmpty(), user.lastName.orEmpty()),
                modifier = Modifier.padding(
                    start = dimensionResource(R.dimen.margin_left),
                    top = dimensionResource(R.dimen.margin_vertical),
                    end = dimensionResource(R.dimen.margin_right),
                    bottom = dimensionResource(R.dimen.margin_general_low)
                ),
                style = headerTextStyle()
            )
            // Only two permission checks feed the list, so its size is 0, 1 or 2; with 0 no tab
            // area is drawn.
            when (lambdaWithNames.size) {
                1 -> {
                    Row(modifier = Modifier.fillMaxWidth()) {
                        // Equal weights on this column and the spacer below give the single label
                        // the left half of the row.
                        Column(modifier = Modifier.weight(1f, true)) {
                            Text(
                                text = lambdaWithNames.first().second,
                                modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp),
                                color = fullColor,
                                textAlign = TextAlign.Center,
                                style = labelTextStyle()
                            )
                            // Draws a coloured underline of height 2 beneath the label, so the
                            // lone label looks like a selected tab.
                            CardSectionWithColor(
                                color = fullColor,
                                height = 2
                            )
                        }
                        Spacer(modifier = Modifier.weight(1f, true))
                    }
                }

                2 -> {
                    // Every tab is passed as enabled; tapping the second tab sets stateTabs to 1,
                    // which recomposes the content item below.
                    TabsRow(
                        listTabs = lambdaWithNames.map { it.second to true },
                        selectedIndex = stateTabs.value,
                        color = fullColor
                    ) {
                        stateTabs.value = it
                    }
                }
            }
        }
        // This guard keeps the index lookup below from running on an empty list.
        if (lambdaWithNames.isNotEmpty()) {
            item {
                // For example, with both tabs present and stateTabs at 1, this picks PLANS_CREDITS
                // and shows the wallet.
                when (lambdaWithNames[stateTabs.value].first) {
                    DiaryClickLambda.REWARDS -> {
                        RewardsScreen(
                            modifier = Modifier.fillMaxSize(),
                            primaryColor = fullColor,
                            primaryButtonColor = textColor,
                            onClickRequestRewards = onClickRequestRewards,
                            onClickAccessToRewards = onClickAccessToRewards,
                            onClickShowTutorial = onClickShowTutorial
                        )
                    }

                    DiaryClickLambda.PLANS_CREDITS -> {
                        // Unlike the rest of the screen, the wallet receives the raw colour Longs;
                        // its two-argument click is widened to the caller's three-argument
                        // callback by appending getPrimaryColor(), which is read when the click
                        // happens.
                        WalletScreen(
                            modifier = Modifier.fillMaxSize(),
                            backgroundColor = session.settingsRepository.customAppRepository.getPrimaryColorLong(),
                            contentColor = session.settingsRepository.customAppRepository.getButtonTextColorLong(),
                            onClickPlansCredits = { token, centerId ->
                                onClickPlansCredits(token, centerId, session.settingsRepository.customAppRepository.getPrimaryColor())
                            }
                        )
                    }
                }
            }
        }
    }
}

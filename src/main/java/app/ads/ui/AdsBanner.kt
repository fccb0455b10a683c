/*
 * Shows an ad as a dialog with a close toolbar, a photo body and an optional call-to-action
 * button. Every way out reports back through onClickCommercial with the ad id. Closing passes
 * nulls for the section and url. The button passes a GymSection for section ads, the url for web
 * ads, or nulls otherwise.
 */
package app.ads.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import com.proyecto.elcomplex.tgcustom.R
import com.zalnerix.common.entities.api.ads.AdsData
import com.zalnerix.common.entities.api.ads.AdsType
import app.gym.GymSection
import app.gym.GymSpacer
import app.ui.components.CardSection
import app.ui.components.ToolbarConfig
import app.ui.components.header
import app.ui.support.ActionButton
import androidx.compose.ui.res.colorResource

/**
 * startTime and endTime are not read here and are passed straight through to the button.
 */
@Composable
fun AdsBanner(
    enabled: Boolean,
    ads: AdsData,
    startTime: Long,
    endTime: Long,
    onClickCommercial: (String, GymSection?, String?) -> Unit
) {

    // Dismiss requests do not change this flag, so the dialog stays on screen until the caller
    // recomposes with enabled set to false.
    if (enabled) {
        Dialog(
            onDismissRequest = { onClickCommercial(ads.id, null, null) },
            properties = DialogProperties(
                dismissOnBackPress = true,
                dismissOnClickOutside = true,
                usePlatformDefaultWidth = true
            )
        ) {
            Scaffold(
                topBar = {
                    Column(
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        // The close icon reports the same nulls as onDismissRequest, so the caller
                        // cannot tell a close tap from a back press or an outside tap.
                        header(
                            toolbarConfig = ToolbarConfig(
                                isClose = true,
                                onClickClose = { onClickCommercial(ads.id, null, null) },
                                colorComponent = colorResource(R.color.white)
                            ),
                            0.dp
                        )
                        CardSection(
                            modifier = Modifier
                                .padding(horizontal = 16.dp)
                        )
                    }
                },
                bottomBar = {
                    Box(
                        contentAlignment = Alignment.TopStart,
                        modifier = Modifier
                            .padding(start = 24.dp, end = 24.dp, bottom = 48.dp)
                            .fillMaxWidth()
                    ) {
                        // The button exists only when the ad has ctaText; without it the bottom
                        // bar holds only the spacer.
                        ads.ctaText?.let {
                            ActionButton(
                                millisStart = startTime,
                                millisEnd = endTime,
                                textContent = it,
                                onButtonClick = {
                                    when (ads.type) {
                                        // The match is on the type's id value. For example, an ad
                                        // with section 3 yields the GymSection whose sectionId is
                                        // 3, or null when none matches or the section is null.
                                        AdsType.SECTION.id -> {
                                            // Resolve the ad's section number to a gym section, if one matches
                                            val sectionId = ads.section?.let { section ->
                                                GymSection.values().firstOrNull { g -> g.sectionId == section }
                                            }
                                            // A section that does not resolve still reports the
                                            // click, with a null section.
                                            onClickCommercial(ads.id, sectionId, null)
                                        }
                                        AdsType.WEB.id -> {
                                            // ads.url is forwarded as it is, with no check.
                                            onClickCommercial(ads.id, null, ads.url)
                                        }
                                        else -> {
                                            // Any other type id reports the click with no target,
                                            // just like a dismiss.
                                            onClickCommercial(ads.id, null, null)
                                        }
                                    }
                                },
                                buttonModifier = Modifier
                                    .align(Alignment.Center),
                                enabled = true
                            )
                        }
                        GymSpacer()
                    }
                }
            ) { paddingValues ->
                AdsPhotoContent(ads, paddingValues)
            }
        }
    }
}

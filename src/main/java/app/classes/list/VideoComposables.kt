/*
 * Builds the video catalogue UI in Compose: a screen that shows categories as titled horizontal
 * rows, or a flat list when the view model's videos flow is non-empty, plus a card that gates
 * premium videos behind a dialog. The screen collects categoriesState and videos from
 * DalvoTixViewModel, sends each typed query to onUpdateQueryInput and calls onResume on ON_RESUME.
 * The card keeps its own dialog flag, and both its click handler and its alpha depend on isFree
 * and url. Callers supply the navigation and confirm callbacks, and the primary color is threaded
 * down to each card's dialog.
 */
package app.classes.list

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.absoluteOffset
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.proyecto.elcomplex.tgcustom.R
import com.zalnerix.common.entities.api.Category
import com.zalnerix.common.entities.api.Video
import com.zalnerix.commonfunctions.composable.OnLifecycleEvent
import org.koin.androidx.compose.getViewModel
import app.dalvotix.viewmodel.DalvoTixViewModel
import app.ui.cards.ClickableCard
import app.ui.components.SeparatorLine
import levelresult.ConfirmDialog
import app.ui.theme.cardTitleStyle
import app.ui.theme.sectionTitleTextStyle

@Composable
fun showVideoGroup(
    group: Category,
    color: Long,
    onClickCard: (Video) -> Unit,
    onClickDialogConfirm: () -> Unit,
) {
    // The Column is always emitted, but a category whose videos list is null or empty renders
    // nothing inside it, so empty groups take no visible space.
    Column(modifier = Modifier.fillMaxWidth()) {
        if (!group.videos.isNullOrEmpty()) {
            Row {
                Text(
                    group.title ?: "",
                    modifier = Modifier.padding(start = 16.dp, top = 16.dp, end = 16.dp),
                    style = sectionTitleTextStyle()
                )
            }
            Row(modifier = Modifier.fillMaxWidth()) {
                SeparatorLine(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(start = 16.dp, top = 16.dp, end = 16.dp)
                )
            }
            LazyRow(modifier = Modifier.padding(start = 8.dp, top = 24.dp, end = 8.dp, bottom = 16.dp)) {
                // The null check above lets the smart cast pass group.videos here as non-null. Each
                // card is a fixed-size row item (VideoListItemContent).
                items(group.videos.size) {
                    // The call returns a function that is then applied to the LazyItemScope and
                    // the item index, with the whole list passed so it can pick item "it"; the
                    // trailing 0 is passed through unchanged.
                    VideoListItemContent(group.videos, color, onClickCard, onClickDialogConfirm, 0)(this, it)
                }
            }
        }
    }
}

@Composable
fun showVideoCard(
    modifier: Modifier = Modifier,
    color: Long,
    video: Video,
    onClickCard: (Video) -> Unit,
    onClickDialogConfirm: () -> Unit,
) {
    // Each card remembers its own dialog flag, so opening the dialog on one card leaves every
    // other card's dialog closed.
    var showPremiumDialog by remember { mutableStateOf(false) }
    // Free videos always open. Premium videos open only when they carry a url. A premium video
    // with a null or empty url shows the dialog instead of calling onClickCard.
    val onClick = {
        if (!video.isFree) {
            if (video.url.isNullOrEmpty()) {
                showPremiumDialog = true
            } else {
                onClickCard(video)
            }
        } else {
            onClickCard(video)
        }
    }

    ClickableCard(modifier = modifier, onClick = onClick) {
        Row(
            modifier = Modifier
                .fillMaxSize()
                .alpha(
                    when {
                        // Uses the same test as onClick, so exactly the cards that would open the
                        // dialog are dimmed to 0.4. For example, isFree=false with url=null gives
                        // 0.4, while isFree=false with a url gives 1.
                        !video.isFree -> if( video.url.isNullOrEmpty()) 0.4f else 1f
                        else -> 1f
                    }
                ),
        ){
            // Weights 4.8 and 5.2 sum to 10, so the image takes 48% of the row width and the text
            // column takes 52%.
            Box(modifier = Modifier.weight(4.8f)) {
                AsyncImage(
                    model = ImageRequest.Builder(LocalContext.current)
                        .data(video.image.url)
                        .build(),
                    contentDescription = null,
                    modifier = Modifier
                        .fillMaxWidth()
                        .fillMaxHeight()
                        .background(colorResource(id = R.color.gray)),
                    contentScale = ContentScale.Crop
                )
                // The badge depends only on isFree, so a premium video that has a url still shows
                // it, even though it plays without the dialog.
                if(!video.isFree) {
                    Image(
                        painter = painterResource(id = R.drawable.ic_premium),
                        contentDescription = null,
                        modifier = Modifier
                            .size(36.dp)
                            .align(Alignment.TopEnd)
                            .absoluteOffset(x = -9.dp, y = 9.dp)
                            .background(Color.White, RoundedCornerShape(50))
                            .padding(5.dp)
                    )
                }
            }


            Box(modifier = Modifier.weight(5.2f).fillMaxHeight()) {
                Text(
                    video.title ?: "Title not found",
                    modifier = Modifier
                        .padding(start = 13.dp, top = 8.dp, end = 12.dp, bottom = 2.dp)
                        .align(Alignment.TopStart),
                    maxLines = 4,
                    style = cardTitleStyle()
                )
                // The play icon is always drawn at the bottom start, and the check icon, when
                // shown, sits at the bottom end of the same box.
                Image(
                    painter = painterResource(id = R.drawable.ic_play_virtual),
                    contentDescription = null,
                    modifier = Modifier
                        .size(38.dp)
                        .padding(start = 10.dp, bottom = 6.dp)
                        .align(Alignment.BottomStart)
                )
                // The green check appears only for validated videos, and it is tinted from a
                // resource color rather than the theme.
                if (video.isValidated) {
                    val imageModifier = Modifier.size(38.dp).padding(end = 12.dp).align(Alignment.BottomEnd)
                    val tintColor = colorResource(id = R.color.status_green)

                    Image(painter = painterResource(id = R.drawable.ic_check_cicle_line),
                        contentDescription = null,
                        modifier = imageModifier,
                        colorFilter = ColorFilter.tint(tintColor)
                    )
                }
            }
        }
    }

    // The dialog is placed after the card, not inside it, and its visibility follows
    // showPremiumDialog. onDismiss clears the flag, while onConfirm is passed straight through as
    // the caller's callback.
    ConfirmDialog(
        show = showPremiumDialog,
        title = stringResource(id = R.string.txt_content_premium),
        text = stringResource(id = R.string.txt_content_premium_subscription),
        confirmText = stringResource(id = R.string.btn_txt_accept),
        dismissText = stringResource(id = R.string.btn_txt_cancel),
        onDismiss = {
            showPremiumDialog = false
        },
        onConfirm = onClickDialogConfirm,
        color = color
    )
}

@Composable
fun showVideoListScreen(
    onClickBack: () -> Unit,
    onClickCard: (Video) -> Unit,
    viewModel: DalvoTixViewModel = getViewModel(),
    onClickDialogConfirm: () -> Unit,
) {

    // Both flows are collected as state, so a new categories or videos emission recomposes the
    // list below.
    val categories = viewModel.categoriesState.collectAsState()
    val videos = viewModel.videos.collectAsState()
    // The color is read directly from the repository on each composition rather than collected
    // from a flow.
    val color = viewModel.settingsRepository.customAppRepository.getPrimaryColorLong()
    // The query is held locally as well as forwarded, so the text field shows each keystroke
    // without waiting for the view model to update.
    var query by remember { mutableStateOf("") }

    LazyColumn(modifier = Modifier.fillMaxWidth()) {
        item {
            IconButton(onClick = onClickBack) {
                Icon(imageVector = Icons.Default.ArrowBack, contentDescription = null)
            }
        }
        item {

        }
        item {
            OutlinedTextField(
                value = query,
                onValueChange = { newTxt ->
                    query = newTxt
                    viewModel.onUpdateQueryInput(etInput = newTxt)
                },
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(8.dp),
                label = { Text("Find") },
                leadingIcon = {
                    Icon(
                        painter = painterResource(id = R.drawable.ic_search),
                        contentDescription = "Search Icon"
                    )
                },
                singleLine = true
            )
        }
        // Three outcomes: with no categories, a single text item is shown; with categories and an
        // empty videos list, one group row is shown per category; otherwise the flat videos list
        // replaces the groups.
        if (categories.value.isEmpty()) {
            item {
                Text(text = stringResource(id = R.string.txt_content_premium))
            }
        } else {
            if (videos.value.isEmpty()) {
                // With 3 categories and videos empty, this emits 3 items, each a titled horizontal
                // row, or nothing visible for a category whose videos are empty.
                items(categories.value) {
                    showVideoGroup(
                        group = it,
                        color = color,
                        onClickCard = onClickCard,
                        onClickDialogConfirm = onClickDialogConfirm
                    )
                }
            } else {
                // With 5 entries in videos, this emits 5 items regardless of how many categories
                // exist.
                items(videos.value.size) {
                    VideoGridItemContent(videos.value, color, onClickCard, onClickDialogConfirm, 0)(this, it)
                }
            }
        }

    }

    // Only ON_RESUME is handled here, so the view model's onResume runs each time the helper
    // reports that event.
    OnLifecycleEvent { event ->
        if (event == Lifecycle.Event.ON_RESUME) {
            viewModel.onResume()
        }
    }
}

/*
 * Renders one exercise as a Compose list row: a 40dp thumbnail loaded through Coil, the name with
 * an optional one-line specifications text, and a 20dp trailing slot. What the trailing slot shows
 * depends on readOnly, then on enabled with showProgress and showCompleteIcon, then on selected.
 * Taps on the whole card call onClick. A long press, or the menu icon in the trailing slot, calls
 * onClickMenuActions. The state value decides whether a small status badge is drawn over the
 * thumbnail.
 */
package app.editparam

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import icons.menuIcon
import com.zalnerix.common.entities.uimodel.workout.workoutlist.StateExercise
import com.proyecto.elcomplex.tgcustom.R
import coil.compose.AsyncImage
import coil.request.ImageRequest
import icons.progressIcon
import icons.readOnlyIcon
import icons.completeIcon
import app.ui.theme.subtitleTextStyle
import app.ui.theme.titleTextStyle

/**
 * The caller's modifier is applied to the inner content Row, not to the clickable outer Column, so
 * it cannot change the touch target or the minimum height.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun ExerciseCard(
    modifier: Modifier = Modifier,
    tint: Color,
    photo: Any,
    name: String,
    specifications: String,
    readOnly: Boolean = false,
    selected: Boolean = false,
    enabled: Boolean,
    showProgress: Boolean,
    showCompleteIcon: Boolean,
    state: StateExercise,
    showSpecifications: Boolean = true,
    trailingIcon: Painter? = null,
    onClick: (() -> Unit)? = null,
    onClickMenuActions: () -> Unit,
) {
    // Read once during composition so the ImageRequest builder below has a Context.
    val context = LocalContext.current

    // The minimum height comes from a dimension resource, so the row can grow taller but never
    // shrinks below that value even when specifications are hidden.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .heightIn(min = dimensionResource(R.dimen.workout_base_exercise_height))
            .combinedClickable(
                enabled = onClick != null && !readOnly,
                // A long press opens the actions menu while the card is not enabled
                onLongClick = {
                    if (!enabled) {
                        // This runs only when the whole gesture is enabled, so a long press does
                        // nothing if onClick is null or readOnly is true, even when enabled is
                        // false.
                        onClickMenuActions()
                    }
                },
                onClick = {
                    onClick?.invoke()
                }
            )
    ) {
        Row(
            modifier = modifier
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Row(
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The gray background shows through wherever the image has not drawn, for example
                // while loading or when the request yields nothing.
                Box(
                    modifier = Modifier
                        .size(40.dp)
                        .clip(RoundedCornerShape(5.dp))
                        .background(colorResource(R.color.gray_tint_icon))
                ) {
                    // Photo is typed Any and passed straight to data(), so any model type Coil can
                    // map is accepted here. Crop fills the 40dp square and trims the overflow.
                    AsyncImage(
                        model = ImageRequest.Builder(context)
                            .data(photo)
                            .build(),
                        contentDescription = null,
                        modifier = Modifier
                            .fillMaxSize(),
                        contentScale = ContentScale.Crop
                    )
                    // Only these two states get a badge; every other state leaves the thumbnail
                    // uncovered.
                    if (state == StateExercise.COMPLETED || state == StateExercise.CANCELED) {
                        // A 20dp white circle centred on the 40dp thumbnail, so the badge covers
                        // the middle half of the image.
                        Box(
                            modifier = Modifier
                                .size(20.dp)
                                .clip(CircleShape)
                                .background(colorResource(R.color.white))
                                .align(Alignment.Center)
                        ) {
                            // The non-null assertion makes iconResource a precondition for
                            // COMPLETED and CANCELED: if it is null, composition throws a
                            // NullPointerException.
                            Image(
                                painter = painterResource(id = state.iconResource!!),
                                contentDescription = null,
                                modifier = Modifier
                                    .fillMaxSize()
                                    .align(Alignment.Center)
                            )
                        }
                    }
                }
            }
            // weight(1f) gives this column all the width left after the thumbnail and the 20dp
            // trailing slot. For example, in a 360dp row it gets 300dp, minus 16dp of horizontal
            // padding.
            Column(
                modifier = Modifier
                    .weight(1f)
                    .fillMaxHeight()
                    .padding(horizontal = 8.dp, vertical = 15.dp)
            ) {
                // With specifications hidden, the name may wrap to a second line and use the space
                // the subtitle would have taken.
                Text(
                    text = name,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = if (showSpecifications) 1 else 2,
                    style = titleTextStyle()
                )
                if (showSpecifications) {
                    Text(
                        text = specifications,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = subtitleTextStyle()
                    )
                }
            }
            // The trailing slot has a fixed width of 20dp. Every icon branch below centres its
            // content vertically inside it.
            Box(
                modifier = Modifier
                    .fillMaxHeight()
                    .width(20.dp)
                    .clip(CircleShape)
            ) {
                // readOnly is checked first, so it overrides enabled, showProgress and selected.
                // If no branch matches (not readOnly, no progress shown, and selected), the slot
                // stays empty.
                if (readOnly) {
                    Column(
                        modifier = Modifier.fillMaxHeight(),
                        verticalArrangement = Arrangement.Center,
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        Icon(
                            imageVector = readOnlyIcon,
                            contentDescription = null,
                            tint = tint
                        )
                        trailingIcon?.let {
                            Image(
                                painter = it,
                                contentDescription = null
                            )
                        }
                    }
                } else if (enabled && showProgress) {
                    // showCompleteIcon is read only when the progress branch is taken, so it has
                    // no effect unless enabled and showProgress are both true.
                    if (showCompleteIcon) {
                        Column(
                            modifier = Modifier.fillMaxHeight(),
                            verticalArrangement = Arrangement.Center,
                            horizontalAlignment = Alignment.CenterHorizontally
                        ) {
                            // aspectRatio(1f) keeps the icon square within the 20dp width. SrcIn
                            // recolours only the icon's opaque pixels with tint and leaves the
                            // white circular background as it is.
                            Image(
                                imageVector = completeIcon,
                                contentDescription = null,
                                modifier = Modifier
                                    .aspectRatio(1f)
                                    .background(colorResource(R.color.white), CircleShape),
                                colorFilter = ColorFilter.tint(tint, BlendMode.SrcIn)
                            )
                            // Here the 4dp gap is always added, even when there is no
                            // trailingIcon.
                            Spacer(modifier = Modifier.height(4.dp))
                            trailingIcon?.let {
                                Image(
                                    painter = it,
                                    contentDescription = null
                                )
                            }
                        }
                    } else {
                        Column(
                            modifier = Modifier.fillMaxHeight(),
                            verticalArrangement = Arrangement.Center,
                            horizontalAlignment = Alignment.CenterHorizontally
                        ) {
                            // The in-progress icon uses a fixed gray from resources instead of the
                            // caller's tint, so it looks the same whatever tint is passed.
                            Image(
                                imageVector = progressIcon,
                                contentDescription = null,
                                colorFilter = ColorFilter.tint(
                                    colorResource(R.color.gray_tint_icon),
                                    BlendMode.SrcIn
                                )
                            )
                            Spacer(modifier = Modifier.height(4.dp))
                            trailingIcon?.let {
                                Image(
                                    painter = it,
                                    contentDescription = null
                                )
                            }
                        }
                    }
                } else if (!selected) {
                    // The menu icon is shown only in the fallback state: not readOnly, progress
                    // not shown, and not selected.
                    Column(
                        modifier = Modifier.fillMaxHeight(),
                        verticalArrangement = Arrangement.Center,
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        // The icon has its own clickable, so the menu can be opened from here even
                        // when the card's combinedClickable is disabled, for example when onClick
                        // is null.
                        Icon(
                            imageVector = menuIcon,
                            contentDescription = null,
                            modifier = Modifier.clickable { onClickMenuActions() },
                            tint = tint
                        )
                        // Unlike the progress branches, this Spacer is inside the let, so the 4dp
                        // gap appears only when a trailingIcon is supplied.
                        trailingIcon?.let {
                            Spacer(modifier = Modifier.height(4.dp))
                            Image(
                                painter = it,
                                contentDescription = null
                            )
                        }
                    }
                }
            }
        }
    }
}

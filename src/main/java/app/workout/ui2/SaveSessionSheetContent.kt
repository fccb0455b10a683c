/*
 * Renders the save-session form as one lazy list item: a header with a back arrow, a title and
 * description, a session-name field, an image box with an edit button, a favourites switch, and
 * save and discard buttons. Every value shown comes from the constructor, and every user action
 * leaves through a callback or through the shared photoPickerVisible flag. The instance stores no
 * state of its own, so the form shows a changed name, image or favourite value only after the
 * caller builds a new instance with it.
 */
package app.workout.ui2

import android.net.Uri
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.FloatingActionButton
import androidx.compose.material.Icon
import androidx.compose.material.Switch
import androidx.compose.material.SwitchDefaults
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material.icons.filled.PhotoCamera
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.proyecto.elcomplex.tgcustom.R
import app.ui.components.Header
import app.ui.components.ToolbarConfig
import app.ui.components.TextField
import app.ui.components.PrimaryButton
import app.ui.components.TextButton
import app.ui.theme.bodyStyle
import app.ui.theme.titleStyle

/**
 * text, imageUri and isFavourite are plain values taken at construction, so each instance draws
 * one fixed form. Edits come back to the caller only through onTextChange, onFavouriteChange,
 * onSave, onDiscard and photoPickerVisible.
 */
class SaveSessionSheetContent(
    private val onDiscard: () -> Unit,
    private val text: String,
    private val onTextChange: (String) -> Unit,
    private val changedFlags: Int,
    private val keyboardController: SoftwareKeyboardController?,
    private val focusRequester: FocusRequester,
    private val imageUri: Uri?,
    private val photoPickerVisible: MutableState<Boolean>,
    private val textColor: Color,
    private val iconColor: Color,
    private val isFavourite: Boolean,
    private val onFavouriteChange: (Boolean) -> Unit,
    private val switchFlags: Int,
    private val onSave: () -> Unit,
) {
    /**
     * The layout is a single white Column, and its children stack top to bottom in the order
     * written here.
     */
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        Column(Modifier.background(colorResource(id = R.color.white))) {
            // The back arrow uses onDiscard, the same handler as the discard text button at the
            // bottom, so both exits behave the same way.
            Header(
                toolbar = ToolbarConfig(
                    titleText = stringResource(id = R.string.txt_save_session),
                    isBack = true,
                    onClickBack = onDiscard,
                    colorComponent = colorResource(id = R.color.white),
                ),
            )
            Spacer(modifier = Modifier.height(36.dp))
            Text(
                stringResource(id = R.string.txt_title_save_session),
                Modifier.padding(horizontal = 16.dp),
                style = titleStyle(),
            )
            Spacer(modifier = Modifier.height(26.dp))
            Text(
                stringResource(id = R.string.txt_description_save_session),
                Modifier.padding(horizontal = 16.dp),
                style = bodyStyle(),
            )
            Spacer(modifier = Modifier.height(32.dp))
            // The field is controlled: it shows text and passes each edit to onTextChange without
            // keeping it. The Done key hides the keyboard when a controller was supplied, skips
            // that step when it is null, and then calls freeFocus on focusRequester.
            TextField(
                modifier = Modifier
                    .padding(horizontal = 16.dp)
                    .fillMaxWidth(),
                text = text,
                onValueChange = onTextChange,
                placeholder = sessionNamePlaceholder,
                keyboardOptions = KeyboardOptions(imeAction = ImeAction.Done),
                keyboardActions = KeyboardActions(onDone = {
                    keyboardController?.hide()
                    focusRequester.freeFocus()
                }),
            )
            Spacer(modifier = Modifier.height(48.dp))
            // This is a 206 dp gray area that centers its content. Because Box stacks its
            // children, the edit button drawn after the image sits on top of it in the bottom-end
            // corner.
            Box(
                Modifier
                    .padding(horizontal = 16.dp)
                    .fillMaxWidth()
                    .height(206.dp)
                    .background(colorResource(id = R.color.gray)),
                contentAlignment = Alignment.Center,
            ) {
                // When there is no imageUri, a 102 dp camera icon acts as a placeholder. Otherwise
                // coil loads the Uri.
                if (imageUri == null) {
                    Icon(
                        imageVector = Icons.Filled.PhotoCamera,
                        contentDescription = "",
                        modifier = Modifier.size(102.dp),
                        tint = colorResource(id = R.color.gray_edit_parameters_active),
                    )
                } else {
                    // LocalContext is read only in this branch because ImageRequest.Builder needs
                    // a Context. Crop fills the whole box and keeps the aspect ratio, clipping
                    // whatever extends past the edges.
                    val context = LocalContext.current
                    AsyncImage(
                        model = ImageRequest.Builder(context)
                            .data(imageUri)
                            .build(),
                        contentDescription = "",
                        modifier = Modifier.fillMaxSize(),
                        contentScale = ContentScale.Crop,
                    )
                }
                // The button only sets photoPickerVisible to true. Nothing in this class sets it
                // back to false.
                FloatingActionButton(
                    onClick = { photoPickerVisible.value = true },
                    modifier = Modifier
                        .align(Alignment.BottomEnd)
                        .padding(end = 16.dp, bottom = 16.dp),
                    backgroundColor = textColor,
                ) {
                    Icon(
                        imageVector = Icons.Filled.Edit,
                        contentDescription = "",
                        tint = iconColor,
                    )
                }
            }
            Spacer(modifier = Modifier.height(26.dp))
            Row(Modifier.padding(horizontal = 16.dp), verticalAlignment = Alignment.CenterVertically) {
                // The switch shows isFavourite and reports each toggle to onFavouriteChange. When
                // checked, both the thumb and the track use textColor.
                Switch(
                    checked = isFavourite,
                    onCheckedChange = onFavouriteChange,
                    colors = SwitchDefaults.colors(
                        checkedThumbColor = textColor,
                        checkedTrackColor = textColor,
                    ),
                )
                Spacer(modifier = Modifier.width(8.dp))
                Text(
                    stringResource(id = R.string.txt_add_favourites),
                    style = bodyStyle(),
                )
            }
            Column(
                Modifier
                    .fillMaxWidth()
                    .padding(top = 32.dp),
                verticalArrangement = Arrangement.Center,
            ) {
                // Save is enabled only when the name has at least one non-whitespace character: ""
                // and "   " disable it, while " Leg day " enables it. The text is not trimmed
                // before onSave runs.
                PrimaryButton(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 16.dp),
                    text = stringResource(id = R.string.btn_txt_save_edit_super_serie),
                    enabled = !text.isBlank(),
                    onClick = onSave,
                    backgroundColor = textColor,
                    contentColor = iconColor,
                )
                Spacer(modifier = Modifier.height(24.dp))
                // Discarding here calls the same onDiscard as the header's back arrow.
                TextButton(
                    text = stringResource(id = R.string.btn_txt_discard_edit_super_serie),
                    onClick = onDiscard,
                    color = textColor,
                )
                Spacer(modifier = Modifier.height(48.dp))
            }
        }
    }
}

/*
 * Draws one parameter row as a card with a colored band, the name, and a 20 dp circular slot at
 * the end. The slot shows a loading icon, a checked or unchecked mark, or the menu icon, checked
 * in that order. Short and long clicks go through remembered lambdas that choose a callback from
 * selectionMode and selectable before they reach ClickableCard. The menu icon has its own click,
 * which depends only on menuEnabled. The elevated flag only drives the animated elevation.
 */
package app.editparam

import androidx.compose.animation.core.animateDpAsState
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import icons.uncheckedIcon
import com.proyecto.elcomplex.tgcustom.R
import components.ClickableCard
import icons.menuIcon
import icons.loadingIcon
import icons.checkedIcon
import app.ui.theme.titleTextStyle

/**
 * Renderiza una fila clicable de un parámetro.
 */
@Composable
fun ParamEditRow(
    modifier: Modifier = Modifier,
    tintColor: Color,
    menuEnabled: Boolean = true,
    cardEnabled: Boolean = true,
    selectionMode: Boolean = false,
    selectable: Boolean = false,
    selected: Boolean = false,
    onClickMenuActions: () -> Unit,
    onLongClick: (() -> Unit)? = null,
    onToggleSelection: () -> Unit = ClickForwarder,
    name: String,
    elevated: Boolean = false,
    loading: Boolean = false,
) {
    // Animates between 16 dp and 3 dp. The State itself goes to ClickableCard as elevationState,
    // next to a fixed elevation of 5.dp.
    val elevation = animateDpAsState(if (elevated) 16.dp else 3.dp)

    // En modo selección el click corto no abre el menú de acciones.
    val onClick: () -> Unit = remember(selectionMode, onClickMenuActions) {
        {
            // The lambda is rebuilt only when selectionMode or onClickMenuActions changes, so the
            // flag it captures stays current.
            if (!selectionMode) {
                onClickMenuActions()
            }
        }
    }

    // A long press toggles selection only when the row is both in selection mode and selectable.
    // Otherwise it calls onLongClick, and nothing happens if that is null. For example,
    // selectionMode=true with selectable=false calls onLongClick.
    val onCardLongClick: () -> Unit = remember(selectionMode, selectable, onToggleSelection, onLongClick) {
        {
            if (selectionMode && selectable) {
                onToggleSelection()
            } else {
                onLongClick?.invoke()
            }
        }
    }

    // Arguments are positional here. The second one is !loading, so a loading row passes false in
    // that slot.
    ClickableCard(
        modifier,
        !loading,
        onClick,
        onCardLongClick,
        cardEnabled,
        elevation = 5.dp,
        elevationState = elevation,
    ) {
        Box(
            Modifier
                .fillMaxWidth()
                .heightIn(max = 46.dp)
                .background(colorResource(R.color.gray))
        ) {
            Row(Modifier.fillMaxSize(), verticalAlignment = Alignment.CenterVertically) {
                Box(
                    Modifier
                        .width(6.dp)
                        .fillMaxHeight()
                        .background(colorResource(R.color.block_band))
                )
                val textStyle = titleTextStyle()
                // With softWrap false, the name breaks only at explicit newlines, for at most two
                // lines, and ends in an ellipsis. weight(1f) gives it the width left over by the
                // band and the icon slot.
                Text(
                    text = name,
                    modifier = Modifier.padding(start = 16.dp, end = 8.dp).weight(1f),
                    overflow = TextOverflow.Ellipsis,
                    softWrap = false,
                    maxLines = 2,
                    style = textStyle,
                )
                Box(
                    Modifier
                        .padding(horizontal = 16.dp)
                        .size(20.dp)
                        .clip(CircleShape)
                ) {
                    // Loading comes before every other state, so a loading row never shows a
                    // selection mark or the menu icon.
                    if (loading) {
                        Icon(loadingIcon(), null, tint = tintColor)
                    } else if (selectionMode && selectable) {
                        if (selected) {
                            // The checked mark gets 1 dp of padding and a white circle behind it.
                            // The unchecked mark uses a fixed gray tint instead of tintColor.
                            Image(
                                checkedIcon(),
                                null,
                                Modifier
                                    .padding(1.dp)
                                    .align(Alignment.CenterEnd)
                                    .background(colorResource(R.color.white), CircleShape),
                                colorFilter = ColorFilter.tint(tintColor),
                            )
                        } else {
                            Image(
                                uncheckedIcon(),
                                null,
                                Modifier.align(Alignment.CenterEnd),
                                colorFilter = ColorFilter.tint(colorResource(R.color.gray_tint_icon)),
                            )
                        }
                    } else {
                        // This branch is also reached when selectionMode is true and selectable is
                        // false, so such a row still shows the menu icon.
                        val icon = menuIcon()
                        val menuTint =
                            if (menuEnabled) tintColor
                            else colorResource(R.color.gray_edit_parameters_active)
                        // Unlike the card's short click, this click ignores selectionMode. Only
                        // menuEnabled turns it off, and then the icon is drawn in gray.
                        Icon(
                            icon,
                            null,
                            Modifier.clickable(
                                enabled = menuEnabled,
                                onClick = remember(onClickMenuActions) { { onClickMenuActions() } },
                            ),
                            menuTint,
                        )
                    }
                }
            }
            // Cubre la fila cuando está en modo selección pero no se puede seleccionar.
            SelectionOverlay(Modifier.fillMaxSize(), selectionMode && !selectable)
        }
    }
}

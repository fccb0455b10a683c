/*
 * Picks a one-line, ellipsized tab label: the marketplace route takes its text from a string
 * resource, and every other item uses its own title.
 */
package com.zalnerix.home

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.sp
import com.proyecto.elcomplex.tgcustom.R
import home.navigation.HomeNavigationItem

@Composable
fun BottomNavLabel(item: HomeNavigationItem) {
    val label = if (item.command.route == "tabMarketplace") {
        stringResource(R.string.txt_marketplace_label)
    } else {
        // A null title gives an empty label, and the Text is still drawn.
        item.title ?: ""
    }
    Text(label, fontSize = 11.sp, overflow = TextOverflow.Ellipsis, maxLines = 1)
}

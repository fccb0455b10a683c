/*
 * Draws a navigation item's icon resource, with no content description, as the body of its badged
 * box.
 */
package com.zalnerix.home

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import home.navigation.HomeNavigationItem

@Composable
fun BoxScope.BadgedIconContent(item: HomeNavigationItem) {
    Icon(painterResource(item.icon), null)
}

package com.zalnerix.home

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.graphics.Color
import kotlinx.coroutines.flow.StateFlow

/**
 * The colour (an ARGB int) the flow holds now, as a Compose colour.
 */
@Composable
fun StateFlow<Int>.composeColor(): Color = Color(collectAsState().value)

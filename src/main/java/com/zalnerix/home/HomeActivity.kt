package com.zalnerix.home

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.Color
import androidx.navigation.NavHostController
import app.home.HomeViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The home screen the member reaches after log-in: the bottom bar (diary, my centre, profile, and
 * shop and chat where the centre has them) and the tab each item opens (HomeContent).
 */
class HomeActivity : ComponentActivity() {

    private val homeViewModel: HomeViewModel by viewModel()

    /**
     * The tabs' controller, set by HomeContent when it composes.
     */
    lateinit var navController: NavHostController

    /**
     * The colour of the selected tab; the CHANGE_COLOR_CUSTOM receiver updates it.
     */
    lateinit var colorCustom: MutableState<Color>

    fun getViewModel(): HomeViewModel = homeViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent { HomeContent(this) }
        homeViewModel.processHomeData()
    }

    companion object {
        /**
         * The tab the home screen opens on (the diary).
         */
        @JvmField
        var initialTab: Int = 0
    }
}

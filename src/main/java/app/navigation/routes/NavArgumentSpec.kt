package app.navigation.routes

import androidx.navigation.NavType

/**
 * Class that models a Navigation argument and its type
 * @param name the argument key
 * @param defaultValue the type of the nav argument (see NavType)
 */
class NavArgumentSpec(
    val name: String,
    val defaultValue: NavType<*>
)

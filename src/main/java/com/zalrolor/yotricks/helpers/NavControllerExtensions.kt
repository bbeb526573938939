/*
 * Navigates with the action id only if the current destination, or else the whole graph, defines
 * that action; otherwise it silently does nothing.
 */
package com.zalrolor.yotricks.helpers

import android.os.Bundle
import androidx.navigation.NavController
import androidx.navigation.NavOptions
import androidx.navigation.Navigator

fun NavController.navigateSafe(
    resId: Int,
    args: Bundle? = null,
    navOptions: NavOptions? = null,
    navExtras: Navigator.Extras? = null) {
    val action = currentDestination?.getAction(resId) ?: graph.getAction(resId)
    action?.run { navigate(resId, args, navOptions, navExtras) }
}

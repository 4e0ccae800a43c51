/*
 * Finds the NavController of the NavHostFragment with the given id in an activity.
 */
package navhost

import androidx.annotation.IdRes
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment

object NavHostFinder {
    /**
     * The cast throws if no fragment has that id or if it is not a NavHostFragment.
     */
    fun find(activity: AppCompatActivity, @IdRes id: Int): NavController =
        (activity.supportFragmentManager.findFragmentById(id) as NavHostFragment).navController
}

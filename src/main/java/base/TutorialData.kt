/*
 * Describes one tutorial page by its image, description and title resource ids.
 */
package base

object TutorialData {
    interface Item {
        fun imageRes(): Int
        fun descRes(): Int
        fun titleRes(): Int
    }
}

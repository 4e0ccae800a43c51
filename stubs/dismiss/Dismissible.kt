// Stand-in for the maker's dialog kit dismiss callback.
package dismiss

object Dismissible {
    interface DismissListener {
        fun onDismiss()
    }
}

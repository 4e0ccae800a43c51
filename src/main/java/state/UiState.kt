package state

import androidx.annotation.StringRes

/** What the chat screen shows in its reply slot; sending is possible exactly while [enabled]. */
sealed class UiState(val enabled: Boolean = true, val alpha: Float = 1f) {
    /** A new chat's helper line. */
    class IncomingResource(@StringRes val resId: Int) : UiState()
    /** Waiting for the answer (the typing line). */
    class OutgoingResource(@StringRes val resId: Int) : UiState(false, 0.5f)
    /** The answer so far, while it streams in. */
    class OutgoingText(val text: String) : UiState(false, 0.5f)
    /** The whole answer. */
    class Text(val text: String) : UiState()
    /** An error or warning line. */
    class StringResource(@StringRes val resId: Int) : UiState()
}

package app.session

/** Holds the current app session (one per visible splash run; cleared when the splash stops). */
object SessionHolder {
    class Session

    private var session: Any? = null

    fun get(): Any? = session
    fun set(value: Any?) { session = value }
    fun create(): Any = Session()
}

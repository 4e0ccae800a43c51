package base

object BaseRecyclerAdapter {
    /** Receives the destination picked from a list of destinations. */
    interface HistoryClickListener<T> {
        fun onHistoryClick(historyItem: T)
    }
}

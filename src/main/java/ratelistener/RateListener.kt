package ratelistener

/** Result of the rate dialog; [positive] means "continue directly" (also when the dialog was not shown). */
interface RateListener {
    fun onRated(rating: Float, positive: Boolean)
}

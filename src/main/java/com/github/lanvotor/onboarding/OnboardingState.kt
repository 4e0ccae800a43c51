/*
 * Sealed set of onboarding button states, each carrying the text the button shows; WaitForInters
 * passes its countdown string up as that text, so text always holds what to display.
 */
package com.github.lanvotor.onboarding

sealed class OnboardingState(open val text: String) {
    data class Initial(override val text: String): OnboardingState(text)
    data class WaitForInters(val countdown: String) : OnboardingState(countdown)
    data class ScrollingPage(override val text: String, val hasIntersResponse: Boolean): OnboardingState(text)
    data class NoInters(override val text: String): OnboardingState(text)
    data class HasResponse(override val text: String): OnboardingState(text)
    data class Timeout(override val text: String): OnboardingState(text)
}

/*
 * Keeps an observable flag, false at start, that only setAppOpenShown changes; assigning value
 * requires the main thread.
 */
package viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class MainViewModel : ViewModel() {
    private val appOpen = MutableLiveData(false)
    val appOpenShown: LiveData<Boolean> get() = appOpen

    fun setAppOpenShown(shown: Boolean) {
        appOpen.value = shown
    }
}

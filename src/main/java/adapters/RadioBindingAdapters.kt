package adapters

import android.widget.RadioButton

object RadioBindingAdapters {
    /** Writes only a change, so the group's listener hears user choices, not rebinds of the same value. */
    @JvmStatic
    fun setChecked(radioButton: RadioButton, checked: Boolean) {
        if (radioButton.isChecked != checked) radioButton.isChecked = checked
    }
}

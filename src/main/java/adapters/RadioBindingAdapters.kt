package adapters

import android.widget.RadioButton
import android.widget.RadioGroup

object RadioBindingAdapters {
    /**
     * Writes only a change. Inside a RadioGroup only a check is written: checking the other button clears this one,
     * while clearing it directly would report it to the group's listener as the new choice.
     */
    @JvmStatic
    fun setChecked(radioButton: RadioButton, checked: Boolean) {
        if (radioButton.isChecked == checked || (!checked && radioButton.parent is RadioGroup)) return
        radioButton.isChecked = checked
    }
}

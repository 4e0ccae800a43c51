/*
 * Shows a search dialog: each change to the input text asks SearchViewModel for suggestions, and
 * the callback replaces the list shown by DestinationAdapter. Tapping a suggestion dismisses the
 * dialog and passes the chosen DestinationHistory to the listener given to show, and the cancel
 * button only dismisses. show is the intended entry point because it is where that listener is
 * set.
 */
package app.search

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.viewModels
import app.adapters.BaseListAdapter
import app.adapters.DestinationAdapter
import app.binding.SearchFragmentBinding
import app.map.BaseDialogFragment
import base.BaseRecyclerAdapter
import utils.ActivityStateChecker
import com.norvedex.radar.navigation.android2023.R
import com.norvedex.radar.navigation.android2023.model.DestinationHistory

class SearchDialogFragment() : BaseDialogFragment<SearchFragmentBinding>(R.layout.dialog_search), BaseListAdapter.ItemClickListener<DestinationHistory> {

    /**
     * Set only through setDismissListener and not saved in the fragment's arguments, so a dialog
     * recreated by the system has it null, and a tap on an item then only dismisses.
     */
    private var dismissListener: BaseRecyclerAdapter.HistoryClickListener<DestinationHistory>? = null
    private val adapter = DestinationAdapter(this)

    private val viewModel: SearchViewModel by viewModels()

    companion object {
        // Returns without doing anything when the activity is not valid; otherwise it adds the
        // dialog with no container view and commits with state loss allowed, so it can run after
        // the activity state is saved.
        fun show(activity: FragmentActivity?, dismissListener: BaseRecyclerAdapter.HistoryClickListener<DestinationHistory>) {
            if(!ActivityStateChecker.isValid(activity)) return
            val fragment = SearchDialogFragment()
            fragment.setDismissListener(dismissListener)
            val transaction = activity!!.supportFragmentManager.beginTransaction()

            transaction.add(fragment, fragment.tag)
            transaction.commitAllowingStateLoss()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        getBinding().resultsList.adapter = adapter

        getBinding().searchInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) { }
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) { }
            override fun afterTextChanged(s: Editable?) {
                // Each text change starts a new query, and the callback replaces the whole adapter
                // list with the suggestions it receives.
                viewModel.searchSuggestions(s.toString()) { suggestions ->
                    Log.d("Offline_Maps", "suggestions.size = ${suggestions.size}")
                    adapter.setItems(suggestions)
                }
            }
        })

        getBinding().cancelButton.setOnClickListener {
            dismissOnClick(it)
        }
    }

    private fun dismissOnClick(view: View?) {
        dismissAllowingStateLoss()
    }

    fun setDismissListener(dismissListener: BaseRecyclerAdapter.HistoryClickListener<DestinationHistory>) {
        this.dismissListener = dismissListener
    }

    /**
     * Dismisses first and then reports the chosen item, so the listener runs while the dialog is
     * already closing.
     */
    override fun onItemClick(item: DestinationHistory) {
        dismissAllowingStateLoss()
        dismissListener?.onHistoryClick(item)
    }

}

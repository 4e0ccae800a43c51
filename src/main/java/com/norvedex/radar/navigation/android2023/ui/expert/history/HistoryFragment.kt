/*
 * Lists saved chat histories from a fragment-scoped view model and lets the user reopen or delete
 * one. Because this fragment is the adapter's click listener, row taps arrive in onItemClick and
 * onDeleteClick.
 */
package com.norvedex.radar.navigation.android2023.ui.expert.history

import ui.chat.ChatViewModel
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.norvedex.radar.navigation.android2023.R
import com.norvedex.radar.navigation.android2023.model.History
import app.adapters.HistoryAdapter
import app.binding.ImageListBinding
import app.map.BaseFragment

class HistoryFragment : BaseFragment<ImageListBinding>(R.layout.fragment_history),
    HistoryAdapter.HistoryClickListener {
    private val viewModel: ChatViewModel by viewModels()
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val adapter = HistoryAdapter(this)
        binding.recyclerView.adapter = adapter
        // Observed with the view lifecycle. Histories with empty prompts are dropped, so three
        // entries with one empty show two rows.
        viewModel.historyList.observe(viewLifecycleOwner) { histories ->
            adapter.submitList(histories.filterNot { it.prompts.isEmpty() })
        }
        binding.imageView.setOnClickListener {
            navigateBack(it)
        }
    }

    private fun navigateBack(view: View?) {
        findNavController().navigateUp()
    }

    override fun onItemClick(history: History) {
        // Opens the chat screen for the tapped history by passing its chatId as a navigation
        // argument.
        val directions =
            HistoryFragmentDirections.actionToTravelExpertFragment().setChatId(history.chatId)
        navigate(R.id.historyFragment, directions)
    }

    override fun onDeleteClick(history: History) {
        viewModel.deleteHistory(history)
    }
}

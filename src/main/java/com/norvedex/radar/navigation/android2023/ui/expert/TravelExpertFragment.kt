/*
 * Runs a travel-expert chat screen in which a typed question becomes an outgoing chat entry, and
 * the view model's UI states then write status text or the answer into the newest entry. The
 * fragment keeps its own mutable chat and prompt lists. Each history the view model publishes
 * replaces those lists with copies, and each send hands both lists back to the view model. A send
 * must pass, in order, a non-empty check, a length limit, a network check and the view model's
 * readiness check. Dismissing an ad dialog redraws the whole list.
 */
package com.norvedex.radar.navigation.android2023.ui.expert

import app.adapters.BaseListAdapter
import app.adapters.ChatAdapter
import ads.InterstitialAds
import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.map.BaseDialogFragment
import base.BaseFragment
import ui.chat.ChatViewModel
import chat.TravelExpertFragmentArgs
import chat.TravelExpertFragmentDirections
import utils.ActivityStateChecker
import com.norvedex.radar.navigation.android2023.R
import com.norvedex.radar.navigation.android2023.activity.MainActivity
import com.norvedex.radar.navigation.android2023.model.Chat
import app.binding.ChatBaseBinding
import app.ads.ExpertChatHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import com.aallam.openai.api.chat.ChatMessage
import state.UiState
import subscription.SubscriptionHelper
import utils.KeyboardUtils
import app.ads.NetworkUtils

class TravelExpertFragment : BaseFragment<ChatBaseBinding>(R.layout.fragment_travel_expert),
    BaseListAdapter.ItemClickListener<Chat>, BaseDialogFragment.DismissListener {
    /**
     * Backing list for the adapter, which every refresh resubmits; a published history replaces it
     * with a copy.
     */
    private var chats = mutableListOf<Chat>()
    /**
     * Prompt list that sendChat receives together with chats; it is only replaced from history
     * here.
     */
    private var prompts = mutableListOf<ChatMessage>()
    private val viewModel: ChatViewModel by viewModels()
    private val navArgs: TravelExpertFragmentArgs by navArgs()
    private val adapter = ChatAdapter(this)
    private var isNewConversation = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Hand the session id from the navigation arguments to the view model
        viewModel.setSessionId(navArgs.chatId)
    }

    override fun onDestroyView() {
        // The view model outlives the view, so its message store is cleared each time the view is
        // torn down.
        viewModel.messages.clear()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The expert character limit is applied to the input only for subscribers; otherwise the
        // field keeps its default limit.
        if (SubscriptionHelper.forContext(view.context).isSubscribed) {
            binding.edtType.setMaxCharacters(
                ExpertChatHelper.getExpertQuestionCharacterCount(
                    view.context
                )
            )
        }
        viewModel.uiState.observe(viewLifecycleOwner) { uiState ->
            if (!ActivityStateChecker.isValid(view.context)) {
                return@observe
            }
            when (uiState) {
                is UiState.StringResource -> {
                    // Every text-bearing state except IncomingResource overwrites the newest entry
                    // instead of appending, so the reply fills in the incomingMessage of the entry
                    // that the send created.
                    replaceLastMessage(getString(uiState.resId))
                }

                is UiState.Text -> {
                    replaceLastMessage(uiState.text)
                }

                is UiState.IncomingResource -> {
                    // Only add incoming message for new conversations
                    if (navArgs.chatId == null) {
                        addIncomingMessageIfNew(uiState.resId)
                    }
                }

                is UiState.OutgoingResource -> {
                    replaceLastMessage(getString(uiState.resId))
                }

                is UiState.OutgoingText -> {
                    replaceLastMessage(uiState.text)
                }
            }

            // The send button is disabled while a state is not enabled, and the progress view is
            // visible exactly in that case.
            binding.btnSend.isEnabled = uiState.enabled
            binding.btnSend.alpha = uiState.alpha
            binding.btnProgress.visibility = if (!uiState.enabled) {
                View.VISIBLE
            } else {
                View.GONE
            }
        }
        binding.btnSend.setOnClickListener { button: View? -> onSendClick(view, button) }
        binding.btnBack.setOnClickListener {
            findNavController().navigateUp()
        }
        binding.btnHistory.setOnClickListener { button: View -> this.onHistoryClick(button) }
        binding.rvChat.adapter = adapter
        viewModel.currentHistory.observe(viewLifecycleOwner) { history ->
            if (history == null) return@observe
            // The adapter first shows the history's own list; later refreshes submit the
            // fragment's copy instead.
            adapter.submitList(history.chat)
            chats = history.chat.toMutableList()
            prompts = history.prompts.toMutableList()
            if (!ActivityStateChecker.isValid(context)) {
                return@observe
            }
            binding.rvChat.scrollToPosition(history.chat.size - 1)
        }
    }

    private fun onSendClick(rootView: View, button: View?) {
        val text = binding.edtType.text.toString()
        if (text.isEmpty()) {
            Toast.makeText(activity, R.string.empty_text_error, Toast.LENGTH_SHORT).show()
            return
        }
        // An over-limit question shows an interstitial and then a toast, and the typed text is
        // left in the field.
        if (!with(ExpertChatHelper) { text.isQuestionWithinLimit(rootView.context) }) {
            val mainActivity: MainActivity = activity as MainActivity
            InterstitialAds.showInterstitial(
                mainActivity,
                "expertise_question",
                this
            )
            Toast.makeText(rootView.context, R.string.character_error, Toast.LENGTH_SHORT).show()
            return
        }
        if (!NetworkUtils.isNetworkAvailable(rootView.context)) {
            Toast.makeText(
                activity,
                R.string.check_your_internet_connection,
                Toast.LENGTH_SHORT
            ).show()
            return
        }
        // The input is cleared only after every check has passed and the request has started.
        askExpert(text)
        isNewConversation = false
        KeyboardUtils.hideKeyboard(activity)
        binding.edtType.setText("")
    }

    private fun onHistoryClick(button: View) {
        navigateSafely(
            R.id.navigation_expert,
            TravelExpertFragmentDirections.actionTravelExpertFragmentToHistoryFragment()
        )
    }

    override fun onItemClick(item: Chat) {
        InterstitialAds.showInterstitial(
            activity,
            "expertise_answer",
            this
        )
    }

    private fun askExpert(message: String) {
        // If the view model is ready, the outgoing entry is appended before sendChat, so the lists
        // it receives already hold the new question; otherwise only an interstitial is shown.
        viewModel.checkReady { isReady ->
            if (isReady) {
                addOutgoingMessage(message)
                viewModel.sendChat(chats, prompts)
            } else {
                InterstitialAds.showInterstitial(
                    activity,
                    "expertise_answer",
                    this
                )
            }
        }
    }

    private fun addOutgoingMessage(message: String) {
        chats.add(Chat(sendingMessage = message))
        refreshAdapter()
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onDismiss() {
        // This runs as the ad dialog's dismiss callback and redraws all rows on the main
        // dispatcher.
        lifecycleScope.launch(Dispatchers.Main) {
            adapter.notifyDataSetChanged()
        }
    }

    private fun addIncomingMessageIfNew(resId: Int) {
        val incomingMessageText = getString(resId)

        // Matching is by text, so if the same greeting resource arrives twice, it is added only
        // once.
        if (chats.none { it.incomingMessage == incomingMessageText }) {
            // If not already present anywhere in chats, add it (prevents duplicates)
            chats.add(Chat(incomingMessageText))
        }
        refreshAdapter()
    }

    private fun replaceLastMessage(message: String) {
        // With no entries there is nothing to overwrite, so the state is ignored.
        val last = chats.lastOrNull() ?: return
        last.incomingMessage = message
        // The entry is mutated in place, and the read-more suffix is added with the view's
        // context, which may be null.
        with(ExpertChatHelper) { last.appendReadMore(view?.context) }
        // This writes back the same object that was mutated above.
        chats[chats.size - 1] = last
        refreshAdapter()
        binding.rvChat.smoothScrollToPosition(chats.size - 1)
    }

    private fun refreshAdapter() {
        adapter.submitList(chats)
        // The full notify redraws every row, whatever submitList detects about the reused list and
        // its mutated entries.
        adapter.notifyDataSetChanged()
    }
}

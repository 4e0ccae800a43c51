package ui.chat

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import app.ads.ApiKeys
import app.ads.ExpertChatHelper
import com.norvedex.radar.navigation.android2023.R
import com.norvedex.radar.navigation.android2023.helper.PlaceRepository
import com.norvedex.radar.navigation.android2023.model.Chat
import com.norvedex.radar.navigation.android2023.model.History
import g2.ChatMessage
import g2.ChatRequest
import g2.ChatResponse
import g2.ChatRole
import l2.ModelNames
import j2.HttpTimeouts
import m2.ModerationRequest
import n2.ApiAuth
import n2.ChatClientFactory
import n2.HttpRequest
import g5.AppLog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import v9.ChatUiState
import java.util.UUID
import kotlin.time.Duration.Companion.seconds

/**
 * ViewModel — owns chat state and drives the LLM streaming call.
 */
class ChatViewModel(private val app: Application) : AndroidViewModel(app) {

    val sessionId = MutableLiveData(UUID.randomUUID().toString())

    private val helper: PlaceRepository by lazy {
        PlaceRepository.getInstance(app)
    }

    /**
     * Loads the history again each time the session id changes.
     */
    val currentHistory: LiveData<History?> = sessionId.switchMap { helper.historyFor(it) }
    val historyList: LiveData<List<History>> = helper.historyLiveData()
    val uiState   = MutableLiveData<ChatUiState>().apply { postValue(ChatUiState.Idle()) }

    /** Full conversation list sent to the LLM. */
    val messages = mutableListOf<ChatMessage>(
        ChatMessage(
            role    = ChatRole.system(),
            content = ApiKeys.getSystemPrompt() +
                    ExpertChatHelper.getTokenLimitMessage(app.applicationContext)
        )
    )

    fun openHistory(history: History) = helper.select(history)

    fun sendChat(chatList: List<Chat>, historyPrompts: List<ChatMessage>) {
        // contains compares by equality, so prompts already in the conversation are not added
        // twice.
        historyPrompts.forEach { if (!messages.contains(it)) messages.add(it) }
        val lastChat = chatList.last()
        messages += ChatMessage( ChatRole.user(), lastChat.sendingMessage)
        // A placeholder reply keeps each user message paired with an assistant entry.
        val reply = lastChat.incomingMessage ?: app.getString(R.string.typing)
        messages += ChatMessage( ChatRole.assistant(), reply)
        startSendingMessage(chatList, messages)
    }

    private fun startSendingMessage(chats: List<Chat>, list: List<ChatMessage>) {
        uiState.postValue(ChatUiState.Sending())
        // Drops null contents and the typing placeholder that sendChat adds when no reply has
        // arrived yet.
        val filteredList = messages.filter { chat ->
            chat.content != null && chat.content != app.getString(R.string.typing)
        }

        val request = ChatRequest(
            model      = ModelNames("gpt-3.5-turbo"),
            messages   = filteredList,
            temperature = 0.2
        )

        val httpRequest = HttpRequest(
            baseUrl = "",
            timeouts = HttpTimeouts(readTimeout = 60.seconds),
            auth  = ApiAuth(ApiKeys.getChatAuthValue()),
            extraHeaders = hashMapOf(
                "Package-Name" to app.packageName,
                "App-Api-Key"  to ExpertChatHelper.getChatGptApiKey(app)
            )
        )

        val client = ChatClientFactory.create(httpRequest)
        // If sending fails, the error is shown and no coroutine is started.
        val flow = try {
            client.send(request)
        } catch (c: Exception) {
            showError(c)
            null
        }

        if (flow == null) return

        val responseMsg = StringBuilder()
        viewModelScope.launch(Dispatchers.IO) {
            // Starts as true so that a failed moderation call never lets the completion be
            // collected.
            var violatingPolicy = true
            // Set when the moderation call fails; the error is then already shown.
            var moderationFailed = false
            try {
                // Every message, the system prompt included, goes to moderation with null sent as
                // an empty string; only the last result decides. An empty result list throws and
                // is handled as a failure.
                val moderation = client.moderate(
                    ModerationRequest(
                        input = messages.map { it.content  ?: "" },
                    )
                ).results.last()

                AppLog.debug("moderation check in progress", "SpeakAI")
                violatingPolicy = moderation.flagged
            } catch (c: Exception) {
                showError(c)
                moderationFailed = true
            }

            AppLog.info("sendMessage: violating policy : $violatingPolicy")

            if (!violatingPolicy) {
                AppLog.debug("completion success, getting results....", "SpeakAI")
                // flow is non-null here (checked above)
                flow.collectLatest { chatCompletion: ChatResponse ->
                    val choice = chatCompletion.choices.first()
                    // A chunk with text saves the history and shows the text gathered before this
                    // chunk's delta is appended.
                    if (!choice.text.isNullOrEmpty()) {
                        helper.saveHistory(
                            History(sessionId.value!!, chats, historyPrompts = list),
                            true
                        )
                        uiState.postValue(ChatUiState.ShowText("$responseMsg"))
                    }
                    choice.delta.content?.let {
                        responseMsg.append(it)
                        AppLog.debug("streaming : $responseMsg", "SpeakAI")
                        uiState.postValue(ChatUiState.Streaming("$responseMsg"))
                    }
                }
            } else if (!moderationFailed) {
                viewModelScope.launch(Dispatchers.Main) {
                    responseMsg.append(
                        app.applicationContext.getString(R.string.violation_warning)
                    )
                    uiState.postValue(ChatUiState.ShowText("$responseMsg"))
                }
                AppLog.error("moderation check in progress error", "SpeakAI")
            }
        }
    }

    /**
     * Send and moderation failures both show the same moderation error action.
     */
    private fun showError(c: Exception) {
        viewModelScope.launch(Dispatchers.Main) {
            uiState.postValue(ChatUiState.ShowChatAction(R.string.moderation_error_message))
            AppLog.error("moderation check in progress exception : ${c.message}", "SpeakAI")
        }
    }

    fun setSessionId(s: String?) {
        // setting value must happen on the main thread; a null id keeps the current session.
        if (s != null) sessionId.value = s
    }

    fun checkReady(onReady: (Boolean) -> Unit) = helper.initialize(onReady = onReady)
}

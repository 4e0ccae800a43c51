/*
 * Holds one chat session's state and streams answers from an OpenAI-compatible host whose address
 * and keys come from app config. sendChat appends history prompts and the newest user turn to the
 * shared messages list, then startSendingMessage drops placeholders, builds a fresh client and, on
 * the IO dispatcher, runs moderation before collecting the completion stream. Partial text is
 * published as OutgoingText in uiState, and the final chunk stores the chats and prompts under the
 * current sessionId and posts the whole answer as Text. currentHistory follows sessionId, so
 * setSessionId changes which stored history observers see.
 */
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
import com.aallam.openai.api.chat.ChatMessage
import com.aallam.openai.api.chat.ChatCompletionRequest
import com.aallam.openai.api.chat.ChatCompletionChunk
import com.aallam.openai.api.chat.ChatRole
import com.aallam.openai.api.model.ModelId
import com.aallam.openai.api.http.Timeout
import com.aallam.openai.api.moderation.ModerationRequest
import com.aallam.openai.client.OpenAI
import com.aallam.openai.client.OpenAIConfig
import com.aallam.openai.client.OpenAIHost
import app.util.Logger
import config.ApiConfig
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import state.UiState
import java.util.UUID
import kotlin.time.Duration.Companion.seconds

/**
 * ViewModel — owns chat state and drives the LLM streaming call.
 */
class ChatViewModel(private val app: Application) : AndroidViewModel(app) {

    /**
     * A random id per ViewModel instance until setSessionId replaces it; it keys the History saved
     * after each answer, where it is read with !!.
     */
    val sessionId = MutableLiveData(UUID.randomUUID().toString())

    private val helper: PlaceRepository by lazy {
        PlaceRepository.getInstance(app)
    }

    /**
     * switchMap re-runs the repository query whenever sessionId gets a new value.
     */
    val currentHistory: LiveData<History?> = sessionId.switchMap { helper.historyFor(it) }
    val historyList: LiveData<List<History>> = helper.historyList()
    val uiState   = MutableLiveData<UiState>().apply { postValue(UiState.IncomingResource(R.string.helper_text)) }

    /** Full conversation list sent to the LLM. */
    val messages = mutableListOf<ChatMessage>(
        ChatMessage(
            role    = ChatRole.System,
            content = ApiKeys.getSystemPrompt() +
                    ExpertChatHelper.getTokenLimitMessage(app.applicationContext)
        )
    )

    fun deleteHistory(history: History) = helper.delete(history)

    fun sendChat(chatList: List<Chat>, historyPrompts: List<ChatMessage>) {
        // contains uses ChatMessage equality, so prompts already present are skipped and replaying
        // the same history on each send adds nothing twice.
        historyPrompts.forEach { if (!messages.contains(it)) messages.add(it) }
        // last() throws on an empty list, so callers must pass at least the chat being sent.
        val lastChat = chatList.last()
        messages += ChatMessage( ChatRole.User, lastChat.sendingMessage)
        // With no reply yet, the typing string is stored as the assistant turn;
        // startSendingMessage filters that placeholder out before sending.
        val reply = lastChat.incomingMessage ?: app.getString(R.string.typing)
        messages += ChatMessage( ChatRole.Assistant, reply)
        startSendingMessage(chatList, messages)
    }

    private fun startSendingMessage(chats: List<Chat>, list: List<ChatMessage>) {
        uiState.postValue(UiState.OutgoingResource(R.string.typing))
        // Filters the shared messages list rather than the list parameter; the unfiltered list,
        // placeholders included, is what gets saved as the history's prompts.
        val filteredList = messages.filter { message ->
            message.content != null && message.content != app.getString(R.string.typing)
        }

        val request = ChatCompletionRequest(
            model      = ModelId("gpt-3.5-turbo"),
            messages   = filteredList,
            temperature = 0.2
        )

        // The path is joined by plain concatenation, so the base URL must end with a slash.
        val openAIConfig = OpenAIConfig(
            host = OpenAIHost(baseUrl = ApiConfig.getBaseUrl() + "v1/"),
            timeout = Timeout(socket = 60.seconds),
            token = ApiKeys.getChatAuthValue(),
            headers = hashMapOf(
                "Package-Name" to app.packageName,
                "App-Api-Key"  to ExpertChatHelper.getChatGptApiKey(app)
            )
        )

        val client = OpenAI(openAIConfig)
        val flow = try {
            client.chatCompletions(request)
        } catch (e: Exception) {
            showError(e)
            null
        }

        // Returning here leaves uiState on the typing state unless the error posted by showError
        // replaces it.
        if (flow == null) return

        // Collects the streamed deltas and is also reused for the violation warning text.
        val responseMsg = StringBuilder()
        viewModelScope.launch(Dispatchers.IO) {
            // Starts as true so that a failed moderation call blocks the completion;
            // moderationFailed then keeps the violation warning from also showing.
            var violatingPolicy = true
            // Set when the moderation call fails; the error is then already shown.
            var moderationFailed = false
            try {
                // Every message sent, the system prompt included, goes to moderation; only the
                // last result (the new question) decides. An empty result list throws and is
                // handled as a failure.
                val moderation = client.moderations(
                    ModerationRequest(
                        input = filteredList.map { it.content  ?: "" },
                    )
                ).results.last()

                Logger.debug("moderation check in progress", "SpeakAI")
                violatingPolicy = moderation.flagged
            } catch (e: Exception) {
                showError(e)
                moderationFailed = true
            }

            Logger.info("sendMessage: violating policy : $violatingPolicy")

            if (!violatingPolicy) {
                Logger.debug("completion success, getting results....", "SpeakAI")
                // flow is non-null here (checked above); it is cold, so a failed send surfaces here.
                flow.catch { showError(Exception(it)) }.collectLatest { chatCompletion: ChatCompletionChunk ->
                    // A chunk with no choices carries no text and is skipped.
                    val choice = chatCompletion.choices.firstOrNull() ?: return@collectLatest
                    // The final chunk (it has a finish reason) saves the history with the whole
                    // answer and shows it.
                    if (!choice.finishReason?.value.isNullOrEmpty()) {
                        // The answer is written into the last chat before the upsert so the stored
                        // history contains it.
                        chats.last().incomingMessage = "$responseMsg"
                        helper.upsert(
                            History(sessionId.value!!, chats, prompts = list),
                            true
                        )
                        uiState.postValue(UiState.Text("$responseMsg"))
                    }
                    // Each delta is appended and the whole text so far is posted, so the UI shows
                    // a growing reply, not single fragments.
                    choice.delta?.content?.let {
                        responseMsg.append(it)
                        Logger.debug("streaming : $responseMsg", "SpeakAI")
                        uiState.postValue(UiState.OutgoingText("$responseMsg"))
                    }
                }
            } else if (!moderationFailed) {
                // Reached only when moderation succeeded and flagged the last input.
                viewModelScope.launch(Dispatchers.Main) {
                    responseMsg.append(
                        app.applicationContext.getString(R.string.violation_warning)
                    )
                    uiState.postValue(UiState.Text("$responseMsg"))
                }
                Logger.error("moderation check in progress error", "SpeakAI")
            }
        }
    }

    /**
     * Posts the same moderation error string for every failure, including client creation and
     * streaming errors.
     */
    private fun showError(e: Exception) {
        viewModelScope.launch(Dispatchers.Main) {
            uiState.postValue(UiState.StringResource(R.string.moderation_error_message))
            Logger.error("moderation check in progress exception : ${e.message}", "SpeakAI")
        }
    }

    fun setSessionId(id: String?) {
        // A null id is ignored; assigning value directly requires the main thread and makes
        // currentHistory switch to the new session.
        if (id != null) sessionId.value = id
    }

    /**
     * Readiness is decided by the repository, which reports it through the callback.
     */
    fun checkReady(onReady: (Boolean) -> Unit) = helper.usageEnabled(onReady = onReady)
}

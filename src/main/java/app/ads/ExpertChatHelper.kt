/*
 * Supplies the remote config defaults and reads the flags and limits for the expert chat feature,
 * always through RemoteConfig.getInstance(context). Most limit checks treat an inactive remote
 * config as "no limit" or as a fixed fallback. Character limits compare the trimmed length of the
 * text. appendReadMore joins the question limit check to the text cut-off shown in the chat.
 */
package app.ads

import android.content.Context
import com.norvedex.radar.navigation.android2023.R
import com.norvedex.radar.navigation.android2023.model.Chat
import utils.ActivityStateChecker
import config.RemoteConfig

object ExpertChatHelper {
    /**
     * The keys must match the ones read elsewhere: AdManager reads the enable, app id and zone id
     * keys, and the methods below read the expert limits. The four ApiKeys values are decoded
     * again each time this map is built.
     */
    fun getRemoteDefaults(): HashMap<String, out Any> {
        return hashMapOf(
            "app_updated" to false,
            "app_open_enabled" to true,
            "inters_enabled" to true,
            "premium_page_enabled" to true,
            "show_subs_screen" to "app_open",
            "admost_app_id" to "YOUR_ADMOST_APP_ID",
            "app_open_zone_id" to "YOUR_APP_OPEN_ZONE_ID",
            "inters_zone_id" to "YOUR_INTERS_ZONE_ID",
            "inters_frequency" to 3,
            "chat_gpt_key" to ApiKeys.getChatGptKey(),
            "chatGpt_usage_count" to 3,
            "expert_question_character_count" to 150,
            "expert_answer_character_count" to 500,
            "expert_answer_token_count" to 150,
            "tile_link" to ApiKeys.getTileLink(),
            "chat_gpt_api_key" to ApiKeys.getChatGptApiKey(),
            "notif_days" to 1,
            "notif_title" to "\uD83C\uDF34 Expert Insights Engaged",
            "notif_desc" to "\uD83D\uDE80\uD83C\uDF34 Personalized Travel Advice!",
            "notif_enabled" to true,
            "onboarding_enabled" to true,
            "onboarding_inters_enabled" to true,
            "tutorial_enabled" to true,
            "tutorial_inters_enabled" to true,
            "tutorial_native_enabled" to false,
            "exit_native_enabled" to false,
            "countries_enabled" to true,
            "location_api_key" to ApiKeys.getLocationApiKey(),
        )
    }

    // This function generates a string message indicating the allowed token count for an expert's answer
    fun getTokenLimitMessage(context: Context): String =
        "\n Your answer's token count should not be greater than ${getExpertAnswerTokenCount(context)} tokens"

    // This function returns the maximum allowed token count for an expert's answer
    // The value comes from remote config, or 4096 when remote config is not active
    private fun getExpertAnswerTokenCount(context: Context): Int {
        val remoteConfig = RemoteConfig.getInstance(context)
        // While remote config is inactive this returns 4096 and does not read the key, so the
        // default of 150 applies only when config is active.
        if (!remoteConfig.isActive()) return 4096

        return remoteConfig.getInt("expert_answer_token_count")
    }

    // This function returns the number of times ChatGPT can be used, based on remote config
    fun getChatGptUsageCount(context: Context): Int = with(RemoteConfig.getInstance(context)) {
        getInt("chatGpt_usage_count")
    }

    /**
     * While config is inactive any text passes. Otherwise, with the default limit of 150, "  hi  "
     * trims to 2 characters and passes, and 151 non-blank characters fail.
     */
    fun String.isMessageWithinLimit(context: Context): Boolean {
        val isFirebaseActive = RemoteConfig.getInstance(context).isActive()
        if (!isFirebaseActive) return true

        val questionCharacterCount = getExpertQuestionCharacterCount(context)
        val inputCharacterCount = this.trim().length

        return questionCharacterCount >= inputCharacterCount
    }

    // This function retrieves the maximum allowed number of characters for an expert's question from remote config
    fun getExpertQuestionCharacterCount(context: Context): Int {
        return with(RemoteConfig.getInstance(context)) {
            getInt("expert_question_character_count")
        }
    }

    /**
     * The method returns early on an invalid context, and only after that check is context
     * dereferenced with !!. With a limit of 150, a 200-character message becomes its first 150
     * characters, a space and the read_more string. A message within the limit, or any message
     * while config is inactive, is kept whole before " read more" is added.
     */
    fun Chat.appendReadMore(context: Context?) {
        if (!ActivityStateChecker.isValid(context)) return
        incomingMessage?.let {
            val isWithinLimit = it.isMessageWithinLimit(context!!)
            val characterCount = if (isWithinLimit) it.length else getExpertQuestionCharacterCount(context)
            incomingHiddenMessage = "${it.substring(0, characterCount)} ${context.getString(R.string.read_more)}"
        }
    }

    /**
     * The method passes when the trimmed length is within the answer limit, when remote config is
     * inactive, or when the text equals the helper_text resource. The limit is read even when one
     * of the other two conditions already makes the result true.
     */
    fun String.isWithinAnswerLimit(context: Context): Boolean {
        val answerCharacterCount = getExpertAnswerCharacterCount(context)
        val characterCount = this.trim().length

        val isWithinLimit = answerCharacterCount >= characterCount
        return isWithinLimit || !RemoteConfig.getInstance(context).isActive() || this == context.getString(R.string.helper_text)
    }

    /**
     * Whenever isMessageWithinLimit returns true, this returns true as well.
     */
    fun String.isQuestionWithinLimit(context: Context): Boolean = isMessageWithinLimit(context) || !RemoteConfig.getInstance(context).isActive()

    // This function returns the maximum allowed number of characters for an expert's answer from remote config
    private fun getExpertAnswerCharacterCount(context: Context): Int {
        return with(RemoteConfig.getInstance(context)) {
            getInt("expert_answer_character_count")
        }
    }


    /**
     * The result is false while config is inactive, even though the default is true.
     * AnimationUtils uses it to decide whether to show the premium Lottie view.
     */
    fun isPremiumPageEnabled(context: Context): Boolean {
        val rC = RemoteConfig.getInstance(context)
        if (!rC.isActive()) return false

        return rC.getBoolean("premium_page_enabled")
    }

    fun getChatGptApiKey(context: Context): String {
        val remoteConfig = RemoteConfig.getInstance(context)
        // If the remote value is empty, the value built into ApiKeys is used instead.
        return remoteConfig.getString("chat_gpt_api_key").ifEmpty { ApiKeys.getChatGptApiKey() }
    }

    fun getShowSubsScreen(context: Context): String = RemoteConfig.getInstance(context).getString(
        "show_subs_screen")

    /**
     * Unlike isPremiumPageEnabled, this reads the flag without checking isActive.
     */
    fun isCountriesEnabled(context: Context): Boolean {
        val remoteConfig = RemoteConfig.getInstance(context)
        return remoteConfig.getBoolean("countries_enabled")
    }

    fun getLocationApiKey(context: Context): String =
        RemoteConfig.getInstance(context).getString("location_api_key")

}

package chat;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavArgs;

/** Arguments of the travel expert screen: the chat to reopen, or null for a new one. */
public class TravelExpertFragmentArgs implements NavArgs {
    @Nullable
    private final String chatId;

    private TravelExpertFragmentArgs(@Nullable String chatId) {
        this.chatId = chatId;
    }

    @NonNull
    public static TravelExpertFragmentArgs fromBundle(@NonNull Bundle bundle) {
        bundle.setClassLoader(TravelExpertFragmentArgs.class.getClassLoader());
        return new TravelExpertFragmentArgs(bundle.getString("chatId"));
    }

    @Nullable
    public String getChatId() {
        return chatId;
    }
}

/*
 * Stand-in for the chat service, whose SDK and server are not available. It connects with any
 * non-empty token, opens the app's conversation screen (given to init) titled with the partner's
 * name, and keeps the conversations opened since the last logout for the conversation list.
 * No message is ever sent or received.
 */
package chat.stub;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import java.util.LinkedHashMap;
import java.util.Map;

public class ChatClient {
    public static final String EXTRA_TARGET_ID = "targetId";
    public static final String EXTRA_TITLE = "title";

    public interface ConnectCallback {
        void onSuccess(String userId);

        void onError(String message);
    }

    private static Class<? extends Activity> conversationScreen;
    private static String userId;
    /* targetId -> title, in the order first opened */
    private static final Map<String, String> conversations = new LinkedHashMap<>();

    public static void init(Class<? extends Activity> screen) {
        conversationScreen = screen;
    }

    public static void connect(String token, ConnectCallback callback) {
        if (token == null || token.isEmpty()) {
            callback.onError("token is empty");
            return;
        }
        callback.onSuccess(userId);
    }

    public static void setCurrentUser(String id) {
        userId = id;
    }

    public static void logout() {
        userId = null;
        conversations.clear();
    }

    /* Opens the conversation with targetId, titled with the partner's name. */
    public static void startConversation(Context context, String targetId, String title) {
        conversations.put(targetId, title);
        context.startActivity(new Intent(context, conversationScreen)
                .putExtra(EXTRA_TARGET_ID, targetId).putExtra(EXTRA_TITLE, title));
    }

    /* Opens the conversation screen without a target: it lists getConversations(). */
    public static void startConversationList(Context context) {
        context.startActivity(new Intent(context, conversationScreen));
    }

    public static Map<String, String> getConversations() {
        return new LinkedHashMap<>(conversations);
    }
}

/*
 * Stand-in for the chat service, whose SDK and server are not available. It connects with any
 * non-empty token, opens the app's conversation screen (given to init) titled with the partner's
 * name, and keeps the conversations opened since the last logout for the conversation list.
 * The service side is two calls: receive (another user sends this user a message: it counts as
 * unread in the sender's conversation, which joins the list; opening the conversation reads it)
 * and connectElsewhere (the connected user connects from another client: this connection ends,
 * kicked). The unread total goes to the unread listener on each change. Nothing is sent.
 */
package chat.stub;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public class ChatClient {
    public static final String EXTRA_TARGET_ID = "targetId";
    public static final String EXTRA_TITLE = "title";

    public interface ConnectCallback {
        void onSuccess(String userId);

        void onError(String message);
    }

    public interface UnreadCountListener {
        void onCountChanged(int count);
    }

    public interface ConnectionStatusListener {
        void onKicked();
    }

    private static Class<? extends Activity> conversationScreen;
    private static String userId;
    private static boolean connected;
    /* targetId -> title, in the order first opened */
    private static final Map<String, String> conversations = new LinkedHashMap<>();
    /* targetId -> messages not yet read */
    private static final Map<String, Integer> unread = new HashMap<>();
    private static UnreadCountListener unreadListener;
    private static ConnectionStatusListener statusListener;

    public static void init(Class<? extends Activity> screen) {
        conversationScreen = screen;
    }

    public static void connect(String token, ConnectCallback callback) {
        if (token == null || token.isEmpty()) {
            callback.onError("token is empty");
            return;
        }
        connected = true;
        callback.onSuccess(userId);
    }

    public static void setUnreadCountListener(UnreadCountListener listener) {
        unreadListener = listener;
    }

    public static void setConnectionStatusListener(ConnectionStatusListener listener) {
        statusListener = listener;
    }

    /* Service side: senderId sends text to the connected user. The text is not kept: no screen shows messages. */
    public static void receive(String senderId, String senderName, String text) {
        if (!connected) {
            return;
        }
        conversations.putIfAbsent(senderId, senderName);
        unread.merge(senderId, 1, Integer::sum);
        unreadChanged();
    }

    /* Service side: user connects from another client; this client, if connected as user, is kicked. */
    public static void connectElsewhere(String user) {
        if (connected && user.equals(userId)) {
            connected = false;
            if (statusListener != null) {
                statusListener.onKicked();
            }
        }
    }

    private static void unreadChanged() {
        int total = 0;
        for (int n : unread.values()) {
            total += n;
        }
        if (unreadListener != null) {
            unreadListener.onCountChanged(total);
        }
    }

    public static void setCurrentUser(String id) {
        userId = id;
    }

    public static void logout() {
        userId = null;
        connected = false;
        conversations.clear();
        unread.clear();
        unreadChanged();
    }

    /* Opens the conversation with targetId, titled with the partner's name. */
    public static void startConversation(Context context, String targetId, String title) {
        conversations.put(targetId, title);
        if (unread.remove(targetId) != null) {
            unreadChanged();
        }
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

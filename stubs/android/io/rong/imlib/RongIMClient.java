/** Stand-in for the IM client: the connect callback and error codes, the connection-status listener, and a conversation removal that has nothing to remove. */
package io.rong.imlib;

import io.rong.imlib.model.Conversation;

public class RongIMClient {
    public enum ErrorCode {
        UNKNOWN
    }

    public static abstract class ConnectCallback {
        public abstract void onSuccess(String userId);

        public abstract void onError(ErrorCode errorCode);

        public abstract void onTokenIncorrect();
    }

    public interface ConnectionStatusListener {
        enum ConnectionStatus {
            KICKED_OFFLINE_BY_OTHER_CLIENT
        }

        void onChanged(ConnectionStatus status);
    }

    public void removeConversation(Conversation.ConversationType type, String targetId) {
    }
}

/** Stand-in for the IM conversation model: only its type enum is used. */
package io.rong.imlib.model;

public class Conversation {
    public enum ConversationType {
        PRIVATE, GROUP
    }
}

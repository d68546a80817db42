/** Stand-in for the chat app SDK's auth request type (types only; the app never sends it). */
package com.tencent.mm.sdk.modelmsg;

public class SendAuth {
    public static class Req {
        public String state;
    }
}

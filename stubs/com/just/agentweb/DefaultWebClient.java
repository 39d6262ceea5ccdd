/*
 * Stand-in for AgentWeb 4 (com.just.agentweb, not served by Maven Central): how a link to another
 * app (a URL that is not http or https) is opened.
 */
package com.just.agentweb;

public class DefaultWebClient {
    public enum OpenOtherPageWays {
        /** Open it at once. */
        DERECT,
        /** Ask the user first. */
        ASK,
        /** Do not open it. */
        DISALLOW
    }
}

package auth;

import gb.g_2;

/**
 * Exposes the session token both as an observable stream and as a direct read.
 */
public interface SessionSource {

    g_2<String> observeToken();
    void logout();
    /**
     * Returns the current token at call time, in contrast to observeToken.
     */
    String getToken();
}

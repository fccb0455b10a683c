/*
 * Contract for a session: an asynchronous token as a Task, a synchronous token read, and logout.
 */
package auth;

import com.google.android.gms.tasks.Task;

public interface SessionSource {

    Task<String> observeToken();
    void logout();
    String getToken();
}

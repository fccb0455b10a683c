// Stand-in for R8's name of a library listener (the restored state's bundle handed on) as
// app.callbacks3.CallbackDispatcher implements it: onBundle.
package app.events;

import android.os.Bundle;

public interface BundleListener {
    void onBundle(Bundle bundle);
}

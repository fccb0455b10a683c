// Stand-in for R8's name of a library holder of a saved-state registry (R8-merged savedstate/activity code;
// no served artifact has it) as app.callbacks3.CallbackDispatcher's onBundle (app.events.BundleListener)
// hands it a restored state: registry.restore(bundle) is the registry controller's performRestore.
package app.state;

import android.os.Bundle;

import androidx.savedstate.SavedStateRegistryController;
import androidx.savedstate.SavedStateRegistryOwner;

public final class SavedStateRelay {
    public final Registry registry;

    public SavedStateRelay(SavedStateRegistryOwner owner) {
        this.registry = new Registry(SavedStateRegistryController.create(owner));
    }

    public static final class Registry {
        private final SavedStateRegistryController controller;

        Registry(SavedStateRegistryController controller) {
            this.controller = controller;
        }

        public void restore(Bundle bundle) {
            controller.performRestore(bundle);
        }
    }
}

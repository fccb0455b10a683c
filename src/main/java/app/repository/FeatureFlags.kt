package app.repository

import com.zalnerix.common.entities.api.CenterPermissionDataSettings

/**
 * The centre's switches for the training home (written from its caller, app.workout.navigation.buildWorkoutNavHost):
 * read from the centre's permissions as stored with the member's settings.
 */
class FeatureFlags(private val centerPermission: CenterPermissionDataSettings) {

    /** The training home is drawn with the new design (option cards). */
    fun isNewDesignActive(): Boolean = centerPermission.isNewDesignActive

    /** The training home offers its options (a new workout or the member's workouts); off, it opens the new workout. */
    fun isHomeOptionsActive(): Boolean = centerPermission.isHomeOptionsActive
}

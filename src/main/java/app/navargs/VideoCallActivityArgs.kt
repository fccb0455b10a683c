/*
 * Carries the room token, room id and one-to-one flag for the video call screen, with value
 * equality written out by hand. fromBundle reads the two strings as required and non-null, and it
 * defaults the flag to true when its key is absent.
 */
package app.navargs

import android.os.Bundle
import androidx.navigation.NavArgs

class VideoCallActivityArgs(val roomToken: String, val roomId: String, val isOneToOne: Boolean) :
        NavArgs {
    /**
     * Two instances are equal only when they have the same runtime class and all three fields
     * match.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as VideoCallActivityArgs

        if (roomToken != other.roomToken) return false
        if (roomId != other.roomId) return false
        if (isOneToOne != other.isOneToOne) return false

        return true
    }

    /**
     * Combines the fields with multiplier 31. For a token hash of 5, an id hash of 7 and
     * isOneToOne true, the result is (5*31+7)*31+1 = 5023.
     */
    override fun hashCode(): Int {
        var result = roomToken.hashCode()
        result = 31 * result + roomId.hashCode()
        result = 31 * result + (if (isOneToOne) 1 else 0)
        return result
    }

    override fun toString(): String {
        return "VideoCallActivityArgs(roomToken=$roomToken, roomId=$roomId, isOneToOne=$isOneToOne)"
    }

    companion object {
        @Suppress("UNCHECKED_CAST", "DEPRECATION")
        @JvmStatic
        fun fromBundle(bundle: Bundle): VideoCallActivityArgs {
            bundle.classLoader = VideoCallActivityArgs::class.java.classLoader
            val __roomToken: String?
            val __isOneToOne: Boolean
            // An absent isOneToOne key means a one-to-one call, so only the two strings below can
            // make the method throw.
            if (bundle.containsKey("isOneToOne")) {
                __isOneToOne = bundle.getBoolean("isOneToOne")
            } else {
                __isOneToOne = true
            }
            // Each string fails with IllegalArgumentException when its key is missing or when it
            // holds null, so a half-built instance is never returned.
            if (bundle.containsKey("roomToken")) {
                __roomToken = bundle.getString("roomToken")
                if (__roomToken == null) {
                    throw IllegalArgumentException("Argument \"roomToken\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"roomToken\" is missing and " + "does not have an android:defaultValue")
            }
            val __roomId: String?
            if (bundle.containsKey("roomId")) {
                __roomId = bundle.getString("roomId")
                if (__roomId == null) {
                    throw IllegalArgumentException("Argument \"roomId\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"roomId\" is missing and " + "does not have an android:defaultValue")
            }
            return VideoCallActivityArgs(__roomToken, __roomId, __isOneToOne)
        }
    }
}

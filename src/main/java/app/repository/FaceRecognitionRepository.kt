package app.repository

import app.prefs.FaceRecognitionPreferences

/**
 * The member's facial recognition: the stored state of its set-up (the diary tab asks it before
 * prompting). Only what the diary tab reads; the face recognition part adds its requests.
 */
class FaceRecognitionRepository(
    val faceRecognitionPreferences: FaceRecognitionPreferences
)

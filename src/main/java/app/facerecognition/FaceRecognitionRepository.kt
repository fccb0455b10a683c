package app.facerecognition

/**
 * The member's facial-recognition record. The settings view model takes it; no member is called yet
 * (the facial-recognition settings screen is not in).
 */
class FaceRecognitionRepository

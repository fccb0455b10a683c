package app.facerecognition

import androidx.compose.runtime.Composable
import app.facerecognition2.SettingsViewModel

/** The reset destination of the face recognition graph (FaceRecognitionHost's resetRoute). */
object FaceRecognitionScreen {
    @Composable
    fun InitFaceRecognitionScreen(onBackPressed: () -> Unit, onNavConfigFace: () -> Unit, viewModel: SettingsViewModel) =
        faceRecognitionScreen(onBackPressed, onNavConfigFace, viewModel)
}

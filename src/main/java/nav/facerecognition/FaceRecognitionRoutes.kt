/*
 * Holds the two route definitions shared by the host and both navigation actions.
 */
package nav.facerecognition

import app.navigation.routes.NavRoute

object FaceRecognitionRoutes {

    val configRoute = NavRoute("configFaceRecognition")
    val resetRoute = NavRoute("resetFaceRecognition")
}

/*
 * Replaces the gym's dynamic-QR call (members/qr/dynamic): for the signed-in member it makes a new
 * one-time access code, draws it as a QR code (zxing) and answers the PNG Base64-encoded, as the
 * backend's QrDynamicDto carries it. The codes handed out are kept, newest last.
 */
package stubs.backend

import com.google.zxing.BarcodeFormat
import com.google.zxing.qrcode.QRCodeWriter
import com.zalnerix.common.entities.api.qr.QrDynamicDto
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.util.Base64
import java.util.UUID
import java.util.concurrent.CopyOnWriteArrayList
import javax.imageio.ImageIO
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.RecordedRequest

class QrBackend(private val backend: BackendStandIn) {

    /** The access codes handed out, as "username:code". */
    val codes = CopyOnWriteArrayList<String>()

    fun answer(request: RecordedRequest): MockResponse? {
        val path = request.requestUrl?.encodedPath ?: return null
        if (request.method != "GET" || !path.endsWith("/members/qr/dynamic")) return null
        val member = backend.signedIn(request)
            ?: return backend.error(401, BackendStandIn.NOT_SIGNED_IN, "Session expired")
        val code = "${member.username}:${UUID.randomUUID()}"
        codes += code
        return backend.json(200, QrDynamicDto(Base64.getEncoder().encodeToString(png(code))))
    }

    private fun png(text: String): ByteArray {
        val matrix = QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, SIZE, SIZE)
        val image = BufferedImage(matrix.width, matrix.height, BufferedImage.TYPE_INT_RGB)
        for (x in 0 until matrix.width) for (y in 0 until matrix.height) {
            image.setRGB(x, y, if (matrix[x, y]) 0x000000 else 0xFFFFFF)
        }
        return ByteArrayOutputStream().also { ImageIO.write(image, "png", it) }.toByteArray()
    }

    private companion object {
        const val SIZE = 200
    }
}

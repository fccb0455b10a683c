package app.imagepicker

import android.net.Uri
import android.os.Bundle
import android.os.Parcel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.After
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class EditImageObjectTest {
    @After fun tearDown() = stopKoin()


    @Test
    fun survivesTheParcelOfAnIntentExtra() {
        // The way EditImageActivity gets it: an extra written to a parcel and read back.
        val sent = EditImageObject(Uri.parse("content://photos/7"), ImagePicker.ACTION_IMAGE_PROFILE)
        val parcel = Parcel.obtain()
        Bundle().apply { putParcelable("ACTION_IMAGE_TYPE", sent) }.writeToParcel(parcel, 0)
        parcel.setDataPosition(0)
        val bundle = Bundle.CREATOR.createFromParcel(parcel).apply { classLoader = EditImageObject::class.java.classLoader }
        parcel.recycle()

        assertEquals(sent, bundle.getParcelable<EditImageObject>("ACTION_IMAGE_TYPE"))
    }
}

/*
 * Checks three small pieces of code. Loading ConfigInitializer registers exactly one handler in
 * ConfigRegistry. ValueProvider kind 1 checks requested stream use cases against the list the
 * camera advertises. FileStore builds its message from two files and a reason, and
 * ExposedByteArrayOutputStream exposes its backing array.
 */
package app.config

import android.hardware.camera2.CameraCharacteristics
import app.biometric.ValueProvider
import app.camera.ConfigRegistry
import app.camera.StreamInfo
import app.camera.compat.CharacteristicsCompat
import app.camera.info.CameraInfoHolder
import app.io.ExposedByteArrayOutputStream
import app.io.FileStore
import cameraimpl.StreamUseCase
import java.io.File
import java.io.IOException
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowCameraCharacteristics

@RunWith(RobolectricTestRunner::class)
class ConfigAndIoTest {
    @Test
    fun initializerRegistersItsHandlerWhenLoaded() {
        // Loading the class is enough, since its static initialization performs the registration.
        Class.forName("app.config.ConfigInitializer")
        assertEquals(4, ConfigRegistry.instance.handlers.values.single().factory.kind)
    }

    @Test
    fun streamUseCasesMustAllBeListed() {
        val chars = ShadowCameraCharacteristics.newCameraCharacteristics()
        fun check(vararg useCases: Long) =
            ValueProvider(1, CameraInfoHolder(CharacteristicsCompat(chars)), useCases.map { StreamInfo(StreamUseCase(it)) }).get()
        // With no advertised list even an empty request fails. Once 1 and 2 are advertised,
        // duplicates and an empty request pass, but 3 does not.
        assertEquals(false, check())
        shadowOf(chars).set(CameraCharacteristics.SCALER_AVAILABLE_STREAM_USE_CASES, longArrayOf(1, 2))
        assertEquals(true, check(1, 2, 2))
        assertEquals(true, check())
        assertEquals(false, check(1, 3))
    }

    @Test
    fun fileStoreAndExposedBuffer() {
        val error: IOException = FileStore(File("a"), File("b"), "busy")
        // The message is built as "source -> target: reason".
        assertEquals("a -> b: busy", error.message)

        val out = ExposedByteArrayOutputStream(16)
        out.write(byteArrayOf(1, 2, 3))
        assertSame(out.buffer, out.bufferChecked)
        // The exposed array is the backing buffer, so its length is the initial capacity of 16 and
        // only size() bytes of it are data.
        assertEquals(16, out.buffer.size)
        assertArrayEquals(byteArrayOf(1, 2, 3), out.buffer.copyOf(out.size()))
    }
}

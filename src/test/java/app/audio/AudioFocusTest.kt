/*
 * Robolectric tests for the audio focus pieces: requests and releases through the shadow
 * AudioManager, focus changes fed to the registered listener, the noisy broadcast receiver, and
 * ServiceFactory sharing. Messages for the player are recorded by the handler callback as (what,
 * arg1) pairs and only appear after the main looper is idled.
 */
package app.audio

import android.content.Intent
import android.media.AudioAttributes
import android.media.AudioManager
import android.os.Handler
import android.os.Looper
import app.audio.attributes.AudioAttributesCompat
import app.messaging.EventDispatcher
import app.playback.PlayerListener
import app.shared.SharedConfig
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AudioFocusTest {
    private val app = RuntimeEnvironment.getApplication()
    private val audio = shadowOf(app.getSystemService(AudioManager::class.java))
    private val messages = mutableListOf<Pair<Int, Int>>()
    /**
     * Returning true marks each message handled once it has been recorded.
     */
    private val dispatcher = EventDispatcher(Handler(Looper.getMainLooper()) { messages += it.what to it.arg1; true })

    /**
     * Each manager asks for full focus gain with media usage and unknown content type.
     */
    private fun manager() = AudioFocusManager(app, Looper.getMainLooper(), PlayerListener(dispatcher)).apply {
        focusGain = AudioManager.AUDIOFOCUS_GAIN
        audioAttributes = AudioAttributesCompat.DEFAULT_ATTRIBUTES
    }

    @Test
    fun requestGrantRefusalAndRelease() {
        val m = manager()
        // A granted request returns 1, and the shadow's last request is the manager's own object.
        assertEquals(1, m.requestFocus(2, true))
        val request = audio.lastAudioFocusRequest.audioFocusRequest
        assertSame(m.focusRequest.focusRequest, request)
        assertFalse(request.willPauseWhenDucked())
        assertEquals(2, m.state)
        // Asking with 1 abandons that same request and leaves state 0.
        assertEquals(1, m.requestFocus(1, true))
        assertSame(request, audio.lastAbandonedAudioFocusRequest)
        assertEquals(0, m.state)
        // On a refused request requestFocus returns -1 and state becomes 1, while the same request
        // object is reused.
        audio.setNextFocusRequestResponse(AudioManager.AUDIOFOCUS_REQUEST_FAILED)
        assertEquals(-1, m.requestFocus(2, true))
        assertSame(request, audio.lastAudioFocusRequest.audioFocusRequest)
        assertEquals(1, m.state)

        // Speech content makes the request pause when ducked; the default attributes do not.
        val speech = manager().apply { audioAttributes = AudioAttributesCompat(AudioAttributes.USAGE_MEDIA, AudioAttributes.CONTENT_TYPE_SPEECH) }
        speech.requestFocus(2, true)
        assertTrue(audio.lastAudioFocusRequest.audioFocusRequest.willPauseWhenDucked())
    }

    @Test
    fun duckingLowersTheVolumeAndTellsThePlayerOnlyOnAChange() {
        val m = manager()
        m.requestFocus(2, true)
        val listener = audio.lastAudioFocusRequest.listener
        listener.onAudioFocusChange(AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK)
        listener.onAudioFocusChange(AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK)
        // Two duck losses in a row leave the volume at 0.2, and a later gain restores 1.0.
        assertEquals(0.2f, m.volume)
        listener.onAudioFocusChange(AudioManager.AUDIOFOCUS_GAIN)
        assertEquals(1.0f, m.volume)
        // The messages are posted, so the list stays empty until the looper runs.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(34 to 0, 34 to 0, 33 to 1), messages)
    }

    @Test
    fun noisyBroadcastReachesThePlayerAndSharedConfigIsShared() {
        var noisy = 0
        // The lambda counts how often the player is told audio became noisy.
        val receiver = AudioNoisyReceiver({ noisy++ }, dispatcher, null)
        receiver.onReceive(app, Intent(AudioManager.ACTION_AUDIO_BECOMING_NOISY))
        receiver.onReceive(app, Intent(Intent.ACTION_SCREEN_ON))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, noisy)

        // Kind 4 keeps one SharedConfig, so a later call without a context returns the same
        // instance.
        val shared = ServiceFactory(app, 4).get() as SharedConfig
        assertSame(shared, ServiceFactory(null, 4).get())
        assertEquals(1000000L, shared.values[0])
        // Kind 1 makes a new object on each get.
        assertNotSame(ServiceFactory(app, 1).get(), ServiceFactory(app, 1).get())
    }
}

package workout

import android.content.Context
import android.media.AudioAttributes
import android.media.SoundPool

/**
 * The [WorkoutFilterStore] app/di6 builds (WorkoutCacheStoreFactory): plays the timer's beeps through a SoundPool,
 * each sound once it is loaded.
 */
class WorkoutCacheStore(private val appContext: Context) : WorkoutFilterStore {

    private val soundPool: SoundPool = SoundPool.Builder()
        .setMaxStreams(2)
        .setAudioAttributes(AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_ASSISTANCE_SONIFICATION).build())
        .build()
        .apply { setOnLoadCompleteListener { pool, soundId, status -> if (status == 0) pool.play(soundId, 1f, 1f, 1, 0, 1f) } }

    override fun play(resId: Int) {
        soundPool.load(appContext, resId, 1)
    }
}

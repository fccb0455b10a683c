package cache

import android.content.Context
import com.google.android.exoplayer2.database.StandaloneDatabaseProvider
import com.google.android.exoplayer2.upstream.cache.LeastRecentlyUsedCacheEvictor
import com.google.android.exoplayer2.upstream.cache.SimpleCache
import java.io.File

/**
 * The one video cache of the app: a folder may hold only one SimpleCache at a time, so every
 * player shares this instance (100 MB, least recently used dropped first).
 */
object SimpleCacheProvider {

    private var simpleCache: SimpleCache? = null

    @Synchronized
    fun getSimpleCache(context: Context): SimpleCache =
        simpleCache ?: SimpleCache(
            File(context.cacheDir, "video_cache"),
            LeastRecentlyUsedCacheEvictor(100L * 1024 * 1024),
            StandaloneDatabaseProvider(context.applicationContext)
        ).also { simpleCache = it }
}

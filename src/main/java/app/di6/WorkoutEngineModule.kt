package app.di6

import config.ConfigSource
import org.koin.dsl.module

/**
 * What [ModuleHolder] does not register: ConfigSource, the exercise bank's remote source (no factory among the files),
 * which AccountRepositoryFactory's AccountRepository takes.
 */
val workoutEngineModule = module {
    factory { ConfigSource(get(), get()) }
}

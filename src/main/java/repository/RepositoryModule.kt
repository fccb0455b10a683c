/*
 * Declares the Koin bindings for the repositories used around sign-in, sign-out, settings and
 * centres, with every constructor argument resolved from the container.
 */
package repository

import app.repository.CentersRepository
import app.repository.LoginRepository
import app.repository.LogoutRepository
import app.repository.SettingsRepository
import customapp.CustomAppRepository
import org.koin.dsl.module

/**
 * The repositories of the login state: login, logout, settings and centres.
 */
val repositoryModule = module {
    // `factory` builds a new instance each time one is requested.
    factory { LoginRepository(get(), get(), get(), get()) }
    factory { LogoutRepository(get(), get()) }
    factory { SettingsRepository(get(), get(), get()) }
    // `single` shares one CustomAppRepository across the whole container.
    single { CustomAppRepository(get(), get()) }
    factory { CentersRepository(get(), get(), get(), get(), get(), get()) }
}

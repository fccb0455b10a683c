/*
 * Exposes the application's Koin module, built from the AppModuleDefinition declaration block.
 */
package app.di3

import org.koin.dsl.module

val appModule = module(moduleDeclaration = AppModuleDefinition)

/*
 * Groups eleven preference holders into one constructor-built object, so code that needs several
 * stores can take a single dependency; it only keeps references and adds no logic.
 */
package app.preferences

import app.prefs.AdsPreferences
import app.prefs.BasculeConfigPreferences
import app.prefs.FaceRecognitionPreferences
import app.prefs.BraveVanPreferences
import app.prefs.InfoMessagePreferences
import app.prefs.LoginPreferences
import app.prefs.SelectedCenterPreferences
import app.prefs.SettingsPreferences
import app.prefs.TokenListPreferences
import app.prefs.TokenRegisterPreferences
import app.prefs.WorkoutPreferences

/**
 * Every property is a read-only val, so the holder references never change, though the data inside
 * each holder still can.
 */
class AppPreferences(
    val loginPreferences: LoginPreferences,
    val selectedCenterPreferences: SelectedCenterPreferences,
    val settingsPreferences: SettingsPreferences,
    val infoMessagePreferences: InfoMessagePreferences,
    val adsPreferences: AdsPreferences,
    val deviceTokenPreference: TokenRegisterPreferences,
    val basculeConfigPreferences: BasculeConfigPreferences,
    val tokenListPreferences: TokenListPreferences,
    val braveVanPreferences: BraveVanPreferences,
    val faceRecognitionPreferences: FaceRecognitionPreferences,
    val workoutPreferences: WorkoutPreferences
)

package com.Zaltalin.TgApp.application

import imageloading.AppImageModule

/**
 * Concrete subclass with no body. All behaviour comes from AppImageModule.
 */
class GlideModule : AppImageModule()

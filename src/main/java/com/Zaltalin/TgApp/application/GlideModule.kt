package com.Zaltalin.TgApp.application

import com.bumptech.glide.module.AppGlideModule

/**
 * Concrete subclass with no body. All behaviour comes from AppGlideModule.
 */
class GlideModule : AppGlideModule()

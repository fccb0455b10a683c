package com.zalnerix.common.entities.api

/**
 * The saved sign-in data sent by LoginApi.autoLogin; no caller reads or fills a member yet.
 */
class AutoLoginUser

package com.zalnerix.common.entities.api

/**
 * Sent to or answered by the gym's API; no caller in the app reads or fills a member yet.
 */
class ParamsResetPassword

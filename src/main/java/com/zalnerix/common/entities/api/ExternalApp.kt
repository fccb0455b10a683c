package com.zalnerix.common.entities.api

/**
 * Answered by the gym's API (LoyaltyApi); callers pass it on but read no member yet.
 */
class ExternalApp

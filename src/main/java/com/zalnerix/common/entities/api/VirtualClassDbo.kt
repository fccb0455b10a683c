package com.zalnerix.common.entities.api

/**
 * The virtual classes answered by the gym's API (VirtualClassApi): the member's video categories.
 */
class VirtualClassDbo(val categories: List<Category>? = null)

package com.zalnerix.common.entities.api.healthtest

/**
 * The legend of a test's results: the header identifiers and the categories (name to range),
 * shown under each result.
 */
data class TestLegend(
    val identifiers: List<String>,
    val categories: Map<String, String>
)

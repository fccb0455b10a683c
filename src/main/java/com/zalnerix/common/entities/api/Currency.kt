package com.zalnerix.common.entities.api

/** The centre's currency; prices are shown followed by its [symbol]. */
data class Currency(val symbol: String = "€")

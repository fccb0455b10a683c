package measure

/** Stand-in for the classic scale SDK's live reading (the weight shown while the member stands on it). */
data class ScaleResult(val weight: Float)

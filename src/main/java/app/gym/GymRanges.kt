package app.gym

/** The HTTP answer codes the repositories accept. */
object GymRanges {
    /** A 2xx answer: the request was done (e.g. 204 for a deleted account). */
    val successRange = 200..299
}

package testheaders

import app.testdata.TypedTestDataListener

/**
 * The strength list's header (absent from the sources, written from ui/callbacks CallbackDispatcher 21, which
 * builds it): the test's title, the screen (its arrows and the muscle group tabs answer to it), whether there are
 * no tests, and the weight unit of the tests.
 */
data class StrengthHeaderData(
    val title: String,
    val listener: TypedTestDataListener<String>,
    val isEmpty: Boolean,
    val typeWeight: String?
)

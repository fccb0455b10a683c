/*
 * Tags which series operation a seriesActionResult pair reports.
 */
package trainingsession.addreplace

enum class SeriesAction {
    EDIT,
    ADD,
    DELETE
}

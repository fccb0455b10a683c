/*
 * Pairs each sort choice with a direction string and a field code.
 */
package app.gym

enum class SortOption(val direction: String, val sortField: Int) {
    PRICE_ASCENDING("asc", 1),
    PRICE_DESCENDING("desc", 1),
    ALPHABETICAL("asc", 0),
    ALPHABETICAL_INVERSE("desc", 0)
}

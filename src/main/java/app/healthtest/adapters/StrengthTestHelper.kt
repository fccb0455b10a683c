package app.healthtest.adapters

/**
 * The strength screen's helper (absent from the sources, written from StrengthTestFragment, its only user): the
 * fragment keeps one in a field and calls none of its members.
 */
class StrengthTestHelper

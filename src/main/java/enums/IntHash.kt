package enums

/**
 * An enum kept as its ordinal plus one (R8's unboxed enums): `values(count)` are the values of an
 * enum of [count] entries (1..count), `ordinal(value)` the entry's index.
 */
object IntHash {
    @JvmStatic
    fun values(count: Int): IntArray = IntArray(count) { it + 1 }

    @JvmStatic
    fun ordinal(value: Int): Int = value - 1
}

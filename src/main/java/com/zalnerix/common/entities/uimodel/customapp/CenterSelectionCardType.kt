/*
 * Maps the integer ids 1 and 2 to the two card kinds a CenterTabSection can use.
 */
package com.zalnerix.common.entities.uimodel.customapp

enum class CenterSelectionCardType(val id: Int) {
    MAIN(1),
    SECUNDARY(2);

    companion object {
        fun getType(id: Int): CenterSelectionCardType {
            return values().first { it.id == id }
        }
    }
}

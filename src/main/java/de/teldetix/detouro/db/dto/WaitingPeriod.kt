/*
 * Three-state answer for a waiting period; UNKNOWN is a real constant, separate from find's null
 * result.
 */
package de.teldetix.detouro.db.dto

enum class WaitingPeriod(val value:String) {
    NO("No"),
    YES("Yes"),
    UNKNOWN("Unknown");

    companion object {
        fun find(value:String):WaitingPeriod? {
            for(item in values()){
                if(item.value == value) return item
            }
            return null
        }
    }
}

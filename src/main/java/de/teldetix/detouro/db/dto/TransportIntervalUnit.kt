/*
 * Lists transport interval units with capitalised stored strings, and find returns null when no
 * value matches exactly.
 */
package de.teldetix.detouro.db.dto

enum class TransportIntervalUnit(val value: String){
    NONE("None"),
    WEEKLY("Weekly"),
    MONTHLY("Monthly");

    companion object {
        fun find(value:String):TransportIntervalUnit? {
            for(item in values()){
                if(item.value == value) return item
            }
            return null
        }
    }
}

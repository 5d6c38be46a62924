/*
 * Enumerates transport vehicle kinds, each carrying the German string used as its stored value.
 */
package de.teldetix.detouro.db.dto

enum class TransportVehicle(val value:String) {
    NOTARZT_WAGEN("Notarztwagen"),
    NOTARZT_EINSATZFAHRZEUG("Notarzteinsatzfahrzeug"),
    RETTUNGS_WAGEN("Rettungswagen"),
    KRANKEN_TRANSPORT_WAGEN("Krankentransportwagen"),
    TAXI("Taxi"),
    MIET_WAGEN("Mietwagen"),
    BEHINDERUNGS_GERECHTES_FAHRZEUG("Behinderungsgerechtes_Fahrzeug"),
    PRIMAER_TRANSPORT_LUFT("Primärtransport_Luft"),
    SEKUNDAER_TRANSPORT_LUFT("Sekundärtransport_Luft"),
    SONSTIGES_TRANSPORTMITTEL("Sonstiges_Transportmittel"),
    /**
     * This is a constant of its own, apart from TAXI and MIET_WAGEN, and find never splits
     * "Taxi_Mietwagen" into those two.
     */
    TAXI_MIETWAGEN("Taxi_Mietwagen");

    companion object {
        /**
         * The match is exact, umlauts included: "Primärtransport_Luft" resolves, while
         * "Primaertransport_Luft" returns null.
         */
        fun find(value:String):TransportVehicle? {
            for(item in values()){
                if(item.value == value) return item
            }
            return null
        }
    }
}

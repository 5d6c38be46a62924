/*
 * Holds one recorded change of a Kta's additional-payment status, linked to its Kta by ktaId. The
 * foreign key cascades, so deleting a Kta removes its change rows. The ktaId index serves the
 * per-Kta queries.
 */
package de.teldetix.detouro.db.dto

import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import androidx.room.PrimaryKey
import java.util.Date

@Entity(
    foreignKeys = [
        ForeignKey(
            entity = Kta::class,
            parentColumns = ["id"],
            childColumns = ["ktaId"],
            onUpdate = ForeignKey.NO_ACTION,
            onDelete = ForeignKey.CASCADE
        )],
    indices = [
        Index("ktaId")]
)
/**
 * Leaving id null lets Room assign it on insert.
 */
data class AdditionalPaymentStatusChange (
    @PrimaryKey(autoGenerate = true)
    var id: Long? = null,
    var ktaId:Long? = null,
    var date:Date? = null,
    var oldStatus: AdditionalPaymentStatus? = null,
    var newStatus: AdditionalPaymentStatus? = null
)

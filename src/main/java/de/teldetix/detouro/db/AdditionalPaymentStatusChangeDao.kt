/*
 * Keeps the history of additional-payment status changes for each Kta. Changes are inserted in
 * batches and deleted for several Kta ids at once. They are observed per Kta as a list sorted
 * newest date first.
 */
package de.teldetix.detouro.db

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import de.teldetix.detouro.db.dto.AdditionalPaymentStatusChange

@Dao
interface AdditionalPaymentStatusChangeDao {

    @Insert
    fun insert(additionalPaymentStatusChange: List<AdditionalPaymentStatusChange>)

    @Query("DELETE FROM AdditionalPaymentStatusChange WHERE ktaId IN (:ktaIds)")
    fun deleteByKtaIds(ktaIds: List<Long>)

    /**
     * The LiveData re-runs this query whenever the table changes, so new inserts reach observers
     * without another call.
     */
    @Query("SELECT * FROM AdditionalPaymentStatusChange WHERE ktaId = :ktaId ORDER BY date DESC")
    fun getByKtaIdAsLiveData(ktaId: Long): LiveData<List<AdditionalPaymentStatusChange>>
}

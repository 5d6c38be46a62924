/*
 * Keeps signatures per Kta with a synced flag. Rows with synced 0 are listed per Kta and marked
 * synced one at a time by id. Synced rows can then be purged per Kta while unsynced ones stay.
 */
package de.teldetix.detouro.db

import androidx.lifecycle.LiveData
import androidx.paging.DataSource
import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import de.teldetix.detouro.db.dto.Signature

@Dao
interface SignatureDao {

    @Insert
    fun insert(signatures: List<Signature>)

    /**
     * Returns the new row id.
     */
    @Insert
    fun insert(signature: Signature):Long

    @Query("UPDATE Signature SET synced = 1 WHERE id = :id")
    fun setSignatureSynced(id: Long)

    @Delete
    fun delete(signature: Signature)

    @Query("DELETE FROM Signature WHERE ktaId = :ktaId AND synced = 1")
    fun deleteSyncedSignaturesByKtaId(ktaId: Long )

    @Query("SELECT * FROM Signature WHERE ktaId = :ktaId AND synced = 0")
    fun getNotSyncedSignaturesByKtaId(ktaId: Long ): List<Signature>

    /**
     * Newest drafts come first by draftTimestamp; the LiveData variant below uses the same order.
     */
    @Query("SELECT * FROM Signature WHERE ktaId = :ktaId ORDER BY draftTimestamp DESC")
    fun getSignaturesByKtaIdAsDataSourceFactory(ktaId: Long ): DataSource.Factory<Int, Signature>

    @Query("SELECT * FROM Signature WHERE ktaId = :ktaId ORDER BY draftTimestamp DESC")
    fun getSignaturesByKtaIdAsLiveData(ktaId: Long): LiveData<List<Signature>>

    /**
     * Counts every signature of the Kta, synced or not, and re-emits when the table changes.
     */
    @Query("SELECT count(*) FROM Signature WHERE ktaId = :ktaId")
    fun getSignatureCountByKtaId(ktaId: Long): LiveData<Int>

    /**
     * Returns null when no row has this id.
     */
    @Query("SELECT * FROM Signature WHERE id = :id")
    fun get(id:Long): Signature?
    }

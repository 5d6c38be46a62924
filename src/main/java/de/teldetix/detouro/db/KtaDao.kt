/*
 * Central data access for Kta rows: inserts and updates by primary key, lookups by local id or
 * serverId, and filtered lists for screens and syncing. Single-column UPDATE statements change
 * status flags. The type-based and unsynced queries skip rows with isDeleted set, while @Delete
 * removes rows outright. Each paging factory has a count query with the identical filter, so a
 * paged list and its count describe the same rows.
 */
package de.teldetix.detouro.db

import androidx.lifecycle.LiveData
import androidx.paging.DataSource
import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update
import de.teldetix.detouro.db.dto.Kta
import io.reactivex.Single
import java.math.BigDecimal
import java.util.Date

@Dao
interface KtaDao {

    /**
     * Returns the new row ids in the same order as the list; with the default conflict strategy a
     * duplicate primary key aborts the insert with an exception.
     */
    @Insert
    fun insert(ktas: List<Kta>): List<Long>

    @Insert
    fun insert(kta: Kta):Long

    @Update
    fun update(ktas: List<Kta>)

    @Update
    fun update(kta: Kta)

    /**
     * Only flips the flag; an id with no row changes nothing.
     */
    @Query("UPDATE kta SET markedAsRead = 1 WHERE id = :id")
    fun markAsRead(id: Long)

    /**
     * Rows come sorted by ctaNumberShort descending; the paging variant below uses the identical
     * query, so both orders agree.
     */
    @Query("SELECT * FROM Kta where type = :type AND isDeleted = 0 ORDER BY ctaNumberShort DESC")
    fun getKtasByType(type: Kta.Type): List<Kta>

    @Query("SELECT * FROM Kta where id = :id")
    fun getKtaByIdAsLiveData(id: Long): LiveData<Kta>

    @Query("SELECT * FROM Kta where serverId = :serverId")
    fun getKtaByServerIdAsLiveData(serverId: Long): LiveData<Kta>

    /**
     * Blocking lookup that returns null when no row has this serverId.
     */
    @Query("SELECT * FROM Kta where serverId = :serverId")
    fun findKtaByServerId(serverId: Long): Kta?

    @Query("SELECT serverId FROM Kta where id = :id")
    fun getKtaServerIdByIdAsSingle(id: Long): Single<Long>

    @Query("SELECT COUNT(*) FROM Kta where type = :type AND isDeleted = 0")
    fun getKtaCountByTypeAsSingle(type: Kta.Type): Single<Int>

    @Query("SELECT * FROM Kta where type = :type AND isDeleted = 0 ORDER BY ctaNumberShort DESC")
    fun getKtasByTypeAsDataSourceFactory(type: Kta.Type): DataSource.Factory<Int, Kta>

    /**
     * Unlike the two public queries below, this one also includes rows whose publishDate is still
     * NULL.
     */
    @Query("SELECT * FROM Kta where serverId IS NOT NULL")
    fun getPublicKtas(): List<Kta>

    @Query("SELECT COUNT(*) FROM Kta where serverId IS NOT NULL AND publishDate IS NOT NULL")
    fun getPublicKtaCountAsSingle(): Single<Int>

    /**
     * publishDate is the column added by MIGRATION_1_2, so rows upgraded from version 1 stay out
     * of this list until the column is filled.
     */
    @Query("SELECT * FROM Kta where serverId IS NOT NULL AND publishDate IS NOT NULL")
    fun getPublicKtasAsDataSourceFactory(): DataSource.Factory<Int, Kta>

    /**
     * A Kta qualifies only when it has collected at least one signature and is not marked synced.
     * For example, signaturesCollected 3 with signaturesSynced 0 is returned, but
     * signaturesCollected 0 is not.
     */
    @Query("SELECT * FROM Kta where type = :type AND signaturesSynced  = 0 AND signaturesCollected > 0 AND isDeleted = 0")
    fun getKtasWithNotSyncedSignaturesByType(type: Kta.Type): List<Kta>

    @Query("SELECT * FROM Kta where signaturesSynced  = 0 AND signaturesCollected > 0 AND isDeleted = 0")
    fun getKtasWithNotSyncedSignatures(): List<Kta>

    /**
     * Adds one to completedSignaturesNumber. A NULL count stays NULL.
     */
    @Query("UPDATE Kta SET completedSignaturesNumber = completedSignaturesNumber + 1 WHERE id = :id")
    fun incrementCompletedSignatures(id: Long)

    /**
     * Sets the offered flag and stores amount, date and VAT together; amount and VAT may be NULL.
     */
    @Query("UPDATE Kta SET isPriceOffered = 1, priceOffer = :priceOffer, priceOfferDate = :priceOfferDate, priceOfferVat = :priceOfferVat WHERE id = :id")
    fun updatePriceOffer(id: Long, priceOffer: BigDecimal?, priceOfferDate: Date, priceOfferVat: Kta.Vat?)

    /**
     * Clears only the flag; the earlier offer amount, date and VAT remain stored.
     */
    @Query("UPDATE Kta SET isPriceOffered = 0 WHERE id = :id")
    fun withdrawPriceOffer(id: Long)

    @Query("UPDATE Kta SET isBookmarked = 1 WHERE id = :id")
    fun bookmarkKta(id: Long)

    @Query("UPDATE Kta SET isBookmarked = 0 WHERE id = :id")
    fun unbookmarkKta(id: Long)

    @Delete()
    fun delete(ktas: List<Kta>)

    /**
     * Emits an error instead of a value when no row has this id.
     */
    @Query("SELECT * FROM Kta WHERE id = :id")
    fun get(id: Long): Single<Kta>

    /**
     * The date argument, named priceOfferDate, is written to contractInvitationAcceptedDate.
     */
    @Query("UPDATE Kta SET isContractInvitationAccepted = 1, contractInvitationAcceptedDate = :priceOfferDate WHERE id = :id")
    fun acceptContractInvitation(id: Long, priceOfferDate: Date)

    /**
     * Undoing an acceptance also clears the accepted date and sets isPublic to 0.
     */
    @Query("UPDATE Kta SET isContractInvitationAccepted = 0, contractInvitationAcceptedDate = NULL, isPublic = 0 WHERE id = :id")
    fun declineInvitation(id: Long)
}

/*
 * Stores rides to be signed, inserted and updated as whole rows and listed for paging. Signatures
 * are tracked by serverId. Recording a signature resets synced to 0, and setSignatureSynced sets
 * it back to 1. As a result, synced 0 marks rows whose latest signature has not yet been flagged
 * as sent.
 */
package de.teldetix.detouro.db

import androidx.lifecycle.LiveData
import androidx.paging.DataSource
import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update
import de.teldetix.detouro.db.dto.ScheduledRide
import java.util.Date

@Dao
interface ScheduledRidesDao {

    @Insert
    fun insert(scheduledRide: ScheduledRide)

    @Insert
    fun insert(scheduledRides: List<ScheduledRide>)

    @Update
    fun update(scheduledRides: List<ScheduledRide>)

    @Update
    fun update(scheduledRide: ScheduledRide)

    /**
     * Rides without a date come first, then the rest by date, newest first: rideDate IS NULL is 1
     * for undated rows, so DESC puts them on top.
     */
    @Query("SELECT * FROM ScheduledRide ORDER BY rideDate IS NULL DESC, rideDate DESC")
    fun getScheduledRidesAsDataSourceFactory(): DataSource.Factory<Int, ScheduledRide>

    @Query("SELECT * FROM ScheduledRide")
    fun getScheduledRides(): List<ScheduledRide>

    @Delete
    fun delete(scheduledRides: List<ScheduledRide>)

    /**
     * Matches by serverId, not the local id, and changes every row with that serverId.
     */
    @Query("UPDATE ScheduledRide SET signDate = :signDate, signatureImagePath = :signatureImagePath, synced = 0 WHERE serverId = :serverId")
    fun updateSignature(serverId: Long, signDate: Date, signatureImagePath: String)

    @Query("UPDATE ScheduledRide SET synced = 1 WHERE serverId = :serverId")
    fun setSignatureSynced(serverId: Long)

    @Query("SELECT * FROM ScheduledRide WHERE serverId = :serverId")
    fun getScheduledRideByServerIdAsLiveData(serverId: Long): LiveData<ScheduledRide>

    /**
     * Returns null when no ride has this serverId.
     */
    @Query("SELECT id FROM ScheduledRide WHERE serverId = :serverId")
    fun findScheduledRideIdByServerId(serverId: Long): Long?
}

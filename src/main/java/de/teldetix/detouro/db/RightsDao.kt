/*
 * Reads and writes the Right rows attached to a company through companyId. The same filter is
 * offered as LiveData, an RxJava Single and a blocking list, so callers can choose observation,
 * async or direct use.
 */
package de.teldetix.detouro.db

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update
import de.teldetix.detouro.db.dto.Right
import io.reactivex.Single

@Dao
interface RightsDao {

    @Insert
    fun insert(rights: List<Right>)

    @Update
    fun update(rights: List<Right>)

    /**
     * The table name is quoted because RIGHT is an SQL keyword and would not otherwise parse as a
     * table name.
     */
    @Query("SELECT * FROM `Right` WHERE companyId = :companyId")
    fun getRightsAsLiveData(companyId: Long): LiveData<List<Right>>

    @Query("SELECT * FROM `Right` WHERE companyId = :companyId")
    fun getRightsAsSingle(companyId: Long): Single<List<Right>>

    @Query("SELECT * FROM `Right` WHERE companyId = :companyId")
    fun getRights(companyId: Long): List<Right>

    @Delete
    fun delete(rights: List<Right>)
}

/*
 * Reads and writes Company rows, which are scoped by the user column. Lists are fetched per user,
 * either once or as LiveData that re-emits when the table changes. A single company is looked up
 * by its local id, and @Update and @Delete match rows by primary key.
 */
package de.teldetix.detouro.db

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update
import de.teldetix.detouro.db.dto.Company
import io.reactivex.Single

@Dao
interface CompanyDao {

    @Insert
    fun insert(companies: List<Company>)

    @Update
    fun update(companies: List<Company>)

    @Query("SELECT * FROM Company WHERE user = :user")
    fun getCompaniesAsLiveData(user: String): LiveData<List<Company>>

    @Query("SELECT * FROM Company WHERE user = :user")
    fun getCompanies(user: String): List<Company>

    @Query("SELECT * FROM Company WHERE id = :id")
    fun get(id: Long): LiveData<Company>

    /**
     * Maps the local id to the server's id; Room's Single fails with an error instead of emitting
     * when no row has this id.
     */
    @Query("SELECT serverId FROM Company WHERE id = :id")
    fun getServerCompanyId(id: Long): Single<Long>

    @Delete
    fun delete(companies: List<Company>)
}

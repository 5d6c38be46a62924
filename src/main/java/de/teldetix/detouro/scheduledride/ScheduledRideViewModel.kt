/*
 * Shows one scheduled ride, identified by its server id, as LiveData read from the local database,
 * and fetches the same ride from the server API in the background when constructed. The fetched
 * response is converted by toDbDto and its enum helpers into the database entity, then updated or
 * inserted inside one transaction. Observers of scheduledRide see the fresh data through the
 * database rather than straight from the network. Network failures are posted to error, and
 * onCleared cancels the request.
 */
package de.teldetix.detouro.scheduledride

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import de.teldetix.detouro.api.DeTouroApi
import de.teldetix.detouro.app.DeTouroApplication
import de.teldetix.detouro.db.DeTouroDatabase
import de.teldetix.detouro.db.dto.Direction
import de.teldetix.detouro.db.dto.MedicalEquipment
import de.teldetix.detouro.db.dto.ScheduledRide
import de.teldetix.detouro.db.dto.TransportIntervalUnit
import de.teldetix.detouro.db.dto.TransportVehicle
import de.teldetix.detouro.db.dto.WaitingPeriod

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

import javax.inject.Inject

import de.teldetix.detouro.api.dto.ScheduledRide as ScheduledRideDto

class ScheduledRideViewModel(
  application: Application,
  private val scheduledRideServerId: Long
) : AndroidViewModel(application) {

  /**
   * Both lateinit fields are set by the inject call at the start of init and must not be read
   * before it.
   */
  @Inject lateinit var deTouroApi: DeTouroApi
  @Inject lateinit var deTouroDatabase: DeTouroDatabase

  /**
   * Holds the API subscription so that onCleared can cancel it.
   */
  private val disposable = CompositeDisposable()

  /**
   * Assigned once in init from the DAO, so it reflects the stored row and updates after the fetch
   * below writes it.
   */
  val scheduledRide: LiveData<ScheduledRide>
  val loading: MutableLiveData<Boolean> = MutableLiveData()
  /**
   * Filled with postValue because the failure callback runs off the main thread.
   */
  val error: MutableLiveData<Throwable> = MutableLiveData()

  /**
   * Injection has to come first, since the next lines read both lateinit fields and would throw
   * UninitializedPropertyAccessException otherwise.
   */
  init {
    (application as DeTouroApplication).authRequiredApiComponent.inject(this)
    scheduledRide = deTouroDatabase.scheduledRidesDao().getScheduledRideByServerIdAsLiveData(scheduledRideServerId)
    // The request runs on the io scheduler and its result is handled on the computation scheduler,
    // so the database writes stay off the main thread. A response that is not successful changes
    // nothing.
    disposable.add(
        deTouroApi.getScheduledRide(scheduledRideServerId.toInt())
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.computation())
            .subscribe({ response ->
              if (response.isSuccessful) {
                // Update the stored ride if it is already known locally, otherwise insert it
                deTouroDatabase.runInTransaction {
                  // The lookup and the write share one transaction, so the existence check and the
                  // following update or insert run together as a unit.
                  val existingId = deTouroDatabase.scheduledRidesDao()
                      .findScheduledRideIdByServerId(scheduledRideServerId)
                  if (existingId != null) {
                    // Passing the existing local id makes the entity refer to the stored row, so
                    // update replaces it. A null body writes nothing.
                    response.body()?.toDbDto(id = existingId)?.let {
                      deTouroDatabase.scheduledRidesDao().update(it)
                    }
                  } else {
                    // Here id keeps its default of null before the entity is inserted.
                    response.body()?.toDbDto()?.let {
                      deTouroDatabase.scheduledRidesDao().insert(it)
                    }
                  }
                }
              }
            }, { throwable ->
              error.postValue(throwable)
            })
    )
  }

  override fun onCleared() {
    // After disposing, the subscriber callbacks no longer run, so a request still in flight does
    // not write to the database or post an error.
    disposable.dispose()
  }

  /**
   * Arguments are passed by position in ScheduledRide's constructor order, so reordering either
   * side could silently swap values of the same type, such as the name or place strings. Along the
   * way, uid and ktaUid become Long, scheduledCar is reduced to its numberPlate, and the waiting
   * hours and minutes become Int. Nested enums go through the helpers below, and a null value
   * stays null.
   */
  fun ScheduledRideDto.toDbDto(id: Long? = null): ScheduledRide {
    return ScheduledRide(
        id,
        uid?.toLong(),
        ktaUid?.toLong(),
        ktaNumber,
        insurantLastName,
        insurantFirstName,
        insurantPhone,
        costbearerName,
        startplaceName,
        startplaceStreet,
        startplacePostalcode,
        startplacePlace,
        destinationplaceName,
        destinationplaceStreet,
        destinationplacePostalcode,
        destinationplacePlace,
        distance,
        direction?.toDbDirection(),
        rideDate,
        scheduledCar?.numberPlate,
        transportVehicle?.toDbTransportVehicle(),
        transportFrequencyValue,
        transportFrequency?.toDbTransportIntervalUnit(),
        transportFixedWeekDays,
        transportComment,
        medicalEquipment?.toDbMedicalEquipment(),
        waitingSituation?.toDbWaitingPeriod(),
        waitingTimeHours?.toInt(),
        waitingTimeMinutes?.toInt(),
        waitingTimeComment
    )
  }

  /**
   * The when is exhaustive with no else branch, so a new API constant stops compilation until it
   * is mapped. The same holds for each helper below.
   */
  private fun ScheduledRideDto.Direction.toDbDirection(): Direction {
    return when (this) {
      ScheduledRideDto.Direction.TO_DESTINATION -> Direction.TO
      ScheduledRideDto.Direction.FROM_DESTINATION -> Direction.BACK
    }
  }

  /**
   * Maps each API vehicle constant one to one onto the database constant with the matching
   * spelling.
   */
  private fun ScheduledRideDto.TransportVehicle.toDbTransportVehicle(): TransportVehicle {
    return when (this) {
      ScheduledRideDto.TransportVehicle.NOTARZTWAGEN -> TransportVehicle.NOTARZT_WAGEN
      ScheduledRideDto.TransportVehicle.NOTARZTEINSATZFAHRZEUG ->
        TransportVehicle.NOTARZT_EINSATZFAHRZEUG
      ScheduledRideDto.TransportVehicle.RETTUNGSWAGEN -> TransportVehicle.RETTUNGS_WAGEN
      ScheduledRideDto.TransportVehicle.KRANKENTRANSPORTWAGEN ->
        TransportVehicle.KRANKEN_TRANSPORT_WAGEN
      ScheduledRideDto.TransportVehicle.TAXI -> TransportVehicle.TAXI
      ScheduledRideDto.TransportVehicle.MIETWAGEN -> TransportVehicle.MIET_WAGEN
      ScheduledRideDto.TransportVehicle.BEHINDERUNGSGERECHTES_FAHRZEUG ->
        TransportVehicle.BEHINDERUNGS_GERECHTES_FAHRZEUG
      ScheduledRideDto.TransportVehicle.PRIMRTRANSPORT_LUFT ->
        TransportVehicle.PRIMAER_TRANSPORT_LUFT
      ScheduledRideDto.TransportVehicle.SEKUNDRTRANSPORT_LUFT ->
        TransportVehicle.SEKUNDAER_TRANSPORT_LUFT
      ScheduledRideDto.TransportVehicle.SONSTIGES_TRANSPORTMITTEL ->
        TransportVehicle.SONSTIGES_TRANSPORTMITTEL
      ScheduledRideDto.TransportVehicle.TAXI_MIETWAGEN -> TransportVehicle.TAXI_MIETWAGEN
    }
  }

  /**
   * The API's frequency values map to interval units of the same name.
   */
  private fun ScheduledRideDto.TransportFrequency.toDbTransportIntervalUnit():
      TransportIntervalUnit {
    return when (this) {
      ScheduledRideDto.TransportFrequency.NONE -> TransportIntervalUnit.NONE
      ScheduledRideDto.TransportFrequency.WEEKLY -> TransportIntervalUnit.WEEKLY
      ScheduledRideDto.TransportFrequency.MONTHLY -> TransportIntervalUnit.MONTHLY
    }
  }

  /**
   * Maps the equipment constants one to one, only the spelling differs.
   */
  private fun ScheduledRideDto.MedicalEquipment.toDbMedicalEquipment(): MedicalEquipment {
    return when (this) {
      ScheduledRideDto.MedicalEquipment.EINZELPERSONENTRANSPORT_SITZEND ->
        MedicalEquipment.EINZEL_PERSONEN_TRANSPORT_SITZEND
      ScheduledRideDto.MedicalEquipment.TRAGESTUHL -> MedicalEquipment.TRAGESTUHL
      ScheduledRideDto.MedicalEquipment.ROLLSTUHL_NICHT_UMSETZBAR ->
        MedicalEquipment.ROLLSTUHL_NICHT_UMSETZBAR
      ScheduledRideDto.MedicalEquipment.SONSTIGE -> MedicalEquipment.SONSTIGE
    }
  }

  /**
   * The waiting situation maps to the waiting period with the same name.
   */
  private fun ScheduledRideDto.WaitingSituation.toDbWaitingPeriod(): WaitingPeriod {
    return when (this) {
      ScheduledRideDto.WaitingSituation.NO -> WaitingPeriod.NO
      ScheduledRideDto.WaitingSituation.YES -> WaitingPeriod.YES
      ScheduledRideDto.WaitingSituation.UNKNOWN -> WaitingPeriod.UNKNOWN
    }
  }
}

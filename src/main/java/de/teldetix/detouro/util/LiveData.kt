/*
 * Helpers that derive LiveData from other LiveData. Each combineLatest variant registers every
 * source on one MediatorLiveData; on each emission it reads the other sources' current values and
 * sets the combiner's result. Sources are observed only while the mediator itself has an active
 * observer. map and switchMap forward to Transformations.
 */
package de.teldetix.detouro.util

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Transformations

/**
 * Emits the combined value whenever either source changes, as soon as
 * both sources hold a value.
 */
fun <T, U, V> combineLatest(source1: LiveData<T>, source2: LiveData<U>, combiner: (T, U) -> V): LiveData<V> {
    val combined = MediatorLiveData<V>()

    combined.addSource(source1) { source1Value ->
        source2.value?.let { source2Value ->
            combined.value = combiner(source1Value, source2Value)
        }
    }
    combined.addSource(source2) { source2Value ->
        source1.value?.let { source1Value ->
            combined.value = combiner(source1Value, source2Value)
        }
    }

    return combined
}

/**
 * Unlike the two-source form, this emits on every change of any source and passes null for sources
 * not yet set, so the combiner must handle nulls.
 */
fun <T, U, V, W> combineLatest(source1: LiveData<T>, source2: LiveData<U>, source3: LiveData<V>, combiner: (T?, U?, V?) -> W): LiveData<W> {
    val combined = MediatorLiveData<W>()

    combined.addSource(source1) { source1Value ->
        val source2Value = source2.value
        val source3Value = source3.value
        combined.value = combiner(source1Value, source2Value, source3Value)
    }
    combined.addSource(source2) { source2Value ->
        val source1Value = source1.value
        val source3Value = source3.value
        combined.value = combiner(source1Value, source2Value, source3Value)
    }
    combined.addSource(source3) { source3Value ->
        val source1Value = source1.value
        val source2Value = source2.value
        combined.value = combiner(source1Value, source2Value, source3Value)
    }

    return combined
}

fun <T, U> LiveData<T>.map(transform: (T) -> U): LiveData<U> = Transformations.map(this, transform)

/**
 * Each emission of the source drops the previously returned inner LiveData and follows the new
 * one.
 */
fun <T, U> LiveData<T>.switchMap(transform: (T) -> LiveData<U>): LiveData<U> = Transformations.switchMap(this, transform)

/*
 * Intent helpers that store a BigDecimal as a string extra and read missing extras as null rather
 * than as defaults.
 */
package de.teldetix.detouro.util

import android.content.Intent

import java.math.BigDecimal

fun Intent.putBigDecimalExtra(name: String, value: BigDecimal?): Intent =
    putExtra(name, value?.toEngineeringString())
fun Intent.getBigDecimalExtra(name: String): BigDecimal? {
    return if (hasExtra(name)) {
        getStringExtra(name)?.let { BigDecimal(it) }
    } else {
        null
    }
}

fun Intent.getLongExtra(name: String): Long? {
    return if (hasExtra(name)) {
        // This two-argument call goes to the platform member, so its 0 default is never returned
        // for a missing key.
        getLongExtra(name, 0)
    } else {
        null
    }
}

fun intent(block: Intent.() -> Unit) = Intent().also(block)

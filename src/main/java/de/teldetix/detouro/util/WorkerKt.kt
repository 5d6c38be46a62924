/*
 * Lets any Worker reach the DeTouroApplication by casting its application context.
 */
package de.teldetix.detouro.util

import androidx.work.Worker

import de.teldetix.detouro.app.DeTouroApplication

val Worker.deTouroApplication: DeTouroApplication get() = applicationContext as DeTouroApplication

package de.teldetix.detouro.api.dagger.authrequiredapi

import javax.inject.Scope

/**
 * [Scope] für die [AuthRequiredApiModule]
 */
@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class AuthRequiredApiScope

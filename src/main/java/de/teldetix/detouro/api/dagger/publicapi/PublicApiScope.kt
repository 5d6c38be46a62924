package de.teldetix.detouro.api.dagger.publicapi

import javax.inject.Scope

/**
 * [Scope] für die [PublicApiModule]
 */
@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class PublicApiScope

package com.lorrenex.app.common.di

import javax.inject.Scope

/**
 * Custom scope kept at runtime, and a component with this scope holds one instance per scoped
 * binding.
 */
@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class ServiceScope

/*
 * Dagger scope: a binding marked with it is created once per component carrying it.
 */
package com.selrenia.boxy.di

import javax.inject.Scope

@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class ApplicationScope

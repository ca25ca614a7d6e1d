/*
 * Dagger scope annotation; RUNTIME retention keeps it visible to reflection.
 */
package com.selrenia.boxy.di2

import javax.inject.Scope

@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class ActivityScope

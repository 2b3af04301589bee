/*
 * Each wrapped provider keeps its own lazy value. The first get() builds it under Kotlin's
 * synchronized lazy, and later calls reuse it.
 */
package scoping

import javax.inject.Provider

/**
 * Wraps a provider so that it creates its value once and hands the same value out on every later
 * get(), as a scoped binding does.
 */
object ScopedProvider {
    @JvmStatic
    fun <T> wrap(provider: Provider<T>): Provider<T> {
        val value by lazy { provider.get() }
        return Provider { value }
    }
}

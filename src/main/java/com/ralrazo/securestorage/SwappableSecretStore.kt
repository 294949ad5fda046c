package com.ralrazo.securestorage

/**
 * Base implementation that delegates to an in-memory map by default.
 * The backing store can be swapped for another secret store.
 */
open class SwappableSecretStore : SecretStore {
    /**
     * Active backing store.
     */
    var backing: SecretStore = InMemorySecretStore()

    override fun put(alias: String, secret: ByteArray) = backing.put(alias, secret)
    override fun get(alias: String): ByteArray? = backing.get(alias)
    override fun remove(alias: String) = backing.remove(alias)
    override fun contains(alias: String): Boolean = backing.contains(alias)

    /**
     * Returns current in-memory entries if the backing store is an InMemorySecretStore.
     * Returns an empty map otherwise.
     */
    fun inMemoryEntries(): Map<String, ByteArray> {
        // Any other kind of backing store yields an empty map, even if it holds secrets.
        val store = backing as? InMemorySecretStore ?: return emptyMap()
        return store.snapshot()
    }

    /** Reset to a fresh empty in-memory store. */
    fun reset() {
        // Entries in the previous backing store are not carried into the new one.
        backing = InMemorySecretStore()
    }
}

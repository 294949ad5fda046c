package com.ralrazo.securestorage

/**
 * In-memory secret store backed by a plain Map.
 * Stored and returned secrets are defensive copies.
 */
class InMemorySecretStore : SecretStore {
    private val secrets = mutableMapOf<String, ByteArray>()

    override fun put(alias: String, secret: ByteArray) {
        // Copying means later changes to the caller's array never alter the stored secret. Putting
        // an existing alias replaces its earlier value.
        secrets[alias] = secret.copyOf()
    }

    override fun get(alias: String): ByteArray? =
        secrets[alias]?.copyOf()

    override fun remove(alias: String) {
        secrets.remove(alias)
    }

    /** Returns a copy of all stored entries */
    fun snapshot(): Map<String, ByteArray> = secrets.mapValues { it.value.copyOf() }

}

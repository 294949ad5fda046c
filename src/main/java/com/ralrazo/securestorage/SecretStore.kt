package com.ralrazo.securestorage

/**
 * Generic secret store for storing API keys and tokens.
 */
interface SecretStore {
    /**
     * Stores a secret under the given alias.
     */
    fun put(alias: String, secret: ByteArray)

    /**
     * Retrieves a secret by alias. Returns null if not found.
     */
    fun get(alias: String): ByteArray?

    /**
     * Removes a secret by alias.
     */
    fun remove(alias: String)

    /**
     * Returns true if a secret is stored under the given alias.
     */
    fun contains(alias: String): Boolean = get(alias) != null
}

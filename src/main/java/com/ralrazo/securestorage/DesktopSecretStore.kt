package com.ralrazo.securestorage

/**
 * Desktop secret store implementation.
 *
 * Mutable backing allows the active store to be swapped at runtime.
 */
object DesktopSecretStore : SwappableSecretStore()

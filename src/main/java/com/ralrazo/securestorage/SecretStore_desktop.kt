/*
 * Returns the same DesktopSecretStore object on every call, so all callers share one swappable
 * backing store.
 */
package com.ralrazo.securestorage

fun platformSecretStore(): SecretStore = DesktopSecretStore

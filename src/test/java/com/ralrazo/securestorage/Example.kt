/*
 * Stores each alias=secret argument as UTF-8 bytes through platformSecretStore and prints each
 * value read back. It then prints DesktopSecretStore's in-memory entries after removing the first
 * alias and again after reset.
 */
package com.ralrazo.securestorage

/** Stores the `alias=secret` arguments through [platformSecretStore] and prints what it gives back. */
fun main(args: Array<String>) {
    val store = platformSecretStore()
    // Splits at the first '=', so "a=b=c" gives alias "a" and secret "b=c".
    val pairs = args.map { it.substringBefore('=') to it.substringAfter('=') }
    pairs.forEach { (alias, secret) -> store.put(alias, secret.encodeToByteArray()) }
    val aliases = pairs.map { it.first }
    aliases.forEach { println("get($it) = ${store.get(it)?.decodeToString()}") }
    println("contains(never-stored) = ${store.contains("never-stored")}")
    fun entries() = DesktopSecretStore.inMemoryEntries().mapValues { it.value.decodeToString() }
    println("inMemoryEntries() = ${entries()}")
    aliases.firstOrNull()?.let { store.remove(it); println("after remove($it) = ${entries()}") }
    DesktopSecretStore.reset()
    println("after reset() = ${entries()}")
}

/*
 * Tests InMemorySecretStore's replace, remove and copying of byte arrays, the sharing of
 * platformSecretStore across calls, and SwappableSecretStore's backing swap, inMemoryEntries and
 * reset. DesktopSecretStore is reset after every test.
 */
package com.ralrazo.securestorage

import kotlin.test.*

class SecretStoreTest {
    private fun b(s: String) = s.encodeToByteArray()

    @AfterTest
    fun resetDesktop() = DesktopSecretStore.reset()

    @Test
    fun inMemoryStoreReplacesRemovesAndKeepsCopies() {
        val store = InMemorySecretStore()
        assertNull(store.get("key"))
        val secret = b("abc")
        store.put("key", b("one"))
        store.put("key", secret)
        // Changing the caller's array and the returned array must leave the stored "abc" intact,
        // so put and get have to work on copies.
        secret[0] = 0
        store.get("key")!![0] = 0
        assertContentEquals(b("abc"), store.get("key"))
        assertTrue(store.contains("key"))
        store.remove("key")
        assertFalse(store.contains("key"))
    }

    @Test
    fun snapshotCopiesEntries() {
        val store = InMemorySecretStore()
        store.put("key", b("abc"))
        // Writing into one snapshot's array must not show up in the next snapshot.
        store.snapshot().getValue("key")[0] = 0
        assertContentEquals(b("abc"), store.snapshot()["key"])
    }

    @Test
    fun platformStoreIsSharedByEveryCaller() {
        platformSecretStore().put("token", b("t"))
        assertContentEquals(b("t"), platformSecretStore().get("token"))
    }

    @Test
    fun swappedBackingReceivesCallsAndOldKeepsItsSecrets() {
        val store = SwappableSecretStore()
        store.put("old", b("o"))
        val old = store.backing
        val next = InMemorySecretStore()
        store.backing = next
        store.put("new", b("n"))
        assertContentEquals(b("n"), store.get("new"))
        // After the swap, calls reach only the new backing, so "old" is invisible and removing it
        // leaves the old backing untouched.
        assertFalse(store.contains("old"))
        store.remove("old")
        store.remove("new")
        assertTrue(next.snapshot().isEmpty())
        assertContentEquals(b("o"), old.get("old"))
    }

    @Test
    fun inMemoryEntriesOnlyForInMemoryBacking() {
        val store = SwappableSecretStore()
        store.put("key", b("abc"))
        assertContentEquals(b("abc"), store.inMemoryEntries()["key"])
        // This backing is not an InMemorySecretStore, so inMemoryEntries is empty even though it
        // holds "key".
        store.backing = SwappableSecretStore().apply { put("key", b("abc")) }
        assertTrue(store.inMemoryEntries().isEmpty())
    }

    @Test
    fun resetGivesFreshEmptyBacking() {
        val store = SwappableSecretStore()
        store.put("key", b("abc"))
        val earlier = store.backing
        store.reset()
        assertIs<InMemorySecretStore>(store.backing)
        assertTrue(store.inMemoryEntries().isEmpty())
        // reset installs a new backing instead of clearing the old one, which still holds "key".
        assertTrue(earlier.contains("key"))
    }
}

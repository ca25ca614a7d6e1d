/*
 * Checks the typed preference store on the "base" SharedPreferences file. Values read back with
 * the type of the default passed in, putIfAbsent leaves a stored key alone, and a value type the
 * store does not handle is refused.
 */
package com.selrenia.boxy.data.prefs

import android.content.Context
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class SharedPreferencesStoreTest {

    private val store = SharedPreferencesStore(RuntimeEnvironment.getApplication()
            .getSharedPreferences("base", Context.MODE_PRIVATE))

    @Test
    fun storedValuesReadBackWithTheirTypeAndMissingKeysGiveTheDefault() {
        store.put("order", intArrayOf(3, 1, 2))
        store.put("invite_request", setOf("uid1"))
        store.putIfAbsent("open_counter", 4)

        // The default's type decides how the value is read back, so an int array keeps its order
        // 3, 1, 2 and a string set comes back as a set.
        assertArrayEquals(intArrayOf(3, 1, 2), store.get("order", IntArray(0)))
        assertEquals(setOf("uid1"), store.get("invite_request", emptySet<String>()))
        assertEquals(4, store.get<Int>("open_counter", 0))
        assertArrayEquals(intArrayOf(7), store.get("missing", intArrayOf(7)))
    }

    @Test
    fun putIfAbsentKeepsAValueAlreadyStored() {
        store.put("db_inited", true)
        // false would replace true here if putIfAbsent wrote unconditionally; reading true
        // afterwards proves the stored value was kept.
        store.putIfAbsent("db_inited", false)

        assertEquals(true, store.get("db_inited", false))
    }

    @Test(expected = RuntimeException::class)
    fun aTypeTheStoreDoesNotKnowIsRefused() {
        // A List is not among the handled types, so put must throw. The test passes on
        // RuntimeException or any subclass of it.
        store.put("list", listOf("uid1"))
    }
}

/*
 * Checks that settings survive a save and a load through settings.xml: values changed in the
 * shared AppState are read back by a fresh one after a shutdown broadcast, and a missing or
 * malformed file leaves a fresh AppState at a new Settings' defaults.
 */
package com.pelneza

import android.content.Intent
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File

@RunWith(RobolectricTestRunner::class)
class AppStateTest
{
    @After
    fun tearDown() = resetSettings()

    @Test
    fun shutdownSavesTheSettingsThatInitializeReadsBack()
    {
        val settings = alwaysscroll.appState.settings
        settings.valueSeven = 12
        settings.longClickHide = 3
        settings.isBatteryShown = false
        // The shutdown broadcast is expected to write the file that the fresh AppState reads.
        send(Intent(Intent.ACTION_SHUTDOWN))

        val restored = AppState()
        restored.initialize(app())
        assertEquals(12, restored.settings.valueSeven)
        assertEquals(3, restored.settings.longClickHide)
        assertFalse(restored.settings.isBatteryShown)
    }

    @Test
    fun aMissingOrUnreadableFileLeavesTheDefaults()
    {
        val missing = AppState()
        missing.initialize(app())
        assertEquals(Settings().values, missing.settings.values)

        // An unclosed tag makes loadFromXML throw an IOException subtype, which initialize
        // catches.
        File(app().filesDir, "settings.xml").writeText("<settings")
        val unreadable = AppState()
        unreadable.initialize(app())
        assertEquals(Settings().values, unreadable.settings.values)
    }
}

package com.pelneza

import android.content.Context
import androidx.core.content.res.ResourcesCompat
import java.io.File
import java.io.IOException
import java.util.Properties

/** The app's settings, read from and written to settings.xml in the files folder. */
class AppState
{
    val settings = Settings()

    private var initialized = false

    /** Reads the settings once, when settings.xml is there, and requests the two fonts. */
    fun initialize(context: Context)
    {
        if (initialized)
            return
        initialized = true
        val file = File(context.filesDir, "settings.xml")
        if (file.exists())
        {
            val properties = Properties()
            try
            {
                file.inputStream().use { properties.loadFromXML(it) }
            }
            catch (e: IOException)
            {
                properties.clear()   // unreadable: the defaults stay
            }
            for (entry in settings.values.entries)
            {
                val text = properties.getProperty(entry.key) ?: continue
                entry.setValue(if (entry.value is Boolean) text.toBoolean() else text.toIntOrNull() ?: entry.value)
            }
        }
        ResourcesCompat.getFont(context, R.font.clock_primary, TypefaceCallbackPrimary(), null)
        ResourcesCompat.getFont(context, R.font.clock_secondary, TypefaceCallbackSecondary(), null)
    }

    /** Writes every setting to folder/fileName as XML. */
    fun saveSettings(folder: String, fileName: String, flag: Boolean)
    {
        val properties = Properties()
        for ((name, value) in settings.values)
            properties.setProperty(name, value.toString())
        File(folder, fileName).outputStream().use { properties.storeToXML(it, null) }
    }
}

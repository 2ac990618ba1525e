/*
 * Receives the retrieved primary font, hands it to scrollController, then raises arrival flags
 * there and on ClockWidgetProvider; a failed retrieval sets nothing, so both flags keep their
 * prior values.
 */
package com.pelneza

import android.graphics.Typeface
import androidx.core.content.res.ResourcesCompat

class TypefaceCallbackPrimary internal constructor() : ResourcesCompat.FontCallback()
{
    override fun onFontRetrieved(typeface: Typeface)
    {
        scrollController.setPrimaryTypeface(typeface)
        scrollController.setPrimaryTypefaceArrived(true)
        ClockWidgetProvider.setFontArrived(true)
    }

    override fun onFontRetrievalFailed(reason: Int) { }
}

/*
 * Receives the retrieved secondary font, stores it in scrollController and marks it arrived there;
 * on failure nothing is set and the flag stays as it was.
 */
package com.pelneza

import android.graphics.Typeface
import androidx.core.content.res.ResourcesCompat

class TypefaceCallbackSecondary internal constructor() : ResourcesCompat.FontCallback()
{
    override fun onFontRetrieved(typeface: Typeface)
    {
        scrollController.setSecondaryTypeface(typeface)
        scrollController.setSecondaryTypefaceArrived(true)
    }

    override fun onFontRetrievalFailed(reason: Int) { }
}

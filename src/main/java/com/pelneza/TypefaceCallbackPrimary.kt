package com.pelneza

import android.graphics.Typeface
import b.h.j.f

class TypefaceCallbackPrimary internal constructor() : f.c_2()
{
    override fun b(typeface: Typeface?)
    {
        // A null typeface is stored as given, and the flags are still set.
        scrollController.setPrimaryTypeface(typeface)
        scrollController.setPrimaryFlag(true)
        ClockWidgetProvider.setFlag(true)
    }

    override fun a(reason: Int) { }
}

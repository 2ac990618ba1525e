package com.pelneza

import android.graphics.Typeface
import b.h.j.f

class TypefaceCallbackSecondary internal constructor() : f.c_2()
{
    override fun b(typeface: Typeface?)
    {
        // A null typeface is stored as given, and the flag is still set.
        scrollController.setSecondaryTypeface(typeface)
        scrollController.setSecondaryFlag(true)
    }

    override fun a(reason: Int) { }
}

package com.pelneza

/** Holds the app's one AppState. */
object alwaysscroll
{
    @JvmField
    val appState = AppState()
}

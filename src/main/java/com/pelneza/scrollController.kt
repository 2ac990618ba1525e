/*
 * Holds process-wide drawing state: revision counts keyed by a slider's number word, and a primary
 * and a secondary typeface, each with a flag telling whether it has been delivered. Each revisionX
 * and setRevisionX pair reads and writes one key of a single HashMap, so a count that was never
 * set reads as 0. OnLock_Service checks the arrived flags here before applying a typeface, while
 * ClockWidgetProvider reads primaryTypeface behind its own fontArrived flag, so the two kinds of
 * flag are set separately.
 */
package com.pelneza

import android.graphics.Typeface

/** The settings' sliders' revision counts and the two fonts, shared by the views that draw the clock. */
object scrollController
{
    // Keys are the same words that Settings appends to "value", such as "Two" for valueTwo.
    private val revisions = HashMap<String, Int>()
    private var primaryTypeface: Typeface? = null
    // Kept apart from the typeface, so readers test this flag and not null; a delivered null would
    // still count as arrived.
    private var primaryTypefaceArrived = false
    private var secondaryTypeface: Typeface? = null
    private var secondaryTypefaceArrived = false

    // Returns the shared AppState's live Settings object, so writes through it change what gets
    // saved.
    fun settings() = alwaysscroll.appState.settings

    // Example: with no entry revisionOne() is 0, and setRevisionOne(revisionOne() + 1) then stores
    // 1 under "One".
    fun revisionOne() = revisions["One"] ?: 0
    fun setRevisionOne(value: Int) { revisions["One"] = value }
    fun revisionTwo() = revisions["Two"] ?: 0
    fun setRevisionTwo(value: Int) { revisions["Two"] = value }
    fun revisionThree() = revisions["Three"] ?: 0
    fun setRevisionThree(value: Int) { revisions["Three"] = value }
    fun revisionFour() = revisions["Four"] ?: 0
    fun setRevisionFour(value: Int) { revisions["Four"] = value }
    fun revisionFive() = revisions["Five"] ?: 0
    fun setRevisionFive(value: Int) { revisions["Five"] = value }
    fun revisionSix() = revisions["Six"] ?: 0
    fun setRevisionSix(value: Int) { revisions["Six"] = value }
    fun revisionSeven() = revisions["Seven"] ?: 0
    fun setRevisionSeven(value: Int) { revisions["Seven"] = value }
    fun revisionEight() = revisions["Eight"] ?: 0
    fun setRevisionEight(value: Int) { revisions["Eight"] = value }
    fun revisionNine() = revisions["Nine"] ?: 0
    fun setRevisionNine(value: Int) { revisions["Nine"] = value }
    fun revisionTen() = revisions["Ten"] ?: 0
    fun setRevisionTen(value: Int) { revisions["Ten"] = value }
    fun revisionEleven() = revisions["Eleven"] ?: 0
    fun setRevisionEleven(value: Int) { revisions["Eleven"] = value }
    fun revisionTwelve() = revisions["Twelve"] ?: 0
    fun setRevisionTwelve(value: Int) { revisions["Twelve"] = value }
    fun revisionThirteen() = revisions["Thirteen"] ?: 0
    fun setRevisionThirteen(value: Int) { revisions["Thirteen"] = value }
    fun revisionFourteen() = revisions["Fourteen"] ?: 0
    fun setRevisionFourteen(value: Int) { revisions["Fourteen"] = value }
    fun revisionFifteen() = revisions["Fifteen"] ?: 0
    fun setRevisionFifteen(value: Int) { revisions["Fifteen"] = value }
    fun revisionSixteen() = revisions["Sixteen"] ?: 0
    fun setRevisionSixteen(value: Int) { revisions["Sixteen"] = value }
    fun revisionSeventeen() = revisions["Seventeen"] ?: 0
    fun setRevisionSeventeen(value: Int) { revisions["Seventeen"] = value }
    fun revisionEighteen() = revisions["Eighteen"] ?: 0
    fun setRevisionEighteen(value: Int) { revisions["Eighteen"] = value }
    fun revisionNineteen() = revisions["Nineteen"] ?: 0
    fun setRevisionNineteen(value: Int) { revisions["Nineteen"] = value }
    fun revisionTwenty() = revisions["Twenty"] ?: 0
    fun setRevisionTwenty(value: Int) { revisions["Twenty"] = value }
    fun revisionTwentyOne() = revisions["TwentyOne"] ?: 0
    fun setRevisionTwentyOne(value: Int) { revisions["TwentyOne"] = value }
    fun revisionTwentyTwo() = revisions["TwentyTwo"] ?: 0
    fun setRevisionTwentyTwo(value: Int) { revisions["TwentyTwo"] = value }
    fun revisionTwentyThree() = revisions["TwentyThree"] ?: 0
    fun setRevisionTwentyThree(value: Int) { revisions["TwentyThree"] = value }
    fun revisionTwentyFour() = revisions["TwentyFour"] ?: 0
    fun setRevisionTwentyFour(value: Int) { revisions["TwentyFour"] = value }
    fun revisionTwentySix() = revisions["TwentySix"] ?: 0
    fun setRevisionTwentySix(value: Int) { revisions["TwentySix"] = value }

    // Null until set; Paint treats a null typeface as the default one.
    fun primaryTypeface() = primaryTypeface
    fun setPrimaryTypeface(typeface: Typeface?) { primaryTypeface = typeface }
    fun primaryTypefaceArrived() = primaryTypefaceArrived
    fun setPrimaryTypefaceArrived(arrived: Boolean) { primaryTypefaceArrived = arrived }
    fun secondaryTypeface() = secondaryTypeface
    // OnLock_Service applies this one to the status line.
    fun setSecondaryTypeface(typeface: Typeface?) { secondaryTypeface = typeface }
    fun secondaryTypefaceArrived() = secondaryTypefaceArrived
    fun setSecondaryTypefaceArrived(arrived: Boolean) { secondaryTypefaceArrived = arrived }
}

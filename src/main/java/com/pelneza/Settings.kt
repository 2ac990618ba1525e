/*
 * Keeps every setting in one ordered map and exposes each entry as a typed property delegated to
 * it, so settings.valueSeven reads and writes values["valueSeven"]. AppState saves and loads by
 * walking the map, so a new setting needs both an entry with its default and a property of the
 * same name.
 */
package com.pelneza

/** The app's settings, each kept in values under its property's name so that AppState writes and reads them all. */
class Settings
{
    // The default's type decides parsing on load: a Boolean entry goes through toBoolean and any
    // other through toIntOrNull, so these must stay Boolean or Int.
    val values: MutableMap<String, Any> = linkedMapOf(
        "isEnabled" to true, "longClickHide" to 0, "lockViewMode" to 1,
        "isBatteryShown" to true, "isTemperatureShown" to true, "isMotionSensorEnabled" to true)

    init
    {
        // The sliders' values start in the middle of a SeekBar's default range of 0 to 100.
        for (number in listOf("One", "Two", "Three", "Four", "Five", "Six", "Seven", "Eight", "Nine", "Ten",
                "Eleven", "Twelve", "Thirteen", "Fourteen", "Fifteen", "Sixteen", "Seventeen", "Eighteen",
                "Nineteen", "Twenty", "TwentyOne", "TwentyTwo", "TwentyThree", "TwentyFour", "TwentyFive",
                "TwentySix", "TwentySeven"))
            values["value$number"] = 50
    }

    // The delegate looks up the property's own name and casts the stored value; a name without an
    // entry makes the read throw.
    var isEnabled: Boolean by values
    var longClickHide: Int by values
    var lockViewMode: Int by values
    var isBatteryShown: Boolean by values
    var isTemperatureShown: Boolean by values
    var isMotionSensorEnabled: Boolean by values

    var valueOne: Int by values
    var valueTwo: Int by values
    var valueThree: Int by values
    var valueFour: Int by values
    var valueFive: Int by values
    var valueSix: Int by values
    var valueSeven: Int by values
    var valueEight: Int by values
    var valueNine: Int by values
    var valueTen: Int by values
    var valueEleven: Int by values
    var valueTwelve: Int by values
    var valueThirteen: Int by values
    var valueFourteen: Int by values
    var valueFifteen: Int by values
    var valueSixteen: Int by values
    var valueSeventeen: Int by values
    var valueEighteen: Int by values
    var valueNineteen: Int by values
    var valueTwenty: Int by values
    var valueTwentyOne: Int by values
    var valueTwentyTwo: Int by values
    var valueTwentyThree: Int by values
    var valueTwentyFour: Int by values
    var valueTwentyFive: Int by values
    var valueTwentySix: Int by values
    var valueTwentySeven: Int by values
}

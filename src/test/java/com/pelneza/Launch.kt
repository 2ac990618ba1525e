package com.pelneza

import android.view.View
import android.view.ViewGroup
import android.widget.SeekBar
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The README's start command: starts the launcher activity that the manifest names, as a tap on the app's icon does,
 * in Robolectric, and prints what the screen shows. Its name keeps it out of the test run.
 */
@RunWith(RobolectricTestRunner::class)
class Launch
{
    @Test
    fun start()
    {
        val context = RuntimeEnvironment.getApplication()
        val intent = context.packageManager.getLaunchIntentForPackage(context.packageName)!!
        val activity = Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<android.app.Activity>, intent).setup().get()
        println("${activity.title}: ${activity.javaClass.simpleName}")
        show(activity.findViewById<View>(android.R.id.content)!!, "")
    }

    private fun show(view: View, indent: String)
    {
        println(indent + view.javaClass.simpleName + if (view is SeekBar) " ${view.progress} of ${view.max}" else "")
        if (view is ViewGroup)
            for (i in 0 until view.childCount)
                show(view.getChildAt(i), "$indent  ")
    }
}

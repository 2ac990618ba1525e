/*
 * Launches CAlwaysclockFullscreenDummy by an explicit intent and checks that getInstance returns
 * the created activity and that the first child of its content view is a FrameLayout.
 */
package com.pelneza

import android.content.Intent
import android.view.ViewGroup
import android.widget.FrameLayout
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class FullscreenTest
{
    @Test
    fun startedByIntentItSetsTheInstanceAndShowsAFrameLayout()
    {
        val intent = Intent(app(), CAlwaysclockFullscreenDummy::class.java)
        // setup runs create through resume and visible, so the checks see a fully started
        // activity.
        val activity = Robolectric.buildActivity(CAlwaysclockFullscreenDummy::class.java, intent).setup().get()
        assertSame(activity, CAlwaysclockFullscreenDummy.getInstance())
        assertTrue(activity.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0) is FrameLayout)
    }
}

/*
 * Drives MainActivity under Robolectric from the user's side. Each test builds a resumed activity,
 * acts through taps, menu clicks or back, then checks the destination, action bar title, bar
 * marks, dialogs and started intents. The helpers share the activity field, and each action ends
 * by draining the main looper: navigation and dialog work is posted there, so an assertion made
 * before idling would see the old state. Started intents are read from the shadow's queue, and
 * each read takes one off.
 */
package com.pelverel.kolkata_newspapers

import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.navigation.findNavController
import com.pelverel.lib.SmoothBottomBar
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class MainActivityTest
{
    private lateinit var activity: MainActivity

    @Before
    fun start()
    {
        // setup() takes the activity through create, start, resume and visible; idle() then runs
        // what those steps posted, so the start destination and bar marks are in place.
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle()
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun tap(view: View)
    {
        view.performClick()
        // performClick runs the listener at once, but what it posts (navigation, dialog dismissal)
        // waits on the looper until idle().
        idle()
    }

    private fun bar() = activity.findViewById<SmoothBottomBar>(R.id.bottomBar)!!

    private fun current() = activity.findNavController(R.id.main_fragment).currentDestination!!.id

    private fun title() = activity.supportActionBar!!.title.toString()

    private fun dialog(): AlertDialog
    {
        idle()
        // Returns the newest dialog shown, so a second menu click in the same test yields the new
        // dialog; the cast throws if that dialog is not an AlertDialog.
        return ShadowDialog.getLatestDialog() as AlertDialog
    }

    private fun message(dialog: AlertDialog) = dialog.findViewById<TextView>(android.R.id.message)!!.text.toString()

    private fun siteButtons(): ViewGroup
    {
        val host = activity.supportFragmentManager.findFragmentById(R.id.main_fragment)!!
        // The host's primary navigation fragment is the list now on show, and the first child of
        // its root view is taken as the group whose children are the site buttons.
        return (host.childFragmentManager.primaryNavigationFragment!!.requireView() as ViewGroup).getChildAt(0) as ViewGroup
    }

    @Test
    fun startShowsFirstListWithBarAndBanner()
    {
        assertEquals(R.id.thaiNews, current())
        assertEquals("Thai News", title())
        assertEquals(listOf("Thai News", "English News"), (0..1).map { (bar().getChildAt(it) as TextView).text.toString() })
        // Marks are set by the bar's destination listener; the first item is marked for the first
        // list.
        assertEquals(listOf(true, false), (0..1).map { bar().getChildAt(it).isSelected })
        assertEquals("Ad", activity.findViewById<TextView>(R.id.adView)!!.text.toString())
    }

    @Test
    fun bottomBarShowsAndMarksEachList()
    {
        tap(bar().getChildAt(1))
        assertEquals(R.id.foreignNews, current())
        assertEquals("English News", title())
        assertEquals(listOf(false, true), (0..1).map { bar().getChildAt(it).isSelected })

        tap(bar().getChildAt(0))
        assertEquals(R.id.thaiNews, current())
        assertEquals(listOf(true, false), (0..1).map { bar().getChildAt(it).isSelected })
    }

    @Test
    fun upReturnsToFirstList()
    {
        tap(bar().getChildAt(1))
        // Home is the Up item; from the second list it leads back to the first.
        shadowOf(activity).clickMenuItem(android.R.id.home)
        idle()
        assertEquals(R.id.thaiNews, current())
    }

    @Test
    fun shareSendsStoreLinkThroughChooser()
    {
        val menu = activity.findViewById<Toolbar>(R.id.action_bar)!!.menu
        assertEquals(listOf("Share", "Rate"), listOf(R.id.shareId, R.id.rateId).map { menu.findItem(it).title.toString() })

        shadowOf(activity).clickMenuItem(R.id.shareId)
        // nextStartedActivity removes the intent it returns, so the next read sees the following
        // start, or null if there is none.
        val chooser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        assertEquals("Share via", chooser.getCharSequenceExtra(Intent.EXTRA_TITLE))
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        assertEquals("text/plain", send.type)
        assertEquals("Newspapers", send.getStringExtra(Intent.EXTRA_SUBJECT))
        assertEquals("https://play.google.com/store/apps/details?id=com.pelverel.kolkata_newspapers", send.getStringExtra(Intent.EXTRA_TEXT))
    }

    @Test
    fun rateOpensStoreOnlyOnRateIt()
    {
        shadowOf(activity).clickMenuItem(R.id.rateId)
        var dialog = dialog()
        assertEquals(activity.getString(R.string.rate_app_message), message(dialog))
        tap(dialog.getButton(DialogInterface.BUTTON_NEGATIVE))
        assertFalse(dialog.isShowing)
        // Null here means Cancel started nothing after the dialog closed.
        assertNull(shadowOf(activity).nextStartedActivity)

        shadowOf(activity).clickMenuItem(R.id.rateId)
        dialog = dialog()
        tap(dialog.getButton(DialogInterface.BUTTON_POSITIVE))
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, intent.action)
        assertEquals("market://details?id=com.pelverel.kolkata_newspapers", intent.dataString)
    }

    @Test
    fun backQuitsOnlyOnYes()
    {
        activity.onBackPressed()
        var dialog = dialog()
        assertEquals(activity.getString(R.string.quitApp), message(dialog))
        tap(dialog.getButton(DialogInterface.BUTTON_NEGATIVE))
        assertFalse(dialog.isShowing)
        assertFalse(activity.isFinishing)

        activity.onBackPressed()
        dialog = dialog()
        tap(dialog.getButton(DialogInterface.BUTTON_POSITIVE))
        assertTrue(activity.isFinishing)
    }

    @Test
    fun siteButtonOpensItsPage()
    {
        tap(siteButtons().getChildAt(0))
        val intent = shadowOf(activity).nextStartedActivity
        // The captured intent is replayed into a new WebViewsNews, so the NewsLink extra it
        // carries is what reaches loadUrl.
        val news = Robolectric.buildActivity(WebViewsNews::class.java, intent).setup().get()
        // WebViewsNews makes the WebView its whole content, so it is the content frame's only
        // child.
        val webView = news.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0) as WebView
        assertEquals("https://www.khaosod.co.th/", shadowOf(webView).lastLoadedUrl)
        // A client set on the WebView keeps link taps and redirects inside it.
        assertNotNull(shadowOf(webView).webViewClient)
    }

    @Test
    fun everySiteButtonOpensItsOwnSite()
    {
        val links = mutableListOf<String>()
        for (list in 0..1)
        {
            // The bar item is tapped before the buttons are read, because siteButtons follows the
            // current destination.
            tap(bar().getChildAt(list))
            val buttons = siteButtons()
            for (i in 0 until buttons.childCount)
            {
                tap(buttons.getChildAt(i))
                // Each tap's intent is taken at once, so links keeps button order: first list,
                // then second.
                val intent = shadowOf(activity).nextStartedActivity
                assertEquals(WebViewsNews::class.java.name, intent.component!!.className)
                links.add(intent.getStringExtra("NewsLink")!!)
            }
        }
        assertEquals("https://www.set.or.th/set/mainpage.do?language=en&country=US", links[30])
        assertEquals(48, links.size)
        // Dropping empty strings and duplicates must still leave 48, so every link is non-empty
        // and no two buttons share one.
        assertEquals(48, links.filter { it.isNotEmpty() }.toSet().size)
    }
}

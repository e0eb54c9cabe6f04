/*
 * Runs the app's main screen. It inflates a view-binding layout whose navigation host fragment
 * drives both the action bar and a custom bottom bar, loads a banner ad, and offers options-menu
 * actions to share the app or rate it in the store. The back button is replaced by a quit
 * confirmation dialog. A long run of public handlers each start WebViewsNews with a single string
 * extra, "NewsLink", holding the page address to show. The binding and NavController are shared by
 * several methods and are assigned in onCreate before any of them read these fields.
 */
package com.pelverel.kolkata_newspapers

import android.content.ActivityNotFoundException
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.PopupMenu
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.NavController
import androidx.navigation.findNavController
import androidx.navigation.ui.setupActionBarWithNavController
import com.pelverel.kolkata_newspapers.databinding.ActivityMainBinding
import com.pelverel.lib.SmoothBottomBar
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView
import com.google.android.play.core.review.ReviewManager
import com.google.android.play.core.review.ReviewManagerFactory

class MainActivity : AppCompatActivity()
{
    /**
     * Assigned in onCreate; reading it earlier throws UninitializedPropertyAccessException, and
     * setupSmoothBottomMenu depends on it being set.
     */
    private lateinit var binding: ActivityMainBinding
    /**
     * Also assigned in onCreate; it is used for action-bar setup, bottom-bar binding and up
     * navigation.
     */
    private lateinit var navController: NavController

    private lateinit var reviewManager: ReviewManager


    override fun onCreate(savedInstanceState: Bundle?)
    {

        super.onCreate(savedInstanceState)


        // The layout must be inflated and set as content first, because findNavController looks up
        // the navigation host fragment inside it by id.
        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)

        navController = findNavController(R.id.main_fragment)

        // This must run after navController is assigned, so the action-bar title and up arrow
        // follow the destinations.
        setupActionBarWithNavController(navController)

        // This reads both binding and navController, so it has to come after the two assignments
        // above.
        setupSmoothBottomMenu()

        reviewManager = ReviewManagerFactory.create(this)
        // AdsLoad finds the ad view in the content view, so it only works after setContentView.
        AdsLoad()

    }


    /**
     * Returning true makes the inflated menu visible; returning false would hide it.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean
    {
        menuInflater.inflate(R.menu.another_menu, menu)

        return true
    }





    private fun AdsLoad()
    {
        // If the current layout has no view with this id, the !! on the next call throws a
        // NullPointerException.
        val adView = findViewById<AdView>(R.id.adView)
        val adRequest = AdRequest.Builder().build()
        adView!!.loadAd(adRequest)
    }




    override fun onOptionsItemSelected(item: MenuItem): Boolean
    {
        // Item ids not listed here are ignored by the when and go straight to the superclass.
        when (item.itemId)
        {
            R.id.shareId -> ShareButton()

            R.id.rateId -> RateAlert()

        }

        // Even after a share or rate action, the item is still passed on, and the superclass
        // result is returned.
        return super.onOptionsItemSelected(item)
    }



    /**
     * Because super is not called, a back press never pops the navigation back stack. It always
     * asks whether to quit, and only "Yes" calls finish; "No" closes the dialog without doing
     * anything else.
     */
    override fun onBackPressed()
    {
        val title = getString(R.string.app_name)

        val alert = AlertDialog.Builder(this)


        alert
            .setIcon(android.R.drawable.ic_dialog_alert)
            .setTitle(title)
            .setMessage(getString(R.string.quitApp))

            .setPositiveButton("Yes", DialogInterface.OnClickListener { _, _ ->
                finish()
            })
            .setNegativeButton("No", null)
            .show()
    }



    /**
     * Builds a plain-text ACTION_SEND intent. The store listing address ends with this app's
     * package name as the id, and the app name is sent as the subject.
     */
    fun ShareButton()
    {
        val title = getString(R.string.app_name)
        val sharingIntent = Intent(Intent.ACTION_SEND)
        sharingIntent.type = "text/plain"

        val message = ("https://play.google.com/store/apps/details?id="
                + packageName
                )

        sharingIntent.putExtra(Intent.EXTRA_SUBJECT, title)
        sharingIntent.putExtra(Intent.EXTRA_TEXT, message)

        // The chooser lists every app that can take plain text, so the user picks a target each
        // time.
        startActivity(Intent.createChooser(sharingIntent, "Share via"))

    }


    /**
     * Shows a confirmation dialog first. Only "Rate It" leaves the app, and "Cancel" simply closes
     * the dialog.
     */
    fun RateAlert()
    {
        val title = getString(R.string.app_name)

        val alert = AlertDialog.Builder(this)

        alert
            .setIcon(android.R.drawable.ic_dialog_alert)
            .setTitle(title)
            .setMessage(getString(R.string.rate_app_message))

            .setPositiveButton("Rate It", DialogInterface.OnClickListener { _, _ ->

                val intent = Intent(Intent.ACTION_VIEW)
                // The market: scheme is resolved by whichever store app is installed.
                // When no app handles it, the store's web page opens instead.
                intent.data = Uri.parse("market://details?id=" + packageName)
                // startActivity throws ActivityNotFoundException when no installed app resolves
                // the market scheme, which is what sends control to the web fallback.
                try {
                    startActivity(intent)
                } catch (e: ActivityNotFoundException) {
                    // The web address has the same package-name id, so both paths open the same
                    // listing.
                    startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)))
                }

            })
            .setNegativeButton("Cancel", null)
            .show()
    }




    // Binds the bottom bar items to the navigation controller
    private fun setupSmoothBottomMenu()
    {
        // A PopupMenu with no anchor is only used here to get a Menu object built from the XML
        // resource; it is never shown.
        val popupMenu = PopupMenu(this, null)
        popupMenu.inflate(R.menu.menu_bottom)
        val menu: Menu = popupMenu.menu
        val bottomBar: SmoothBottomBar = binding.bottomBar
        // The bottom bar takes its items from the inflated menu and switches destinations through
        // navController, so menu item ids need to match destination ids for navigation to happen.
        bottomBar.setupWithNavController(menu, navController)
    }


    override fun onSupportNavigateUp(): Boolean
    {
        // navigateUp pops the in-app back stack first. Only when nothing is left to pop does the
        // superclass handle the up action.
        return navController.navigateUp() || super.onSupportNavigateUp()
    }





















    //-----------------------------------------------------------------------------------------
    // Start Navigation Function
    //-----------------------------------------------------------------------------------------



    fun khaosod(view: View)
    {
        // Every handler from here down follows the same pattern: a fresh explicit intent for
        // WebViewsNews, one string extra, then startActivity. The view argument is not used. The
        // "NewsLink" key must match the key the receiving activity reads, or it will get no
        // address.
        val i = Intent(this, WebViewsNews::class.java)
        // The value is a full absolute address with a scheme, so the receiving screen can load it
        // without building one.
        i.putExtra("NewsLink", "https://www.khaosod.co.th/")
        startActivity(i)
    }

    fun dailynews(view: View)
    {
        val i = Intent(this, WebViewsNews::class.java)
        i.putExtra("NewsLink", "https://www.dailynews.co.th/")
        startActivity(i)
    }

    fun komchadluek(view: View)
    {
        val i = Intent(this, WebViewsNews::class.java)
        i.putExtra("NewsLink", "https://www.komchadluek.net/")
        startActivity(i)
    }

    fun mgronline(view: View)
    {
        val i = Intent(this, WebViewsNews::class.java)
        i.putExtra("NewsLink", "https://mgronline.com/")
        startActivity(i)
    }

    fun naewna(view: View)
    {
        val i = Intent(this, WebViewsNews::class.java)
        i.putExtra("NewsLink", "https://www.naewna.com/")
        startActivity(i)
    }

    fun thaipost(view: View)
    {
        val i = Intent(this, WebViewsNews::class.java)
        i.putExtra("NewsLink", "https://www.thaipost.net/")
        startActivity(i)
    }

    fun thairath(view: View)
    {
        val i = Intent(this, WebViewsNews::class.java)
        i.putExtra("NewsLink", "https://www.thairath.co.th/")
        startActivity(i)
    }

    fun matichon(view: View)
    {
        val i = Intent(this, WebViewsNews::class.java)
        i.putExtra("NewsLink", "https://www.matichon.co.th/")
        startActivity(i)
    }

    fun bangkokbiznews(view: View)
    {
        val i = Intent(this, WebViewsNews::class.java)
        i.putExtra("NewsLink", "https://www.bangkokbiznews.com/")
        startActivity(i)
    }

    fun prachachat(view: View)
    {
        val i = Intent(this, WebViewsNews::class.java)
        i.putExtra("NewsLink", "https://www.prachachat.net/")
        startActivity(i)
    }

    fun siamdara(view: View)
    {
        val i = Intent(this, WebViewsNews::class.java)
        // This address uses plain http, not https. Whether it loads depends on the app's cleartext
        // network policy.
        i.putExtra("NewsLink", "http://www.siamdara.com/")
        startActivity(i)
    }

    fun ryt9(view: View)
    {
        val i = Intent(this, WebViewsNews::class.java)
        i.putExtra("NewsLink", "https://www.ryt9.com/")
        startActivity(i)
    }

    fun gimyong(view: View)
    {
        val i = Intent(this, WebViewsNews::class.java)
        i.putExtra("NewsLink", "https://www.gimyong.com/")
        startActivity(i)
    }

    fun thumbsup(view: View)
    {
        val i = Intent(this, WebViewsNews::class.java)
        i.putExtra("NewsLink", "https://www.thumbsup.in.th/")
        startActivity(i)
    }

    fun thansettakij(view: View)
    {
        val i = Intent(this, WebViewsNews::class.java)
        i.putExtra("NewsLink", "https://www.thansettakij.com/")
        startActivity(i)
    }

    fun banmuang(view: View)
    {
        val i = Intent(this, WebViewsNews::class.java)
        i.putExtra("NewsLink", "https://www.banmuang.co.th/")
        startActivity(i)
    }

    fun innnews(view: View)
    {
        val i = Intent(this, WebViewsNews::class.java)
        i.putExtra("NewsLink", "https://www.innnews.co.th/")
        startActivity(i)
    }

    fun chiangmainews(view: View)
    {
        val i = Intent(this, WebViewsNews::class.java)
        i.putExtra("NewsLink", "https://www.chiangmainews.co.th/")
        startActivity(i)
    }

    fun prachatai(view: View)
    {
        val i = Intent(this, WebViewsNews::class.java)
        i.putExtra("NewsLink", "https://prachatai.com/")
        startActivity(i)
    }

    fun bangkok_today(view: View)
    {
        val i = Intent(this, WebViewsNews::class.java)
        // The host part uses a hyphen, while the method name uses an underscore, because Kotlin
        // identifiers cannot contain hyphens.
        i.putExtra("NewsLink", "https://bangkok-today.com/")
        startActivity(i)
    }

    fun siamturakij(view: View)
    {
        val i = Intent(this, WebViewsNews::class.java)
        i.putExtra("NewsLink", "https://www.siamturakij.com/")
        startActivity(i)
    }

    fun newtv(view: View)
    {
        val i = Intent(this, WebViewsNews::class.java)
        i.putExtra("NewsLink", "https://www.newtv.co.th/")
        startActivity(i)
    }

    fun mcot(view: View)
    {
        val i = Intent(this, WebViewsNews::class.java)
        i.putExtra("NewsLink", "https://tna.mcot.net/")
        startActivity(i)
    }

    fun koratdaily(view: View)
    {
        val i = Intent(this, WebViewsNews::class.java)
        // This is another plain http address, with the same cleartext dependency as the others in
        // this list.
        i.putExtra("NewsLink", "http://www.koratdaily.com/")
        startActivity(i)
    }

    fun siamrath(view: View)
    {
        val i = Intent(this, WebViewsNews::class.java)
        i.putExtra("NewsLink", "https://siamrath.co.th/h")
        startActivity(i)
    }

    fun thainews70(view: View)
    {
        val i = Intent(this, WebViewsNews::class.java)
        i.putExtra("NewsLink", "http://www.thainews70.com/")
        startActivity(i)
    }

    fun muslimthaipost(view: View)
    {
        val i = Intent(this, WebViewsNews::class.java)
        i.putExtra("NewsLink", "http://www.muslimthaipost.com/")
        startActivity(i)
    }

    fun novostiphuketa(view: View)
    {
        val i = Intent(this, WebViewsNews::class.java)
        i.putExtra("NewsLink", "https://www.novostiphuketa.com/")
        startActivity(i)
    }

    fun lokwannee(view: View)
    {
        val i = Intent(this, WebViewsNews::class.java)
        i.putExtra("NewsLink", "http://www.lokwannee.com/")
        startActivity(i)
    }

    fun sanook(view: View)
    {
        val i = Intent(this, WebViewsNews::class.java)
        // This address points to a section path instead of the site root, so the page opens
        // directly on that section.
        i.putExtra("NewsLink", "https://www.sanook.com/news/")
        startActivity(i)
    }

    fun Tes2t(view: View)
    {
        val i = Intent(this, WebViewsNews::class.java)
        i.putExtra("NewsLink","")
        startActivity(i)
    }

    fun Tesst1(view: View)
    {
        val i = Intent(this, WebViewsNews::class.java)
        i.putExtra("NewsLink","")
        startActivity(i)
    }

    fun set(view: View)
    {
        val i = Intent(this, WebViewsNews::class.java)
        // The query string sets language and country parameters, and it is passed through
        // unchanged as part of the extra.
        i.putExtra("NewsLink","https://www.set.or.th/set/mainpage.do?language=en&country=US")
        startActivity(i)
    }

    fun pattayablatt(view: View)
    {
        val i = Intent(this, WebViewsNews::class.java)
        i.putExtra("NewsLink","https://www.pattayablatt.com/")
        startActivity(i)
    }

    fun asiatimes(view: View)
    {
        val i = Intent(this, WebViewsNews::class.java)
        i.putExtra("NewsLink","https://asiatimes.com/")
        startActivity(i)
    }

    /**
     * The top-level domain here is not a country code, but the intent does not care; any absolute
     * address is passed through the same way.
     */
    fun pattayaone(view: View)
    {
        val i = Intent(this, WebViewsNews::class.java)
        i.putExtra("NewsLink","https://pattayaone.news/")
        startActivity(i)
    }

    fun thethaiger(view: View)
    {
        val i = Intent(this, WebViewsNews::class.java)
        i.putExtra("NewsLink","https://thethaiger.com/")
        startActivity(i)
    }

    fun chiangraitimes(view: View)
    {
        val i = Intent(this, WebViewsNews::class.java)
        i.putExtra("NewsLink","https://www.chiangraitimes.com/")
        startActivity(i)
    }

    fun pattayamail(view: View)
    {
        val i = Intent(this, WebViewsNews::class.java)
        i.putExtra("NewsLink","https://www.pattayamail.com/")
        startActivity(i)
    }

    fun nationthailand(view: View)
    {
        val i = Intent(this, WebViewsNews::class.java)
        i.putExtra("NewsLink","https://www.nationthailand.com/")
        startActivity(i)
    }

    fun bangkokpost(view: View)
    {
        val i = Intent(this, WebViewsNews::class.java)
        i.putExtra("NewsLink","https://www.bangkokpost.com/")
        startActivity(i)
    }

    fun thephuketnews(view: View)
    {
        val i = Intent(this, WebViewsNews::class.java)
        i.putExtra("NewsLink","https://www.thephuketnews.com/")
        startActivity(i)
    }

    fun chiangmaicitylife(view: View)
    {
        val i = Intent(this, WebViewsNews::class.java)
        i.putExtra("NewsLink","https://www.chiangmaicitylife.com/")
        startActivity(i)
    }

    fun pattayapeople(view: View)
    {
        val i = Intent(this, WebViewsNews::class.java)
        i.putExtra("NewsLink","http://pattayapeople.com/")
        startActivity(i)
    }

    fun huahintoday(view: View)
    {
        val i = Intent(this, WebViewsNews::class.java)
        i.putExtra("NewsLink","https://www.huahintoday.com/")
        startActivity(i)
    }

    fun nationweekend(view: View)
    {
        val i = Intent(this, WebViewsNews::class.java)
        i.putExtra("NewsLink","https://www.nationweekend.com/")
        startActivity(i)
    }

    /**
     * Same pattern again: the hyphen in the host becomes an underscore in the handler name, and
     * the address uses plain http.
     */
    fun chiangmai_mail(view: View)
    {
        val i = Intent(this, WebViewsNews::class.java)
        i.putExtra("NewsLink","http://www.chiangmai-mail.com/")
        startActivity(i)
    }

    fun bday(view: View)
    {
        val i = Intent(this, WebViewsNews::class.java)
        i.putExtra("NewsLink","http://www.bday.net/")
        startActivity(i)
    }

    fun pattayatoday(view: View)
    {
        val i = Intent(this, WebViewsNews::class.java)
        i.putExtra("NewsLink","https://pattayatoday.net/")
        startActivity(i)
    }

    /**
     * To add another site, copy this pattern with a new public method that takes a View, and put
     * the absolute address in the "NewsLink" extra.
     */
    fun thailand4(view: View)
    {
        val i = Intent(this, WebViewsNews::class.java)
        i.putExtra("NewsLink","https://www.thailand4.com/")
        startActivity(i)
    }

    fun Test1(view: View)
    {
        val i = Intent(this, WebViewsNews::class.java)
        i.putExtra("NewsLink","")
        startActivity(i)
    }



}

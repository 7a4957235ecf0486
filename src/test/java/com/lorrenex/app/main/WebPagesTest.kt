/*
 * Opens each web page reachable from the main screen and checks either the URL the page's WebView
 * loaded or the URL carried in the starting intent. The article and indicators cards start
 * FragmentContainerActivity, which is built from the captured intent. The blog tab swaps a
 * WebFragment into MainActivity itself. Privacy and terms are reached through the about screen and
 * are checked only in the intent's fragment parameters. The article page also checks that scroll
 * progress logs a single read event, and that a recreated activity reloads the same page.
 */
package com.lorrenex.app.main

import android.content.*
import android.webkit.WebView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.lorrenex.app.R
import com.lorrenex.app.screens.common.FragmentContainerActivity
import com.lorrenex.app.screens.common.web.CompatWebView
import com.lorrenex.app.screens.common.web.WebFragment
import com.lorrenex.app.support.waitUntil
import org.junit.Assert.*
import org.junit.*
import org.junit.runner.RunWith
import org.robolectric.*
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.*

/** The web pages reached from the main screens, all shown by WebFragment. Russian enables the blog tab. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "ru-w360dp-h4000dp")
class WebPagesTest {
    @Before
    fun fresh() = reset()

    // Reads the URL from the fragment-params bundle of a page intent; the !! fails the test at
    // once if an intent carries no such bundle.
    private fun Intent.pageUrl() = getBundleExtra("com.lorrenex.app.FRAGMENT_PARAMS")!!.getString("com.lorrenex.app.URL")

    // lastLoadedUrl is the URL the shadowed WebView was last asked to load, so this checks the
    // request rather than any page content.
    private fun loadedUrl(activity: android.app.Activity) = shadowOf(activity.findViewById<WebView>(R.id.webContent)).lastLoadedUrl

    @Test
    fun articleIndicatorsBlogPrivacyAndTermsOpenAsWebPages() {
        signedIn("+15550001901")
        val screen = Robolectric.buildActivity(com.lorrenex.app.screens.main.MainActivity::class.java).setup()
        val main = screen.get()
        val title = "Stress index: why the same pulse can mean different things"
        waitUntil { title in main.texts() }
        main.view<RecyclerView>(R.id.rvMainItems).rows().first { title in it.textsBelow() }.performClick()
        val articleScreen = Robolectric.buildActivity(FragmentContainerActivity::class.java, shadowOf(main).nextStartedActivity).setup()
        val article = articleScreen.get()
        waitUntil { article.shown?.view != null }
        assertEquals("https://example.com/blog/stress-index?mobilewv=true&lang=ru-", loadedUrl(article))
        assertTrue(title in article.texts())
        val scroll = article.findViewById<CompatWebView>(R.id.webContent).onScrollProgressChanged!!
        fun reads() = ShadowLog.getLogsForTag("FirebaseAnalytics").count { it.msg.startsWith("Article_Screen_Read") }
        // Progress is fed straight into the view's callback. At 0.5 no read event is logged. After
        // 0.7 and 0.9 exactly one is logged, so crossing the threshold more than once still counts
        // once.
        scroll(0.5f)
        assertEquals(0, reads())
        scroll(0.7f)
        scroll(0.9f)
        assertEquals(1, reads())
        articleScreen.recreate() // turned: the restored page loads the same article
        waitUntil { articleScreen.get().shown?.view != null }
        // The same query string as before recreation shows that the restored fragment kept its URL
        // argument.
        assertEquals("https://example.com/blog/stress-index?mobilewv=true&lang=ru-", loadedUrl(articleScreen.get()))

        main.view<RecyclerView>(R.id.rvMainItems).rows().first { string(R.string.indicators_in_dynamics) in it.textsBelow() }
            .findViewById<android.view.View>(R.id.indicatorsDynamicsCard).performClick()
        val indicators = Robolectric.buildActivity(FragmentContainerActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        waitUntil { indicators.shown?.view != null }
        assertEquals("https://healthapp.example/reports/app.php?mobilewv=true&lang=ru-", loadedUrl(indicators))
        assertTrue(string(R.string.indicators_in_dynamics) in indicators.texts())

        // Selecting the blog tab replaces the fragment inside MainActivity, so the loaded URL is
        // read from the main screen itself.
        main.view<BottomNavigationView>(R.id.navigation).selectedItemId = R.id.blog
        waitUntil { (main.shown as? WebFragment)?.view != null }
        assertEquals("https://healthapp.example/blog/?mobilewv=true&lang=ru-", loadedUrl(main))

        main.view<BottomNavigationView>(R.id.navigation).selectedItemId = R.id.more
        // The more tab's content appears only after the tab switch is processed, so the test waits
        // for the about button to show before clicking it.
        waitUntil { main.findViewById<android.view.View>(R.id.btnAboutEngy)?.isShown == true }
        main.view<android.view.View>(R.id.btnAboutEngy).performClick()
        waitUntil { main.findViewById<android.view.View>(R.id.btnPrivacyPolicy)?.isShown == true }
        main.view<android.view.View>(R.id.btnPrivacyPolicy).performClick()
        assertEquals("https://healthapp.example/legal/privacy", shadowOf(main).nextStartedActivity.pageUrl())
        screen.pause().resume() // back from the privacy page
        main.view<android.view.View>(R.id.btnTermsOfUse).performClick()
        // After the resume, the terms button on the same about screen starts a second page intent,
        // read as the next started activity.
        assertEquals("https://healthapp.example/legal/mobile_agreement/", shadowOf(main).nextStartedActivity.pageUrl())
    }
}

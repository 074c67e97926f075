/*
 * Opens CommonWebAct the way a first-time user reaches it: openServicePage builds
 * LauncherActivity, clicks the agreement link in its start-up popup, and builds the web activity
 * from the intent that click started. One test reads the page title, then uses Robolectric's
 * WebView shadow to read the URL and extra headers of the last load and decrypt the key query
 * parameter. The other test opens the WebChromeClient's file chooser and answers it through the
 * listener held in PictureSelector's shared SelectorProviders config, recording what the page's
 * callback receives.
 */
package com.briviza.lightweight

import android.Manifest
import android.net.Uri
import android.webkit.ValueCallback
import android.webkit.WebView
import android.widget.TextView
import com.briviza.lightweight.TestSupport.idle
import com.briviza.lightweight.TestSupport.server
import com.briviza.lightweight.activity.CommonWebAct
import com.briviza.lightweight.activity.LauncherActivity
import com.briviza.lightweight.utils.AESCipher
import com.briviza.lightweight.utils.Preferences
import com.google.gson.JsonParser
import com.luck.picture.lib.config.SelectorProviders
import com.luck.picture.lib.entity.LocalMedia
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.net.URLDecoder

/** CommonWebAct, reached from the agreement link of the first start's agreement popup. */
@RunWith(RobolectricTestRunner::class)
class WebPageTest {
    @Before
    fun freshStart() = TestSupport.freshStart()

    /**
     * This is a getter, so each use asks Robolectric for the application of the test that is
     * running now.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    @Test
    fun webPageShowsItsTitleAndLoadsTheUrlWithTheAppsParameters() {
        val web = openServicePage()
        assertEquals(app.getString(R.string.agreement_user_service), web.findViewById<TextView>(R.id.title_tv).text.toString())
        val webView = shadowOf(web.findViewById<WebView>(R.id.web_view))
        val url = webView.lastLoadedUrl
        assertTrue(url, url.startsWith("https://app.example/app/agreement/android/1?key="))
        // key: the URL-encoded {"v": AES(params)} of the app's requests, here with no params
        val key = JsonParser.parseString(URLDecoder.decode(url.substringAfter("?key="), "GBK")).asJsonObject
        assertEquals("{}", AESCipher.aesDecryptString(key["v"].asString))
        val headers = webView.lastAdditionalHttpHeaders
        assertEquals("android", headers["os"])
        // Device and token are compared to what Preferences holds after the fresh start; if
        // Preferences gives null, a missing header also passes, since a map lookup of an absent
        // key is null too.
        assertEquals(Preferences.getDeviceId(app), headers["device"])
        assertEquals(Preferences.getToken(app), headers["token"])
    }

    @Test
    fun fileChooserHandsThePickedFileToThePageOrNullOnCancel() {
        val web = openServicePage()
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.CAMERA)
        val webView = web.findViewById<WebView>(R.id.web_view)
        // The elements are nullable because a cancelled chooser answers with null; each callback
        // call appends one entry, so the list size counts the answers.
        val answers = ArrayList<Array<Uri>?>()
        val callback = ValueCallback<Array<Uri>> { answers.add(it) }
        // Writing the three bytes makes the file exist at the path that the pick hands back.
        val file = File(app.cacheDir, "picked.png").apply { writeBytes(byteArrayOf(1, 2, 3)) }

        // the page asks for a file; the gallery (PictureSelector) hands back the picked one
        assertTrue(webView.webChromeClient!!.onShowFileChooser(webView, callback, null))
        // The listener is read from the shared selector config after the chooser has opened, and
        // calling onResult delivers the pick as the gallery would.
        SelectorProviders.getInstance().selectorConfig.onResultCallListener
            .onResult(arrayListOf(LocalMedia.create().apply { path = file.path; realPath = file.path }))
        // single() also fails unless exactly one answer has arrived so far.
        assertArrayEquals(arrayOf(Uri.fromFile(file)), answers.single())

        // asked again later and cancelled: the page gets null
        idle(1000)
        assertTrue(webView.webChromeClient!!.onShowFileChooser(webView, callback, null))
        SelectorProviders.getInstance().selectorConfig.onResultCallListener.onCancel()
        // There are two answers in all: the cancel added exactly one, and it is null.
        assertEquals(2, answers.size)
        assertNull(answers[1])
    }

    /** First start: the launcher's agreement popup, its user agreement link. */
    private fun openServicePage(): CommonWebAct {
        // This is a bare read whose value is dropped, so only what reading TestSupport.server sets
        // up matters here.
        server
        val launcher = Robolectric.buildActivity(LauncherActivity::class.java).setup().get()
        idle(800)
        launcher.findViewById<TextView>(R.id.agreement_tv).performClick()
        // nextStartedActivity hands over the intent the click started, extras included, and the
        // web activity is built from it.
        val intent = shadowOf(launcher).nextStartedActivity
        return Robolectric.buildActivity(CommonWebAct::class.java, intent).setup().get()
    }
}

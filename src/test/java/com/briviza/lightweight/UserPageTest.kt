/*
 * Robolectric tests that drive the user page, person info and settings against the local test
 * server, from the screen state down to what the server stores. Each test first calls loggedIn,
 * which plays a first start (agreement, visitor login, stored body info), then opens the user page
 * from a fresh main screen. Clicks go through performClick, and each started screen is built with
 * Robolectric from the intent its click left behind. Checks on the server go through serverUser,
 * which asks the server's refresh endpoint for the user behind a token. Waits use idle for the
 * app's delays and idleUntil for answers that arrive on network threads.
 */
package com.briviza.lightweight

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.makeramen.roundedimageview.RoundedDrawable
import android.widget.EditText
import android.widget.TextView
import com.briviza.lightweight.TestSupport.idle
import com.briviza.lightweight.TestSupport.idleUntil
import com.briviza.lightweight.TestSupport.server
import com.briviza.lightweight.TestSupport.viewWithText
import com.briviza.lightweight.activity.CommonWebAct
import com.briviza.lightweight.activity.LauncherActivity
import com.briviza.lightweight.activity.MainActivity
import com.briviza.lightweight.activity.PersonInfoActivity
import com.briviza.lightweight.activity.SettingActivity
import com.briviza.lightweight.activity.UserActivity
import com.briviza.lightweight.activity.VisitorLoginActivity
import com.briviza.lightweight.activity.WelcomeActivity
import com.briviza.lightweight.bean.BodyInfoBean
import com.briviza.lightweight.utils.AESCipher
import com.briviza.lightweight.utils.Preferences
import com.briviza.lightweight.views.ruler.BooheeRuler
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.entity.LocalMedia
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowToast
import java.awt.image.BufferedImage
import java.io.File
import javax.imageio.ImageIO

/** The user page, person info and settings, reached from the main screen's header icon. */
@RunWith(RobolectricTestRunner::class)
class UserPageTest {
    /**
     * Runs before every test: a new event bus, a reset picker tap guard and the base URL pointed
     * at this sandbox's server.
     */
    @Before
    fun freshStart() = TestSupport.freshStart()

    private val app get() = RuntimeEnvironment.getApplication()

    /**
     * The rows show the stored body info (goal 60, weight 70, height 165 from loggedIn), each
     * ruler can change its value, and the links open their screens.
     */
    @Test
    fun userPageShowsTheUserEditsBodyDataAndOpensItsLinks() {
        loggedIn()
        val user = openUserPage()
        val saved = Preferences.getUserInfo(app)!!
        // Name and intro come from the user info that the visitor login stored.
        assertEquals(listOf(saved.nickName, saved.intro), listOf(text(user, R.id.user_name_tv), text(user, R.id.user_intro_tv)))
        assertEquals(listOf("60.0kg", "70.0kg", "165.0cm"),
            listOf(R.id.user_target_weight, R.id.user_origin_weight, R.id.user_origin_height).map { text(user, it) })

        // each ruler: drag, confirm; the row shows the picked value
        val picked = listOf(R.id.user_weight_goal_layout to R.id.user_target_weight,
            R.id.user_origin_weight_layout to R.id.user_origin_weight,
            R.id.user_origin_height_layout to R.id.user_origin_height).map { (row, label) ->
            user.findViewById<View>(row).performClick()
            // Lets the ruler popup lay out, so the ruler has a width before it is dragged.
            idle(200)
            drag(user.findViewById(R.id.set_common_ruler))
            // The popup's value ends in a two-letter unit, so dropping two characters leaves the
            // number: "62.0kg" gives 62.0f.
            val value = text(user, R.id.set_value_tv).dropLast(2).toFloat()
            user.findViewById<View>(R.id.tv_confirm).performClick()
            idle(300)
            // A Float prints with one decimal here, 62.0f as "62.0", which is the format the row
            // uses before its unit.
            assertEquals("$value" + if (label == R.id.user_origin_height) "cm" else "kg", text(user, label))
            value
        }
        // Differing from the starting values shows that the drags actually moved each ruler.
        assertNotEquals(listOf(60f, 70f, 165f), picked)
        // stored, and sent to the server as the user's userData
        val info = Preferences.getBodyInfo(app)!!
        assertEquals(picked, listOf(info.goalWeight, info.weight, info.height))
        // The upload reply comes back on another thread, so the test polls; the match needs the
        // server's userData to equal Gson's JSON of the same bean, field for field.
        idleUntil { serverUser()!!["userData"].asString == Gson().toJson(info) }

        // the links; the handlers that the code leaves empty open nothing
        assertEquals(PersonInfoActivity::class.java.name, clickAndStarted(user, R.id.user_info_layout)!!.component!!.className)
        // clickAndStarted takes the intent off the queue, so each link is checked against only its
        // own start.
        assertEquals(SettingActivity::class.java.name, clickAndStarted(user, R.id.user_setting_tv)!!.component!!.className)
        val feedback = clickAndStarted(user, R.id.user_feedback_tv)!!
        assertEquals(CommonWebAct::class.java.name, feedback.component!!.className)
        assertEquals(app.getString(R.string.agreement_feedback), feedback.getStringExtra("title"))
        // Popups are added on top of this content view, so a child count of one means no popup
        // opened.
        val content = user.findViewById<ViewGroup>(android.R.id.content)
        for (id in listOf(R.id.user_vip_open_tv, R.id.user_notify_tv, R.id.user_personal_plan_layout, R.id.user_week_goal_layout)) {
            // A null intent means the click started no screen.
            assertNull(clickAndStarted(user, id))
            assertEquals(1, content.childCount)
        }

        // without stored body info, a picked goal is stored all the same
        Preferences.saveBodyInfo(app, "")
        // A fresh main screen and user page, so the rows are read again with no body info stored.
        val bare = openUserPage()
        bare.findViewById<View>(R.id.user_weight_goal_layout).performClick()
        idle(200)
        drag(bare.findViewById(R.id.set_common_ruler))
        val goal = text(bare, R.id.set_value_tv).dropLast(2).toFloat()
        bare.findViewById<View>(R.id.tv_confirm).performClick()
        idle(300)
        // With no stored bean to update, the confirm alone still leaves body info holding the
        // picked goal.
        assertEquals(goal, Preferences.getBodyInfo(app)!!.goalWeight)
    }

    @Test
    fun personInfoUploadsAPickedAvatarAndEditsTheNicknameOnTheServer() {
        // The avatar goes up to the server, comes back as a URL, and the nickname edit keeps that
        // URL.
        loggedIn()
        val user = openUserPage()
        val person = clickAndStart(user, R.id.user_info_layout)
        // the gallery hands back a picked (cropped) image to request 188
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.CAMERA)
        person.findViewById<View>(R.id.user_header_ll).performClick()
        val pick = shadowOf(person).nextStartedActivityForResult
        // The test expects the picker to be started for result with request code 188.
        assertEquals(188, pick.requestCode)
        // An 8×8 RGB PNG in the cache serves as the picked image.
        val image = File(app.cacheDir, "avatar.png").also { ImageIO.write(BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "png", it) }
        // All three paths point at the same file, so whichever one the app reads, it uploads these
        // bytes.
        val media = LocalMedia.create().apply { path = image.path; realPath = image.path; cutPath = image.path }
        shadowOf(person).receiveResult(pick.intent, Activity.RESULT_OK, PictureSelector.putIntentResult(arrayListOf(media)))
        // Polls until the upload's reply has put an avatar URL into the stored user info.
        idleUntil { !Preferences.getUserInfo(app)!!.headImg.isNullOrEmpty() }
        val headImg = Preferences.getUserInfo(app)!!.headImg!!
        // The stored URL and the server's record of the user must agree.
        assertEquals(headImg, serverUser()!!["headImg"].asString)
        OkHttpClient().newCall(Request.Builder().url(headImg).build()).execute().use {
            // Downloading from the URL returns exactly the uploaded bytes, so the server stores
            // the file unchanged.
            assertArrayEquals(image.readBytes(), it.body!!.bytes())
        }
        // the user page shows it, loaded from there and cropped to the view (the placeholder is smaller)
        val header = user.findViewById<ImageView>(R.id.user_header_iv)
        // The safe cast keeps the loop waiting while any other drawable is shown; after the
        // default ten seconds idleUntil fails with "timed out".
        idleUntil { (header.drawable as? RoundedDrawable)?.sourceBitmap?.width == header.width }

        // nickname through the input popup: sent, refreshed from the server, shown here and on the user page
        editNickname(person, "新昵称")
        idleUntil { Preferences.getUserInfo(app)!!.nickName == "新昵称" }
        assertEquals("新昵称", serverUser()!!["nickName"].asString)
        // The nickname update must not clear the avatar set earlier.
        assertEquals(headImg, serverUser()!!["headImg"].asString)
        assertEquals("新昵称", text(person, R.id.user_name_tv))
        assertEquals("新昵称", text(user, R.id.user_name_tv))
    }

    @Test
    fun avatarAsksForThePhotoPermissionsFirst() {
        loggedIn()
        // No permissions are granted in this test, so the header click shows the permission tip
        // first.
        val person = clickAndStart(openUserPage(), R.id.user_info_layout)
        // RxPermissions asks through the activity after the popup's confirm; the user answers with [result]
        fun askAndAnswer(result: Int) {
            person.findViewById<View>(R.id.user_header_ll).performClick()
            // The tip must be on screen; if it is not, the !! fails here.
            val tip = viewWithText(person.window.decorView, app.getString(R.string.tip_request_photo_permission))!!
            // The confirm button is looked up from the tip's own root view.
            tip.rootView.findViewById<View>(R.id.tv_confirm).performClick()
            idle()
            // Under Robolectric, a permission request shows up as a started-for-result intent with
            // the system's request action.
            val asked = shadowOf(person).nextStartedActivityForResult.intent
            assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", asked.action)
            val names = shadowOf(person).lastRequestedPermission.requestedPermissions
            assertEquals(listOf(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.CAMERA), names.toList())
            // Only a granted answer changes the app's permission state; a denied answer leaves it
            // ungranted.
            if (result == PackageManager.PERMISSION_GRANTED) shadowOf(app).grantPermissions(*names)
            // the system's answer, as the permission screen returns it
            shadowOf(person).receiveResult(asked, Activity.RESULT_OK, Intent()
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", names)
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", IntArray(names.size) { result }))
            // Runs the callbacks that the permission result posts to the main looper.
            idle()
        }
        // refused: the code's toast, no picker
        askAndAnswer(PackageManager.PERMISSION_DENIED)
        assertEquals(app.getString(R.string.permission_camera_storage), ShadowToast.getTextOfLatestToast())
        // The permission request was already taken off the queue, so a picker started now would be
        // the next entry with code 188.
        assertNotEquals(188, shadowOf(person).nextStartedActivityForResult.requestCode)
        // allowed: the picker opens
        askAndAnswer(PackageManager.PERMISSION_GRANTED)
        // Once both permissions are held, the same click reaches the picker.
        assertEquals(188, shadowOf(person).nextStartedActivityForResult.requestCode)
    }

    @Test
    fun nicknameBlankIsIgnoredAndTooLongIsRefused() {
        // Bad nicknames change nothing locally or on the server.
        loggedIn()
        val person = clickAndStart(openUserPage(), R.id.user_info_layout)
        val name = text(person, R.id.user_name_tv)
        // A blank name is dropped without a request being sent.
        editNickname(person, "   ")
        // Thirteen characters are refused with the too-long toast.
        editNickname(person, "一二三四五六七八九十一二三")
        assertEquals(app.getString(R.string.nickname_too_long), ShadowToast.getTextOfLatestToast())
        // neither is shown nor sent
        assertEquals(name, text(person, R.id.user_name_tv))
        // The server still holds the original nickname, so neither edit was sent.
        assertEquals(name, serverUser()!!["nickName"].asString)
    }

    @Test
    fun accountDeletionReachesTheServerClearsTheUserAndOpensWelcome() {
        // Deleting the account must reach the server, clear the stored user and lead to the
        // welcome screen.
        loggedIn()
        val user = openUserPage()
        val person = clickAndStart(user, R.id.user_info_layout)
        // Read before deletion, since afterwards the app no longer holds this token and serverUser
        // needs it.
        val token = Preferences.getToken(app)
        person.findViewById<View>(R.id.user_destroy_tv).performClick()
        viewWithText(person.window.decorView, app.getString(R.string.destroy_now))!!.performClick()
        // The deletion's answer arrives off the main thread; closing the user page underneath is
        // the sign that it was handled.
        idleUntil { user.isFinishing }
        // Gives any delayed step time to start the welcome screen.
        idle(800)
        // The server no longer knows the old token.
        assertNull(serverUser(token))
        assertNull(Preferences.getUserInfo(app))
        assertFalse(Preferences.isLogin(app))
        // The first-run flag stays off, so the next start does not ask for the agreement again.
        assertFalse(Preferences.isFirstIn(app))
        assertEquals(WelcomeActivity::class.java.name, shadowOf(person).nextStartedActivity.component!!.className)
        assertTrue(person.isFinishing)
    }

    /**
     * The three agreement links open the web page with their titles, and the version row compares
     * against the server's latest version.
     */
    @Test
    fun settingsOpenTheirPagesAndCheckTheVersion() {
        loggedIn()
        val setting = clickAndStart(openUserPage(), R.id.user_setting_tv)
        // The version row shows the version name after "v ".
        assertEquals("v 1.0.0", text(setting, R.id.user_version_tv))
        for ((id, title) in listOf(R.id.user_service_agreement_tv to R.string.agreement_user_service,
            R.id.user_privacy_policy_tv to R.string.agreement_privacy_policy, R.id.user_about_us_tv to R.string.agreement_about_us)) {
            // Each link is checked by the title extra passed to the web page.
            val web = clickAndStarted(setting, id)!!
            assertEquals(CommonWebAct::class.java.name, web.component!!.className)
            assertEquals(app.getString(title), web.getStringExtra("title"))
        }

        // a newer version on the server: the update prompt with its text
        server.setLatestVersion(2, content = "修复了一些问题", name = "1.0.1")
        setting.findViewById<View>(R.id.user_version_layout).performClick()
        // The version check answers asynchronously, so the test polls for the dialog.
        idleUntil { ShadowAlertDialog.getLatestAlertDialog() != null }
        val prompt = shadowOf(ShadowAlertDialog.getLatestAlertDialog())
        assertEquals("修复了一些问题", prompt.message.toString())
        assertTrue(prompt.title.toString().contains("1.0.1"))
        // none newer: the code's message
        server.setLatestVersion(1)
        setting.findViewById<View>(R.id.user_version_layout).performClick()
        // With no newer version, the only sign is this toast.
        idleUntil { ShadowToast.getTextOfLatestToast() == "已是最新版本" }
    }

    @Test
    fun logoutClearsTheUserAndOpensWelcome() {
        // Logging out must clear the local user at once and end the session on the server.
        loggedIn()
        val user = openUserPage()
        val setting = clickAndStart(user, R.id.user_setting_tv)
        // Kept so the server can still be asked about this token after logout clears it locally.
        val token = Preferences.getToken(app)
        setting.findViewById<View>(R.id.user_logout_tv).performClick()
        // Confirms in the confirmation popup that the logout click opens.
        setting.findViewById<View>(R.id.tv_confirm).performClick()
        // The user page closes as soon as logout is confirmed, with no need to run the looper.
        assertTrue(user.isFinishing)
        idle(800)
        assertEquals(WelcomeActivity::class.java.name, shadowOf(setting).nextStartedActivity.component!!.className)
        assertTrue(setting.isFinishing)
        assertFalse(Preferences.isLogin(app))
        assertNull(Preferences.getUserInfo(app))
        // The stored token becomes an empty string, not null.
        assertEquals("", Preferences.getToken(app))
        // The server's logout call finishes on another thread, so the test polls until the token
        // is gone.
        idleUntil { serverUser(token) == null }
    }

    /** First start as a user goes: the launcher's agreement (SDKs start), a visitor login, the guide's body info. */
    private fun loggedIn() {
        // Points the app at this sandbox's server before anything makes a request.
        server
        val launcher = Robolectric.buildActivity(LauncherActivity::class.java).setup().get()
        // The agreement popup appears only after a delay on the app's clock.
        idle(800)
        viewWithText(launcher.window.decorView, app.getString(R.string.pop_agree))!!.performClick()
        // Covers the launcher's two-second wait after agreeing, during which the SDKs start.
        idle(2000)
        val login = Robolectric.buildActivity(VisitorLoginActivity::class.java).setup().get()
        // The visitor login finishes itself once the server's answer has stored the user.
        idleUntil { login.isFinishing }
        // Body info lets the main screen and user page show values instead of the guide.
        Preferences.saveBodyInfo(app, BodyInfoBean(sex = 1, age = 30, height = 165f, weight = 70f, goalWeight = 60f))
        // Empties the application's queue of started screens, so later nextStartedActivity checks
        // see only the test's own clicks.
        while (shadowOf(app).nextStartedActivity != null) continue // the launcher's welcome screen
    }

    /** The plan tab's header icon on the main screen opens the user page. */
    private fun openUserPage(): Activity {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Fails at once if the header icon opens anything but the user page.
        return clickAndStart(main, R.id.plan_user_header_iv).also { assertTrue(it is UserActivity) }
    }

    /**
     * Returns the next started intent or null, and taking it off the queue means a later call does
     * not see it again.
     */
    private fun clickAndStarted(activity: Activity, id: Int) =
        activity.findViewById<View>(id).performClick().let { shadowOf(activity).nextStartedActivity }

    private fun clickAndStart(activity: Activity, id: Int): Activity {
        val intent = clickAndStarted(activity, id)!!
        // Builds the started screen with the intent itself, so the screen receives its extras.
        return Robolectric.buildActivity(Class.forName(intent.component!!.className).asSubclass(Activity::class.java), intent)
            .setup().get()
    }

    /**
     * Returns the current text of the view with this id.
     */
    private fun text(activity: Activity, id: Int) = activity.findViewById<TextView>(id).text.toString()

    /** The nickname row's input popup: type [name], confirm. */
    private fun editNickname(person: Activity, name: String) {
        person.findViewById<View>(R.id.user_name_ll).performClick()
        val popup = TestSupport.popup(person)
        // Depth-first search for the popup's first EditText.
        fun edit(v: View): EditText? = v as? EditText ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { edit(g.getChildAt(it)) } }
        edit(popup)!!.setText(name)
        // The popup's confirm button is found by the platform's OK label.
        viewWithText(popup, app.getString(android.R.string.ok))!!.performClick()
        // Leaves time for the popup to close and for the confirm's handling on the main looper.
        idle(300)
    }

    /** Drags the ruler a third of its width to the left (to higher values) and lets it settle. */
    private fun drag(ruler: BooheeRuler) {
        // All events share this down time, as one gesture must.
        val t = SystemClock.uptimeMillis()
        val x = ruler.width / 2f
        val y = ruler.height / 2f
        ruler.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0))
        // Ten moves of a thirtieth of the width each add up to a third; with a 300 px ruler each
        // step is 10 px and the last move lands 100 px left.
        for (i in 1..10) {
            ruler.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 50, MotionEvent.ACTION_MOVE, x - ruler.width / 30f * i, y, 0))
        }
        // The release comes half a second after the last move, at the same point, so the finger
        // lifts where it stopped.
        ruler.dispatchTouchEvent(MotionEvent.obtain(t, t + 1000, MotionEvent.ACTION_UP, x - ruler.width / 3f, y, 0))
        // Lets the ruler's scroll and settling run before its value is read.
        idle(1000)
    }

    /** The user that the server keeps for [token] (its own reply to app/auth/refresh); null when it has none. */
    private fun serverUser(token: String = Preferences.getToken(app)): JsonObject? {
        // The request body wraps the AES-encrypted empty JSON object in the field "v".
        val body = JsonObject().apply { addProperty("v", AESCipher.aesEncryptString("{}")) }.toString()
        // The token header selects the user; the test's own client sends it directly to the
        // server.
        val request = Request.Builder().url(server.baseUrl + "app/auth/refresh").header("token", token)
            .post(body.toRequestBody("application/json".toMediaType())).build()
        OkHttpClient().newCall(request).execute().use {
            val reply = JsonParser.parseString(it.body!!.string()).asJsonObject
            // Any state other than 200 counts as the server having no user for this token.
            if (reply["state"].asInt != 200) return null
            // The reply's content field is AES-encrypted JSON of the user, decrypted with the same
            // cipher.
            return JsonParser.parseString(AESCipher.aesDecryptString(reply["content"].asString)).asJsonObject
        }
    }
}

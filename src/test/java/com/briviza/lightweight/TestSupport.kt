package com.briviza.lightweight

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.luck.picture.lib.utils.DoubleUtils
import org.greenrobot.eventbus.EventBus
import org.robolectric.Shadows.shadowOf
import server.AppServer
import java.io.File
import java.time.Duration

/** Test support: the server replacement on loopback, the main looper, and what a screen shows. */
object TestSupport {

    /**
     * One server for each Robolectric sandbox (tests of other graphics modes run in another); the app
     * reaches the current one through the lightweight.baseUrl setting, set on each use. Every other
     * host goes to a closed loopback proxy, so no run reaches a real host (Bugly reports, web pages).
     */
    val server: AppServer get() = started.also { System.setProperty("lightweight.baseUrl", it.baseUrl) }

    private val started: AppServer by lazy {
        for (scheme in listOf("http", "https")) {
            System.setProperty("$scheme.proxyHost", "127.0.0.1")
            System.setProperty("$scheme.proxyPort", "9")
        }
        AppServer.start(0)
    }

    /**
     * Before each test: a new default event bus, so that screens which earlier tests left open (a
     * sandbox lives for the run) hear nothing of this one; the picker's double-tap guard forgets the
     * last test's tap (each test's clock starts again); and the app pointed at this sandbox's server.
     */
    fun freshStart() {
        EventBus::class.java.getDeclaredField("defaultInstance").apply { isAccessible = true }.set(null, null)
        DoubleUtils::class.java.getDeclaredField("lastClickTime").apply { isAccessible = true }.setLong(null, Long.MIN_VALUE / 2)
        server
    }

    /** Runs the main looper for [millis] of the app's clock. */
    fun idle(millis: Long = 0) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))
    }

    /** Runs the main looper until [done] holds (network answers arrive on other threads). */
    fun idleUntil(seconds: Long = 10, done: () -> Boolean) {
        val end = System.currentTimeMillis() + seconds * 1000
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            check(System.currentTimeMillis() < end) { "timed out" }
            Thread.sleep(20)
        }
    }

    /** The popup shown last over [activity] (popups are added on top of its content). */
    fun popup(activity: Activity): ViewGroup =
        activity.findViewById<ViewGroup>(android.R.id.content).let { it.getChildAt(it.childCount - 1) as ViewGroup }

    /** Makes [fragment]'s view again while the fragment is kept (detached, then attached). */
    fun remakeView(fragment: Fragment) {
        fragment.parentFragmentManager.beginTransaction().detach(fragment).commitNow()
        fragment.parentFragmentManager.beginTransaction().attach(fragment).commitNow()
    }

    /** Drags [view] from its centre by (dx, dy) slowly, so it settles where the finger stops. */
    fun drag(view: View, dx: Float, dy: Float) {
        val x = view.width / 2f
        val y = view.height / 2f
        val down = SystemClock.uptimeMillis()
        fun send(action: Int, t: Long, f: Float) =
            MotionEvent.obtain(down, down + t, action, x + dx * f, y + dy * f, 0).let { view.dispatchTouchEvent(it); it.recycle() }
        send(MotionEvent.ACTION_DOWN, 0, 0f)
        for (i in 1..40) send(MotionEvent.ACTION_MOVE, i * 40L, i / 40f)
        send(MotionEvent.ACTION_UP, 2600, 1f)
        idle(1000)
    }

    /** The texts of every shown TextView under [root], in layout order. */
    fun texts(root: View): List<String> {
        val out = ArrayList<String>()
        fun walk(v: View) {
            if (!v.isShown) return
            if (v is TextView && v.text.isNotBlank()) out.add(v.text.toString())
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(root)
        return out
    }

    fun texts(activity: Activity) = texts(activity.window.decorView)

    /** The shown view under [root] whose text is [text]. */
    fun viewWithText(root: View, text: String): View? {
        if (!root.isShown) return null
        if (root is TextView && root.text.toString() == text) return root
        if (root is ViewGroup) for (i in 0 until root.childCount) viewWithText(root.getChildAt(i), text)?.let { return it }
        return null
    }

    /** Draws the window of [activity] into target/screenshots/[name].png (NATIVE graphics). */
    fun screenshot(activity: Activity, name: String): File {
        val decor = activity.window.decorView
        val bitmap = Bitmap.createBitmap(decor.width, decor.height, Bitmap.Config.ARGB_8888)
        decor.draw(Canvas(bitmap))
        val out = File("target/screenshots/$name.png")
        out.parentFile.mkdirs()
        out.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return out
    }
}

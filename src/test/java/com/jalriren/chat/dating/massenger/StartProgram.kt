package com.jalriren.chat.dating.massenger

import android.app.Activity
import android.content.ContentProvider
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import app.server.StubServer
import com.jalriren.chat.dating.massenger.view.LauncherActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The program's start under Robolectric (not a test; `mvn test` leaves it out by its name):
 * the stand-in server on loopback, then what Android does: the manifest's providers, App, the
 * launcher activity with its launch intent, and every activity the app starts, opened with its
 * intent. Prints the activity that shows and writes its screenshot to target/start/.
 * Run: mvn -q test -Dtest=StartProgram
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h720dp")
class StartProgram {
    @Test
    fun start() {
        val server = StubServer.start()
        val app = RuntimeEnvironment.getApplication()
        onWifi()
        // Android creates the manifest's content providers at the app's start; Robolectric does not.
        app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_PROVIDERS).providers!!
            .sortedByDescending { it.initOrder }
            .forEach {
                @Suppress("UNCHECKED_CAST")
                Robolectric.buildContentProvider(Class.forName(it.name) as Class<ContentProvider>).create(it)
            }

        val opened = ArrayList<ActivityController<out Activity>>()
        var next: Intent? = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
            .setClassName(app, LauncherActivity::class.java.name).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        var quietSince = System.currentTimeMillis()
        while (System.currentTimeMillis() - quietSince < 3_000) {
            if (next != null) {
                // The one below leaves the screen (and goes, when it finished or the new task clears it).
                val clear = next.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0
                for (c in opened.filter { !it.get().isDestroyed }) {
                    if (c === opened.last()) c.pause().stop()
                    if (clear || c.get().isFinishing) c.destroy()
                }
                @Suppress("UNCHECKED_CAST")
                val type = Class.forName(next.component!!.className) as Class<Activity>
                opened.add(Robolectric.buildActivity(type, next).setup())
                quietSince = System.currentTimeMillis()
            }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
            next = shadowOf(app).nextStartedActivity
        }

        val showing = opened.last { !it.get().isFinishing }.get()
        println("Showing: ${showing.javaClass.name}")
        val view = showing.window.decorView
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        val png = File("target/start/${showing.javaClass.simpleName}.png").absoluteFile
        png.parentFile.mkdirs()
        png.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Screenshot: $png")
        server.stop()
    }
}

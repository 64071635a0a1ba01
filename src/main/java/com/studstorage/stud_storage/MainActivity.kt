/*
 * The app's activity. The Dart side reaches it only through the engine's messenger: the folder
 * channel is answered by a DocumentTreeHandler (kind 14), and the camera orientation API by the
 * handlers that ApiRegistrar registers. The folder picker's result (request 4201) is handed to the
 * pending pickFolder call.
 */
package com.studstorage.stud_storage

import android.app.Activity
import android.content.Intent
import io.flutter.embedding.android.FlutterActivity
import io.flutter.embedding.engine.FlutterEngine
import unnamed.ApiRegistrar
import unnamed.Callback
import unnamed.DispatchRunnable
import unnamed.DocumentTreeHandler
import java.util.concurrent.ExecutorService

class MainActivity : FlutterActivity() {

    val handler = DocumentTreeHandler(this)

    override fun configureFlutterEngine(flutterEngine: FlutterEngine) {
        DocumentTreeHandler(flutterEngine.dartExecutor, CHANNEL).setMethodCallHandler(handler)
        ApiRegistrar(this).setUp(flutterEngine.dartExecutor)
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode != 4201) {
            super.onActivityResult(requestCode, resultCode, data)
            return
        }
        // Cleared first, so a later pickFolder is not answered busy. A recreated activity has no
        // pending call, and its result is dropped.
        val pending = handler.fourth ?: return
        handler.fourth = null
        val tree = data?.data
        if (resultCode == Activity.RESULT_OK && tree != null) {
            (handler.second as ExecutorService).execute(DispatchRunnable(handler, tree, pending, 16))
        } else {
            (pending as Callback).success(null)
        }
    }

    companion object {
        const val CHANNEL = "stud_storage/documents"
    }
}

/*
 * Waits 2000 ms, then hides the container; views need the main thread.
 */
package com.example.translateall

import android.view.View
import kotlinx.coroutines.delay

suspend fun hideProgressDelayTask(activity:TranslateNavigatorActivity){
    delay(2000)
    activity.binding.container.visibility = View.GONE
}

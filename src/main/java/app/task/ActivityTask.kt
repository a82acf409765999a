/*
 * Base for named tasks that run on an Activity and return an ActionResult.
 */
package app.task

import android.app.Activity
import result.ActionResult

abstract class ActivityTask {

   abstract suspend fun run(activity: Activity): ActionResult

   abstract val name: String

   /**
    * Shows the task as its name.
    */
   override fun toString(): String {
       return name
   }
}

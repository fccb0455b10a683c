// Stand-in for com.twilio:conversations-android (not served): the message implementation's static
// helper that app/shop/categories/FragmentResultCallback calls as its cancellation token
// (cancel() cancels the coroutine job it was given). Only that member is written.
package com.twilio.conversations

import kotlinx.coroutines.Job

class MessageImpl private constructor() {
    companion object {
        /** Cancels [job] (the token's target) with no cause. */
        @JvmStatic
        fun cancelJob(job: Job) {
            job.cancel(null)
        }
    }
}

/*
 * Declares the contract for fetching the dynamic QR as a string result.
 */
package app.qr.data

import app.result.Result

interface EvleRixDynamicRepository {

    suspend fun getQrDynamic(): Result<String>
}

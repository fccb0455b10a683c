/*
 * Suspend operations to upload a WeightDataPro and fetch one by id, each returned as a Result.
 */
package app.repository.scalepro

import app.result.Result
import com.zalnerix.common.entities.uimodel.health.weight.WeightDataPro

interface ScaleProRepository {
    suspend fun sendMeasurements(weightData: WeightDataPro): Result<Unit>
    suspend fun getMeasurement(id: String): Result<WeightDataPro>
}

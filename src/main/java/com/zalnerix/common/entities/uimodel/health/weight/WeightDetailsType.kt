package com.zalnerix.common.entities.uimodel.health.weight

/**
 * Where a weighing shown in the weight details comes from (written from its one caller,
 * app.callbacks3.CallbackDispatcher case 14: a reading just taken by the smart scale).
 */
enum class WeightDetailsType {
    BASCULE
}

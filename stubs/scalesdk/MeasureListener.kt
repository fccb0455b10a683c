package measure

/** Stand-in for the classic scale SDK's measuring listener, with the callbacks BasculeMeasureViewModel implements. */
interface MeasureListener {
    fun onCountdown(time: Long)
    fun onScanStarted()
    fun onScanStopped()
    fun onScaleResult(result: ScaleResult)
    fun onMeasureFinished(measureResult: BodyMeasurement)
    fun onMeasuring(result: BodyMeasurement)
    fun onMeasureStarted()
    fun onMeasureStopped()
    fun onTimeout()
}

package app.gym

/**
 * The values a member may enter for a weighing: weight and muscle mass in kg, height in cm, IMC
 * (body-mass index) and body fat in percent. A value outside its range is refused.
 */
object HeightLimits {
    val weight = 20.0..300.0
    val height = 50..250
    /** The height's limits in cm (the scale settings' message). */
    val min get() = height.first
    val max get() = height.last
    val imc = 10.0..60.0
    val fatPercentage = 2.0..70.0
    val muscleMass = 5.0..150.0
}

/*
 * Groups countdown, execute and rest times with a repetition count. Only restTime can be
 * reassigned.
 */
package exercise

import melrotec.Duration
import melrotec.Time

data class TimeControlData(val countDownTime : Time = Duration(0, 0,10),
                           val executeTime: Time  =  Duration(0, 0, 0),
                           var restTime: Time = Duration(0, 0, 0),
                           val repetitions: Int = 1)

package com.zalnerix.common.entities.api.obsalin

/**
 * The workout templates list. Its only reader, ObsaLinMapper.getWorkouts, is absent from the
 * sources, so no member is read yet.
 */
class WorkoutTemplates

package com.zalnerix.common.entities.uimodel.obsalin

import com.zalnerix.common.entities.api.obsalin.Objective
import com.zalnerix.common.entities.api.obsalin.Template

/** The self-training list: one row per objective with its templates, in the service's order. */
data class ObsaLinModel(val rows: List<Pair<Objective, List<Template>>>)

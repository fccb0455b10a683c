package com.besthealth.bhBodyComposition120

/** Stand-in (P11) for the BestHealth body-composition SDK's sex (vendor SDK, not served). */
enum class BhSex { FEMALE, MALE }

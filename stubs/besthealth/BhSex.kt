package com.besthealth.bhBodyComposition120

/** Stand-in for the BestHealth body-composition SDK's sex (vendor SDK, not served). */
enum class BhSex { FEMALE, MALE }

package com.besthealth.bhBodyComposition120

/** Stand-in (P11) for the BestHealth body-composition SDK's body model (its ordinal is what the app hands on). */
enum class BhPeopleType { NORMAL, ATHLETE }

package com.besthealth.bhBodyComposition120

/** Stand-in for the BestHealth body-composition SDK's body model (its ordinal is what the app hands on). */
enum class BhPeopleType { NORMAL, ATHLETE }

package com.zalnerix.common.entities.api.register.centers

/** The centres a new member can sign up at, as the sign-up service lists them. */
class CentersToRegister : ArrayList<CentersToRegisterItem>()

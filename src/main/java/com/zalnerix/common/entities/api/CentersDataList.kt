package com.zalnerix.common.entities.api

/**
 * The centres list answered by the members' API (a JSON array).
 */
class CentersDataList : ArrayList<CentersData>()

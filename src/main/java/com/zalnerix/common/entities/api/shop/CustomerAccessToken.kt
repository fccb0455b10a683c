package com.zalnerix.common.entities.api.shop

/** The member's access token for the web shop. No code reads its members yet (the shop's repository and paging source are still out). */
class CustomerAccessToken

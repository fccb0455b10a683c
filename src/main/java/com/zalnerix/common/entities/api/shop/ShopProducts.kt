package com.zalnerix.common.entities.api.shop

/** One page of the product list. No code reads its members yet (the shop's repository and paging source are still out). */
class ShopProducts

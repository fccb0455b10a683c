package com.zalnerix.common.entities.api.shop

/** The highlighted products of the shop or of one category. No code reads its members yet (the shop's repository and paging source are still out). */
class ShopHighlightsProducts

package com.zalnerix.common.entities.uimodel.shop

/** What the categories screen's list is showing: the category's products (the only mode its callers set). */
enum class ModeShopAdapterTypeEnum {
    GETPRODUCTS
}

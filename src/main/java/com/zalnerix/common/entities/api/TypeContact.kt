package com.zalnerix.common.entities.api

/**
 * The kinds of contact card the my-centre tab shows; each card carries the field of its kind.
 */
enum class TypeContact {
    CALL, DATE_TECNICAL, WEBSITE, LOCATION, SEND_EMAIL, EXTERNAL_LINK, INSTAGRAM, FACEBOOK
}

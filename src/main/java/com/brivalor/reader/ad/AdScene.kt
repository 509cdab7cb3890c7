/*
 * Names three feed scenes as enum constants.
 */
package com.brivalor.reader.ad

enum class AdScene {
    HOME_FEED,
    READER_FEED,
    FAVORITES_FEED,
}

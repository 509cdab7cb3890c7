package com.brivalor.reader.viewmodel

private const val AD_PLACEHOLDER_URL = "ad"
private const val FEED_AD_INTERVAL = 5
private const val PAGE_BATCH_SIZE = 5
private const val BOUNDS_PAGE_OFFSET = 1
private const val HISTORY_PROGRESS_MAX = 100

package com.zenvivel.switchmodel

/**
 * Where the switch config is read from while the app runs.
 */
interface HotDataSource

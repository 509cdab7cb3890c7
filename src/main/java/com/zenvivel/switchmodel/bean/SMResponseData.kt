/*
 * Wraps a list of SMData entries with an integer status code and time stamp.
 */
package com.zenvivel.switchmodel.bean

data class SMResponseData(var data: List<SMData>, var statusCode: Int, var timeStamp: Int)

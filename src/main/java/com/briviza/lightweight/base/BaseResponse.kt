/*
 * Outer server envelope: CommonParse treats state 200 as success and decrypts content as the
 * payload.
 */
package com.briviza.lightweight.base

data class BaseResponse(var state: Int?, var message: String?, var content: String?)

/*
 * rxhttp parser for plain-string replies; it delegates to CommonParse.dealWithStringResponse,
 * which returns the message when content is blank.
 */
package com.briviza.lightweight.base

import java.io.IOException
import okhttp3.Response
import rxhttp.wrapper.parse.TypeParser

open class ResponseStringParser : TypeParser<String>(String::class.java) {

    @Throws(IOException::class)
    override fun onParse(response: Response): String? {
        return CommonParse.dealWithStringResponse(
            response
        )
    }
}

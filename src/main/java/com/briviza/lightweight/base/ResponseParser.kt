/*
 * rxhttp parser that hands each response and its first type argument to
 * CommonParse.dealWithResponse, so failures arrive as ParseException.
 */
package com.briviza.lightweight.base

import java.io.IOException
import java.lang.reflect.Type
import okhttp3.Response
import rxhttp.wrapper.parse.TypeParser

open class ResponseParser<T > : TypeParser<T> {

    protected constructor() : super()
    constructor(type: Type) : super(type)

    @Throws(IOException::class)
    override fun onParse(response: Response): T? = CommonParse.dealWithResponse<T>(response, types[0])
}

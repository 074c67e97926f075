/*
 * rxhttp parser for paged replies: types[0] holds the element type, and
 * CommonParse.dealWithResponseWrap wraps it as a ListBean of that type before parsing.
 */
package com.briviza.lightweight.base

import java.io.IOException
import java.lang.reflect.Type
import okhttp3.Response
import rxhttp.wrapper.parse.TypeParser

open class ResponseWrapParse<T> : TypeParser<ListBean<T>> {

    protected constructor() : super()

    constructor(type: Type) : super(type)

    @Throws(IOException::class)
    override fun onParse(response: Response): ListBean<T>? {
        return CommonParse.dealWithResponseWrap<T>(response, types[0])
    }

}

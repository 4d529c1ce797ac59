/*
 * Stand-in for NoHttp's Response (com.yolanda.nohttp.rest), which no registry serves: the parsed
 * answer handed to onSucceed.
 */
package com.yolanda.nohttp.rest;

public class Response<T> {
    private final T result;

    public Response(T result) {
        this.result = result;
    }

    public T get() {
        return result;
    }

    @Override
    public String toString() {
        return String.valueOf(result);
    }
}

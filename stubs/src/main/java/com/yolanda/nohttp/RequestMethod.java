/*
 * Stand-in for NoHttp's RequestMethod (com.yolanda.nohttp), which no registry serves: the two
 * methods the app uses.
 */
package com.yolanda.nohttp;

public enum RequestMethod {
    GET, POST
}

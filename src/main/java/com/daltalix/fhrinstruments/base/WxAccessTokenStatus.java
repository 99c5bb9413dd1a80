/*
 * Result codes for the token task, which continues only on ERR_OK.
 */
package com.daltalix.fhrinstruments.base;

enum WxAccessTokenStatus {
    ERR_OK,    ERR_HTTP,
    ERR_JSON,    ERR_OTHER;

}

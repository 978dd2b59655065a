package com.dortavia.invest.beans.request;

/**
 * The same userid-only body under the name most screens use; Gson writes the inherited userid.
 */
public class RequestParamBody extends UserIdBody {
}

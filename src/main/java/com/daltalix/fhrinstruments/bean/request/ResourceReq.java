/*
 * Requests a resource by name; the JSON carries version, res_name and res_type, which starts at 1,
 * while static constants are not serialized.
 */
package com.daltalix.fhrinstruments.bean.request;

public class ResourceReq<T> extends RequestInfo<T>
{
    private static final String METHOD = "jumper.helper.resource.get";
    private static final int DEFAULT_RES_TYPE = 1;

    public String res_name;
    public int res_type = DEFAULT_RES_TYPE;

    public ResourceReq(String res_name)
    {
        this.res_name = res_name;
    }

    @Override
    public String getMethod()
    {
        return METHOD;
    }
}

/*
 * Holds the JSON media type string with an explicit UTF-8 charset parameter; the private
 * constructor prevents instances.
 */
package common.standard.constant;

public class CommonContentType {
    public final static String APPLICATION_JSON_UTF8 = "application/json;charset=UTF-8";

    private CommonContentType(){}
}

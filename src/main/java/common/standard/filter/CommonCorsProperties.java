/*
 * Holds the CORS settings bound from common.standard.cors, read by CommonCorsFilter on each
 * request.
 */
package common.standard.filter;

import java.util.ArrayList;
import java.util.List;

import org.springframework.boot.context.properties.ConfigurationProperties;
import org.springframework.stereotype.Component;

@Component
@ConfigurationProperties(prefix = "common.standard.cors")
public class CommonCorsProperties {
    /**
     * Empty unless configured, and while empty the filter adds no CORS headers.
     */
    private List<String> urls = new ArrayList<String>();
    /**
     * The asterisk default is sent exactly as written as the allowed methods value, and the
     * headers default is sent the same way.
     */
    private String methods = "*";
    private String headers = "*";
    /**
     * Sent as the string false in Access-Control-Allow-Credentials for matched origins.
     */
    private boolean withCredential = false;

    public List<String> getUrls() {
        return urls;
    }

    public String getMethods() {
        return methods;
    }

    public String getHeaders() {
        return headers;
    }

    public boolean isWithCredential() {
        return withCredential;
    }

    public void setUrls(List<String> urls) {
        this.urls = urls;
    }

    public void setMethods(String methods) {
        this.methods = methods;
    }

    public void setHeaders(String headers) {
        this.headers = headers;
    }

    public void setWithCredential(boolean withCredential) {
        this.withCredential = withCredential;
    }
}

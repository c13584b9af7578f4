/*
 * Adds CORS response headers when the request's Origin header equals one of the configured
 * origins, then always passes the request on. Origins, methods, headers and the credentials flag
 * come from CommonCorsProperties on each request. Highest precedence runs it before the request
 * log filter, which takes the next order.
 */
package common.standard.filter;

import java.io.IOException;
import java.util.List;

import javax.servlet.Filter;
import javax.servlet.FilterChain;
import javax.servlet.ServletException;
import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.core.Ordered;
import org.springframework.core.annotation.Order;
import org.springframework.stereotype.Component;
import org.springframework.util.CollectionUtils;

@Component
@Order(Ordered.HIGHEST_PRECEDENCE)
public class CommonCorsFilter implements Filter {
    private static final Logger log = LoggerFactory.getLogger(CommonCorsFilter.class);

    private final CommonCorsProperties properties;

    @Override
    public void doFilter(ServletRequest request, ServletResponse response, FilterChain chain) throws IOException, ServletException {
        log.debug("[starting...");
        final List<String> origins = properties.getUrls();
        log.debug("[common.standard.cors.urls = {}", origins);
        final String methods = properties.getMethods();
        log.debug("[common.standard.cors.methods = {}", methods);
        final String headers = properties.getHeaders();
        log.debug("[common.standard.cors.headers = {}", headers);
        final boolean withCredential = properties.isWithCredential();
        log.debug("[common.standard.cors.with-credential = {}", withCredential);

        // CollectionUtils treats null and empty alike, so with no origins configured every request
        // skips the check and gets no CORS headers.
        if (!CollectionUtils.isEmpty(origins )) {
            final HttpServletRequest httpRequest = (HttpServletRequest) request;
            final String origin = httpRequest.getHeader("Origin");
            log.debug("[Current origin = {}", origin);
            // contains compares whole strings, so the origin must match an entry character for
            // character; a request without an Origin header passes null and gets no headers.
            if (origins.contains(origin)) {
                final HttpServletResponse httpResponse = (HttpServletResponse) response;
                // The request's own origin is echoed back instead of a wildcard, since this header
                // names a single origin.
                httpResponse.setHeader("Access-Control-Allow-Origin", origin);
                httpResponse.setHeader("Access-Control-Allow-Methods", methods);
                httpResponse.setHeader("Access-Control-Allow-Headers", headers);
                httpResponse.setHeader("Access-Control-Allow-Credentials", String.valueOf(withCredential));
                log.debug("[Set response header Access-Control-Allow-*.");
            } else {
                log.debug("[Unset response header Access-Control-Allow-*.");
            }
        }

        // Reached for matched and unmatched origins alike; this filter never stops a request.
        chain.doFilter(request, response);
    }

    public CommonCorsFilter(CommonCorsProperties properties) {
        this.properties = properties;
    }
}

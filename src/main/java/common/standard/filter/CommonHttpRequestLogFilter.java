/*
 * Logs every request header and cookie at debug level before passing the request down the chain,
 * and does nothing else. Its order places it right after CommonCorsFilter.
 */
package common.standard.filter;

import java.io.IOException;
import java.util.Enumeration;

import javax.servlet.Filter;
import javax.servlet.FilterChain;
import javax.servlet.ServletException;
import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;
import javax.servlet.http.Cookie;
import javax.servlet.http.HttpServletRequest;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.core.Ordered;
import org.springframework.core.annotation.Order;
import org.springframework.stereotype.Component;

@Component
@Order(Ordered.HIGHEST_PRECEDENCE + 1)
public class CommonHttpRequestLogFilter implements Filter {
    private static final Logger log = LoggerFactory.getLogger(CommonHttpRequestLogFilter.class);

    @Override
    public void doFilter(ServletRequest request, ServletResponse response, FilterChain chain) throws IOException, ServletException {
        // The check keeps header and cookie iteration off the request path when debug logging is
        // off; the casts assume an HTTP servlet request.
        if (log.isDebugEnabled()) {
            log.debug("[starting...");
            logAllHeader((HttpServletRequest) request);
            logAllCookie((HttpServletRequest) request);
        }
        chain.doFilter(request, response);
    }

    void logAllCookie(HttpServletRequest request) {
        log.debug("[Cookie] Logging cookies.");
        final Cookie[] cookies = request.getCookies();
        // The servlet API returns null rather than an empty array when the request has no cookies,
        // so this guard keeps the loop from dereferencing null.
        if (null == cookies) {
            log.debug("[Cookie] Empty.");
            return;
        }
        for (Cookie cookie : cookies) {
            log.debug("[Cookie] {}\t=\t{}", cookie.getName(), cookie.getValue());
        }
    }

    void logAllHeader(HttpServletRequest request) {
        log.debug("[HTTP-Headers]모든 HTTP Request 헤더 정보를 로깅한다.");
        final Enumeration<String> names = request.getHeaderNames();
        while (names.hasMoreElements()) {
            final String name = names.nextElement();
            // getHeader returns only the first value of a repeated header, so for two Accept lines
            // only the first is logged.
            log.debug("[Header] {}\t=\t{}", name, request.getHeader(name));
        }
    }
}

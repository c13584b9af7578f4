/*
 * Servlet filter that, on each request, copies the sign-in values from AuthContextMockProperties
 * into the shared AuthContext bean and then continues the chain. Both collaborators come through
 * the constructor. The values come from configuration, not from the request, so every request sees
 * the same configured identity.
 */
package common.standard.context.auth;

import java.io.IOException;

import javax.servlet.Filter;
import javax.servlet.FilterChain;
import javax.servlet.ServletException;
import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;

import org.springframework.stereotype.Component;

@Deprecated(since = "1.20.0")
@Component
public class AuthContextFilter implements Filter {

    private final AuthContext authContext;

    private final AuthContextMockProperties manuallyProperties;

    @Override
    public void doFilter(ServletRequest request, ServletResponse response, FilterChain chain) throws IOException, ServletException {

        // These writes must come before chain.doFilter so that code further down the chain reads
        // the configured values.
        authContext.setSignIn(manuallyProperties.isSign());
        authContext.setType(manuallyProperties.getType());
        authContext.setMemberId(manuallyProperties.getMemberId());
        authContext.setMemberName(manuallyProperties.getMemberName());

        chain.doFilter(request, response);
    }

    public AuthContextFilter(AuthContext authContext, AuthContextMockProperties manuallyProperties) {
        this.authContext = authContext;
        this.manuallyProperties = manuallyProperties;
    }
}

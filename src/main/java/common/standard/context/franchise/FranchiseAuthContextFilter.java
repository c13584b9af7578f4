/*
 * On each request, copies the sign-in flag, store code and store flag from the bound configuration
 * properties into the context bean, then passes the request on. Handlers further down the chain
 * then read the configured values.
 */
package common.standard.context.franchise;

import java.io.IOException;

import javax.servlet.Filter;
import javax.servlet.FilterChain;
import javax.servlet.ServletException;
import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;

import lombok.RequiredArgsConstructor;

import org.springframework.stereotype.Component;

@Deprecated(since = "1.20.0")
@Component
@RequiredArgsConstructor
public class FranchiseAuthContextFilter implements Filter {

    private final FranchiseAuthContext authContext;
    private final FranchiseAuthContextMockProperties manuallyProperties;
    @Override
    public void doFilter(ServletRequest request, ServletResponse response, FilterChain chain) throws IOException, ServletException {
        authContext.setFranchiseSignIn(this.manuallyProperties.isFranchiseSignIn());
        authContext.setFranchiseStoreCode(this.manuallyProperties.getFranchiseStoreCode());
        authContext.setFranchiseStoreFlags(this.manuallyProperties.getFranchiseStoreFlag());
        // Runs only after all three values are copied, so later filters and handlers see them.
        chain.doFilter(request, response);
    }
}
